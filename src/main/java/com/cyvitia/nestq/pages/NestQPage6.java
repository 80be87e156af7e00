/*
 * Handles a logout response by marking the shared session as logged out, reading any text in field
 * 32766, and reporting the session flag to the client through LogoutResponse.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.ClassNestQ10;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.constants.NestQConstants;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

public class NestQPage6 extends OMPage
{
	private NestClient client;
	/**
	 * The session object comes from NestControl, so the flag written here is what later readers of
	 * that same session see.
	 */
	private ClassNestQ10 nestQ;
	
	public NestQPage6() throws OMException
	{
		client = NestControl.client;
		nestQ = NestControl.session;
	}
		
	public void OMrunPage(OMNEVerse omneverse, String s, OMNM nmmessage, OMMessage ommessage, String s1) throws OMException
	{
		try
		{
			String message = null;
			// flag is set to LOGGED_OUT before the fields are read, and nothing here changes it, so
			// LogoutResponse always receives LOGGED_OUT whatever the message holds.
			nestQ.setFlag(NestQConstants.LOGGED_OUT);
			for (OMField omfield = nmmessage.OMgetFirstField(); omfield != null; omfield = nmmessage.OMgetNextField())
			{
				int fieldid = omfield.OMgetFieldId();
				String mData = omfield.OMgetData().OMgetDataString();
				switch(fieldid)
				{
					case 32766:
						if (mData != null && mData.length() != 0)
						{
							message = mData;
						}
						break;
				}
			}
			if ( message == null)
			{
				nestQ.setFlag(NestQConstants.LOGGED_OUT);
			}
			// If reading a field throws, control skips this call and no logout response is sent,
			// though the flag has already been changed.
			client.LogoutResponse(NestControl.currentClientData, nestQ.getFlag());

		}
		catch(Exception ex)
		{
			SharedResources.WriteToLog("Couldn't read Logout response\n" + ex.toString());
		}

	}

}
