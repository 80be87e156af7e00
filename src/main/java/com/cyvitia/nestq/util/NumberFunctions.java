package com.cyvitia.nestq.util;

import com.cyvitia.nestq.resources.SharedResources;

/**
 * Reads the numeric fields of a reply. A value that is empty or not a number is logged and the
 * field keeps what it held (ifBad), so the rest of the message is still read and passed on.
 */
public class NumberFunctions
{
	public static long toLong(String value, long ifBad)
	{
		try
		{
			return Long.parseLong(value);
		}
		catch (Exception e)
		{
			SharedResources.WriteToLog("Couldn't read a number\n" + e.toString());
			return ifBad;
		}
	}

	public static double toDouble(String value, double ifBad)
	{
		try
		{
			return Double.parseDouble(value);
		}
		catch (Exception e)
		{
			SharedResources.WriteToLog("Couldn't read a number\n" + e.toString());
			return ifBad;
		}
	}
}
