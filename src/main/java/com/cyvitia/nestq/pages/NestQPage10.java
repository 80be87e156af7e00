package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.Limits;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

import java.text.DecimalFormat;

/**
 * Sends one Limits per message; a 32766 message sends nothing. No start or end call is made.
 */
public class NestQPage10 extends OMPage
{
	private Limits limits;

	private static boolean firstRequest = true;
	
	private static String userMsg = "";
	

	private NestClient	nestClient = null ;	//nest TCP client object.
	/**
	 * Constructor of the class; picks up the shared NEST client
	 * @throws OMException 
	 */
	public NestQPage10() throws OMException
	{
		 super();
		 
		 nestClient =  NestControl.client;
		 					 
	}

	/**
	 * This method is invoked on reception of every OMM mapped to the Page
	 * This method collects the limit fields of the OMM and forwards them to the NEST client.
	 * @throws OMException 
	 */
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode) throws OMException
	{
		try
		{
			String value = "";
			
			limits = new Limits();
			
			
			boolean bSend = true;

			// Only toggles state here; no start message is sent for limits.
			if (firstRequest)
			{
				firstRequest = false;
				bSend = true;
			}

			OMField tempField = omnm.OMgetFirstField();
			while (tempField != null)
			{
				int tagId = tempField.OMgetFieldId();
				value = tempField.OMgetData().OMgetDataString();
			
				switch (tagId)
				{
					case 64287:
						// parseDouble throws on an empty or non-numeric value. The catch below
						// then drops the whole message, so no limits are sent.
						limits.d_payin_amount =Double.parseDouble(value);
						break;
	
					case 64157:
						limits.d_MARGIN_USED_PRSNT =Double.parseDouble(value);
						
						break;
						
					case 64117:
						limits.d_REALIZED_MTOM_PRSNT =Double.parseDouble(value);
						break;
						
					case 64116:
						limits.d_UNREALIZED_MTOM_PRSNT=Double.parseDouble(value);
						break;
						
					case 64120:
						limits.d_span_margin=Double.parseDouble(value);
						break;
						
					case 64158:
						limits.d_adhoc_margin=Double.parseDouble(value);
						break;

					case 64031:
						// This keeps at most seven fraction digits, for example 1234.5 becomes
						// "1234.5", 0 becomes "0.0" and 1.123456789 becomes "1.1234568".
						limits.sLedger_Balance = new DecimalFormat("##0.0######").format(Double.parseDouble(value));
						break;
						
					case 32760:		
						userMsg= value;
						break;

					// The end marker sends nothing and re-arms firstRequest.
					case 32766:		
						firstRequest = true;
						bSend = false;
						break;

				}
				tempField= omnm.OMgetNextField();
			}
			if(bSend)
			{
				nestClient.GetLimits(limits,userMsg);  
			}
		}
		catch(Exception e)
		{
			SharedResources.WriteToLog("Couldn't read trade history response" + '\n' + e.toString());
		}
	}

}//end of NestQPage10.
