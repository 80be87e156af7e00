/*
 * Relays an exchange list that arrives over one or more messages. The first message of a run sends
 * GetExchangesStart, each tag 63001 field is forwarded alone with GetExchanges, and tag 32766
 * sends GetExchangesEnd and resets firstRequest so the next message opens a new run.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

public class NestQPage2 extends OMPage
{
	/**
	 * Static, so every instance of this page shares the start and end state of the run.
	 */
	private static boolean firstRequest = true;
	private NestClient	nestClient = null ;
	private String requestMsg = "";
	private String userMsg = "";
	public NestQPage2()throws OMException
	{
		nestClient =  NestControl.client;
	}
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode)throws OMException
	{
		try
		{
			String value = "";
			// If tag 32760 is absent, requestMsg keeps the value it had from the previous message.
			if (omnm.OMgetFieldCount(32760) > 0)
				requestMsg = new String (omnm.OMgetDataItem(32760,0).OMgetData());
			if(firstRequest)
			{
				firstRequest = false;
				nestClient.GetExchangesStart(NestControl.currentClientData, requestMsg);
			}			
			OMField field = omnm.OMgetFirstField();
			while(field!=null)
			{
				int intid = field.OMgetFieldId();
				value = field.OMgetData().OMgetDataString();
				switch(intid)
				{
					case 32760:
						userMsg	= value;
						break;	
					
					case 63001:
						nestClient.GetExchanges(NestControl.currentClientData,value, requestMsg);
						break;
						
					case 32766:
						firstRequest = true;
						nestClient.GetExchangesEnd(NestControl.currentClientData,requestMsg);
						break;					
				}
				field	= omnm.OMgetNextField();
			}
		}		
		catch(Exception exp)
		{
			// A failure in the message that carries tag 32766 still ends the list.
			if (omnm.OMgetFieldCount(32766) > 0)
				firstRequest = true;
			SharedResources.WriteToLog("Couldn't read get exchange response" + '\n' + exp.toString());
			exp.printStackTrace();
		}		
	}
}
