/*
 * Turns a string of epoch seconds into day/month/year and hour:minute:second text in the JVM's
 * default time zone, giving "NA" for empty or unparseable input.
 */
package com.cyvitia.nestq.util;

import java.util.Calendar;
import java.util.Date;

public class TimeFunctions
{
	// Formats an epoch time in seconds as dd/MM/yyyy,HH:mm:ss; returns "NA" on empty or invalid input
	public static String formatEpochSeconds(String timeString)
	{
		if ( timeString == null || timeString.length() == 0 )
		{
			return "NA";
		}

		try
		{
			String sHr = null;
			String sMin = null;
			String sSec = null;
			String sDay = null;
			String sMon = null;

			Calendar rightNow = Calendar.getInstance();
			// Date takes milliseconds, so seconds are scaled by 1000; with a UTC default zone,
			// "86400" becomes 86,400,000 ms and formats as 02/01/1970,00:00:00.
			rightNow.setTime(new Date(Long.parseLong( timeString) * 1000));
			int iHr, iMin, iSec, iDay, iMon;

			iHr = rightNow.get(Calendar.HOUR_OF_DAY);
			iMin = rightNow.get( Calendar.MINUTE);
			iSec = rightNow.get( Calendar.SECOND);
			iDay = rightNow.get( Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
			iMon = ( rightNow.get( Calendar.MONTH) + 1);

			// Values below 10 get a leading zero, so every field except the year is two
			// characters, e.g. 7 becomes "07".
			if ( iHr < 10 )
				sHr = "0" +  Integer.toString(iHr);
			else
				sHr = Integer.toString(iHr);

			if ( iMin < 10 )
				sMin = "0" +  Integer.toString(iMin);
			else
				sMin = Integer.toString(iMin);

			if ( iSec < 10 )
				sSec = "0" +  Integer.toString(iSec);
			else
				sSec = Integer.toString(iSec);

			if ( iDay < 10 )
				sDay = "0" +  Integer.toString(iDay);
			else
				sDay = Integer.toString(iDay);

			if ( iMon < 10 )
				sMon = "0" +  Integer.toString(iMon);
			else
				sMon = Integer.toString(iMon);

			StringBuffer time_buf = new StringBuffer();

			time_buf.append( sDay).append( "/").append( sMon).append("/").
				append( Integer.toString( rightNow.get( Calendar.YEAR)));

			time_buf.append( ",").append( sHr).append( ":").append( sMin).append(":").append( sSec);

			return time_buf.toString();

		}
		catch ( Exception e)
		{
			// Non-numeric text such as "abc" or "12.5" makes parseLong throw, and that ends here.
			return "NA";
		}

	}
}
