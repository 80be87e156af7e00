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
 * Handles the position conversion reply. It sends a result when one applies, then always a logout
 * response.
 */
public class NestQPage14 extends OMPage
{
   private	NestClient	nestClient;	//nest TCP client object.
   private ClassNestQ10 classNestQ10;
   public String status="";
   public String requestMsg="";
   /**
	 * Constructor of the class; picks up the shared NEST client and session data
 * @throws OMException 
	 */
	public NestQPage14()throws OMException
	{
		super();
		nestClient =  NestControl.client;
		classNestQ10 = NestControl.session;
	}

	/**
	 * This method is invoked on reception of every OMM mapped to the Page
	 * This method reads the position conversion status from the OMM and reports it to the NEST client.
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
							// An empty 32766 value means no error.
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

						// Both 54290 and 20008 set status, so the later of the two in the message
						// wins.
						case 20008:
                         status = value;
                         System.out.println();
                         break;						
					}
					tempField=omnm.OMgetNextField();
				}
			if(responseError ==null)
			{
				// Any status other than OK or NOT OK (compared ignoring case) sends no conversion
				// response.
				if(status.equalsIgnoreCase("OK"))
				{
					nestClient.PositionConvrtResponse(NestControl.currentClientData," Successful",requestMsg);
					SharedResources.WriteToLog("Position conversion  successfull Full" + '\n' ); 
				}
				else if(status.equalsIgnoreCase("NOT OK"))
				{
					nestClient.PositionConvrtResponse(NestControl.currentClientData," Not Successful",requestMsg);
					SharedResources.WriteToLog("Position Conversion unsuccesfull Full" + '\n' ); 

				}
			}
			// Sent whenever the loop finishes, including on an error or an unknown status; skipped
			// only on an exception.
			nestClient.LogoutResponse(NestControl.currentClientData,classNestQ10.getFlag());
			}
			
			catch(Exception e)
			{
				SharedResources.WriteToLog("Couldn't read PositionConversion response" + '\n' + e.toString());
			}
		}		
	}
	}
