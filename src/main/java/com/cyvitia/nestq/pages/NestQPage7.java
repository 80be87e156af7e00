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

public class NestQPage7 extends OMPage
{
	private NestClient client;
	private ClassNestQ10 nestQ;
	
	public NestQPage7() throws OMException
	{
		client = NestControl.client;
		nestQ = NestControl.session;
	}
	
	public void OMrunPage(OMNEVerse omneverse, String s, OMNM nmmessage, OMMessage ommessage, String s1) throws OMException
	{
		// A message holding neither field 21215 nor 20008 is ignored entirely.
		if (nmmessage.OMgetFieldCount(21215) > 0 || nmmessage.OMgetFieldCount(20008) > 0)
		{
			try
			{
				String reason = "";
				boolean send = true;
				for (OMField omfield = nmmessage.OMgetFirstField();omfield != null; omfield = nmmessage.OMgetNextField())
				{
					int fieldid = omfield.OMgetFieldId();
					String mData = omfield.OMgetData().OMgetDataString();
					switch(fieldid)
					{
						// Fields apply in message order, so a later field overrides flag: 21215
						// followed by a matching 20008 text leaves 4, not 2.
						case 21215:
							send = true;
							nestQ.setFlag((byte)2);
							break;
						case 21216:
							send = true;
							nestQ.setFlag((byte)1);
							break;
						case 20008:
							reason = mData;
							// The match ignores case; any other reason text leaves flag as it was.
							if ((mData.equalsIgnoreCase("No Product") 
									|| mData.equalsIgnoreCase("License Expired") 
									|| mData.equalsIgnoreCase("Customer Name Does Not Exist") 
									|| mData.equalsIgnoreCase("No License")
									|| mData.equalsIgnoreCase("No Registration")))
							{
								nestQ.setFlag((byte)4);
							}
							break;
						// 32766 clears send, but a later 21215 or 21216 in the same message sets
						// it again.
						case 32766: 
							send = false;
							break;
					}
				}
				// Without success, an amount of 1 reports the reason even when it is empty. Otherwise
				// a non-empty reason is needed, and with neither nothing is sent.
				if (send)
				{
					if (nestQ.getFlag() == 2)
					{
						SharedResources.WriteToLog("Login successful");
						// Success is reported with 5, not the 2 that chose this branch.
						nestQ.setFlag((byte)5);
						client.LoginResponse(NestControl.currentClientData, "Login successful", (short)nestQ.getFlag());
					}
					else if (nestQ.getAmount() == 1)
					{
						SharedResources.WriteToLog("Login failed : product not verified " + reason);
						client.LoginResponse(NestControl.currentClientData, reason, (short)nestQ.getFlag());
					}
					else if (reason != null && reason.length() > 0)
					{
						SharedResources.WriteToLog("Couldn't login: " + reason);
						client.LoginResponse(NestControl.currentClientData, reason, (short)nestQ.getFlag());
					}
				}
			}
			catch (Exception ex)
			{
				SharedResources.WriteToLog("Couldn't read product verifier response\n" + ex.toString());
				ex.printStackTrace();
			}
		}
	}

}
