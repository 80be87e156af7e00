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

public class NestQPage5 extends OMPage
{
	private ClassNestQ10 nestQ;
	private NestClient client;
	private String user;
	public NestQPage5() throws OMException
	{
		client = NestControl.client;
		nestQ = NestControl.session;
	}
	
	/**
	 * Copies login fields into the shared nestQ object. It acts only when the message holds field
	 * 32766 or 63211.
	 */
	public void OMrunPage(OMNEVerse omneverse, String s, OMNM nmmessage, OMMessage ommessage, String s1) throws OMException
	{
		boolean send = false;
		String message = null;
		try
		{
			for (OMField omfield = nmmessage.OMgetFirstField(); omfield != null; omfield = nmmessage.OMgetNextField())
			{
				int fieldid = omfield.OMgetFieldId();
				String mData = omfield.OMgetData().OMgetDataString();
				switch(fieldid)
				{
					case 32766:
						if (mData != null && mData.length() > 0)
						{
							message = mData;
						}
						send = true;
						break;
					case 63200:
						nestQ.setTotal(Long.parseLong(mData));
						break;
					case 63211:
						send = true;
						nestQ.setLabel(mData);
						break;
					case 63214:
						nestQ.setName(mData);
						break;
					case 54036:
						// flag is set to 7 before the value is stored, so the check after the loop
						// takes the reconnect path for this message.
						nestQ.setFlag((byte)7);
						nestQ.setNote(mData);
						break;
					case 44047:
						nestQ.setAmount(Long.parseLong(mData));
						break;
					case 31003:
						user = mData;
						break;
				}
			}
			if (send)
			{
				// A flag other than 7 or 0 sends nothing. Because nestQ is shared, flag may still
				// hold a value left by an earlier message.
				if (nestQ.getFlag() == 7)
				{
					NestControl.nestHandler.reconnect(NestControl.currentClientData, nestQ.getName(), nestQ.getLabel());
				}
				else if (nestQ.getFlag() == 0)
				{
					SharedResources.WriteToLog("Login failed");
					client.LoginResponse(NestControl.currentClientData, "Login failed", (short)nestQ.getFlag());
				}
			}
		}
		catch (Exception ex)
		{
			// Text that does not parse as a long stops the loop, and no response is sent.
			SharedResources.WriteToLog("Login response could not be read\n" + ex.toString());
		}
	}

}
