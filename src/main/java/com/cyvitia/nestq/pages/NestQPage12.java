package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.ClassNestQ10;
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
 * Handles the update payin reply. It sends a payin result when one applies, then always a logout
 * response.
 */
public class NestQPage12 extends OMPage
{
   private	NestClient	nestClient;	//nest TCP client object.
   private ClassNestQ10 classNestQ10;
   public String status="";
   public String requestMsg="";
   /**
	 * Constructor of the class; picks up the shared NEST client and session data
 * @throws OMException 
	 */
	public NestQPage12()throws OMException
	{
		super();
		nestClient =  NestControl.client;
		classNestQ10 = NestControl.session;
	}

	/**
	 * This method is invoked on reception of every OMM mapped to the Page
	 * This method reads the update payin status from the OMM and reports it to the NEST client.
 * @throws OMException 
	 */
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode) throws OMException
	{
		// Only messages carrying a 54290 field are handled.
		if (omnm.OMgetFieldCount(54290) > 0)
		{
			String value,responseError = null;

			try
			{
				OMField tempField = omnm.OMgetFirstField();
				while(tempField != null)
				{
					int tagId = tempField.OMgetFieldId();
					value = tempField.OMgetData().OMgetDataString();
				
					switch (tagId)
					{
						case 32766:
							// An empty 32766 value means no error; only a non-empty one blocks the
							// payin response.
							if(value != null && value.length() !=0)
							{
								responseError = value;
							}
							break;
						case 54290:							
							status = value;
							break;
							
						case 32760:							
							requestMsg = value;
							break;

				
					}
					tempField=omnm.OMgetNextField();
				}
			// status and requestMsg are instance fields, so they keep the last message's values
			// when a tag is absent.
			if(responseError ==null)
			{
				// A status other than OK or NOT OK (compared ignoring case) sends no payin
				// response.
				if(status.equalsIgnoreCase("OK"))
				{
					nestClient.UpdatePayinResponse(NestControl.currentClientData,"Update Successful",requestMsg);
					SharedResources.WriteToLog("Update Payin Success Full" + '\n' ); 
				}
				else if(status.equalsIgnoreCase("NOT OK"))
				{
					nestClient.UpdatePayinResponse(NestControl.currentClientData,"Update Not Successful",requestMsg);
					SharedResources.WriteToLog("Update Payin Not Success Full" + '\n' ); 

				}
			}
			// Sent whenever the loop finishes, even on an error or an unknown status. It is
			// skipped only when an exception occurs.
			nestClient.LogoutResponse(NestControl.currentClientData,classNestQ10.getFlag());
			}
			
			catch(Exception e)
			{
				SharedResources.WriteToLog("Couldn't read Update Payin response" + '\n' + e.toString());
			}
		}		
	}
	}
