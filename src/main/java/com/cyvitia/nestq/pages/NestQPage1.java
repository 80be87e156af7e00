package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.Clients;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

/**
 * Same start, row, end pattern as trade history, but for the client list. Nothing goes to NEST
 * when the show flag is set.
 */
public class NestQPage1 extends OMPage
{
	private Clients clients;

	private static boolean firstRequest = true;
	
	private static String userMsg = "";
	
	private String requestMsg = "";
	
    private NestClient	nestClient = null ;	//nest TCP client object.
	private boolean flagShow = false;
	/**
	 * Constructor of the class; picks up the shared NEST client and the show flag
	 * @throws OMException 
	 */
	public NestQPage1() throws OMException
	{
		 super();
		 
		 nestClient =  NestControl.client;
		 // Captured once here, so later changes to NestControl.ShowFlag do not affect this
		 // instance.
		 flagShow = NestControl.ShowFlag;
					 
	}

	/**
	 * This method is invoked on reception of every OMM mapped to the Page
	 * This method collects the client fields of the OMM and forwards them to the NEST client.
	 * @throws OMException 
	 */
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode) throws OMException
	{
		try
		{
			String value = "";
			
			clients = new Clients();
			
			
			boolean bSend = true;
			if (omnm.OMgetFieldCount(32760) > 0)
				requestMsg = new String (omnm.OMgetDataItem(32760,0).OMgetData());
			
			if (firstRequest)
			{
				firstRequest = false;
				bSend = true;
				if(!flagShow)
				{
					nestClient.GetClientsStart(NestControl.currentClientData, requestMsg); 
				}
			}

			OMField tempField = omnm.OMgetFirstField();
			while (tempField != null)
			{
				int tagId = tempField.OMgetFieldId();
				value = tempField.OMgetData().OMgetDataString();
			
				switch (tagId)
				{
					case 12007:
						clients.AccountType =value;
						break;
	
					case 54001:
						clients.AccountId = value;
						// Also stored in the static NestControl.Acc. The last account id seen
						// across all messages wins.
						NestControl.Acc= value;
						break;
					case 54002:
						clients.AccountName = value;
						break;
						
					case 32760:		
						userMsg= value;
						break;

					// The end marker re-arms firstRequest and suppresses this message's row.
					// GetClientsEnd is sent only when the show flag is off.
					case 32766:		
						firstRequest = true;
						bSend = false;
						if(!flagShow)
						{
		 				nestClient.GetClientsEnd(NestControl.currentClientData,requestMsg);
						}
						break;

				}
				tempField= omnm.OMgetNextField();
			}
			if(bSend && !flagShow)
			{
				nestClient.GetClients(NestControl.currentClientData,clients,userMsg);  
			}
		}
		catch(Exception e)
		{
			// A failure in the message that carries tag 32766 still ends the list.
			if (omnm.OMgetFieldCount(32766) > 0)
				firstRequest = true;
			SharedResources.WriteToLog("Couldn't read trade history response" + '\n' + e.toString());
		}
	}

}//end of NestQPage1.
