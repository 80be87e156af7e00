/*
 * Handles a login reply message, but only one that carries tag 54036. The constructor takes the
 * shared client and session from static NestControl fields, then loads two properties files whose
 * paths come from JVM system properties and reads the DDInteractive setting; any failure there is
 * only logged. OMrunPage walks every field, keeping the client type, session tag, client id, error
 * text and user. If a login marker was seen and the client type is INVESTOR_CLIENT, it clears
 * NestControl's message and user flags and builds a new NestControl for the user. Any other client
 * type gets a rejection through LoginResponse.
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

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

public class NestQOmUserInfo extends OMPage
{
	public Object extraObject = null;
	
	public String extraText1 = "";
	public String extraText2 = "";

	private String ddInteractive;
	
	public static Method invokeMethod = null ;
	public static Object invokeTarget = null ;
	public static ClassNestQ10 sharedClassNestQ10 = null;
	public static Object sharedTarget = null ;


	private Properties nestProperties = null;
	private Properties requestProperties = null;

	public static Object sharedObject = null;

	public static String sharedText1 = "";
	public static String sharedText2 = "";
	
	private String User="";
	 private NestClient nestClient;
	 private NestControl nestControl;
	 private ClassNestQ10 classNestQ10;
    
	/**
	 * NestControl.client and NestControl.session are read here, so they must be set before this
	 * page is built, or these fields stay null.
	 */
	public NestQOmUserInfo() throws OMException
	{
		nestClient =  NestControl.client;
		classNestQ10 = NestControl.session;
	
		nestControl = null;
		try
		{
			// If the system property is unset, sPath is null, FileInputStream throws, and the
			// catch below logs it; requestProperties and ddInteractive then stay null.
			String sPath = System.getProperty("nest_property.file.path");
			FileInputStream fileInputStream = new FileInputStream(sPath);
			nestProperties = new Properties();
			try
			{
				nestProperties.load(fileInputStream);
			}
			finally
			{
				// Closing in finally releases the file even when load throws.
				fileInputStream.close();
			}
			
			sPath = System.getProperty("req_property.file.path");
			fileInputStream = new FileInputStream(sPath);
			requestProperties= new Properties();
			try
			{
				requestProperties.load(fileInputStream);
			}
			finally
			{
				fileInputStream.close();
			}
		
			// A missing DDInteractive key makes getProperty return null, so trim throws; the catch
			// below logs it and ddInteractive stays null.
			ddInteractive = (nestProperties.getProperty("DDInteractive")).trim();
		}
		catch (Exception e) 
		{
	    	SharedResources.WriteToLog("Couldn't initialize resources" + "\n" + e.toString());
		}
	}

	public void OMrunPage(OMNEVerse omNE, String param, OMNM omnm, OMMessage message, String param1) throws OMException
	{
		// Messages without tag 54036 are ignored with no reply, so the client type is always read
		// before the check further down.
		if (omnm.OMgetFieldCount(54036) > 0)
		{
			boolean bLogin = false;
			String strSessionId,strHost,clientType,strClientId,strVer,strMsgType,strIp,responseError;
			clientType=strClientId=strMsgType=responseError=strVer = strIp = null;
			strSessionId = "NA";strClientId = "NA";strHost="";
			String value="";
			InetAddress myInetAddress=null;
			try
			{
				myInetAddress=InetAddress.getLocalHost();
				strIp=myInetAddress.getHostAddress();
			}
			catch (UnknownHostException e)
			{
				 // Failing to read the local address is reported as a login response, but
				 // processing goes on with strIp still null.
				 nestClient.LoginResponse(NestControl.currentClientData,"Not Able to Retrieve Ip address of the Machine",classNestQ10.getFlag());

			}
			try
			{
				// Fields are read in message order, and a repeated tag overwrites the earlier
				// value. Tags 54036 and 63215 both call setTag, so whichever comes last wins.
				OMField tempField=omnm.OMgetFirstField();
				int tagId ;
				while (tempField != null)
				{	
					tagId=tempField.OMgetFieldId();
					value = tempField.OMgetData().OMgetDataString();
					switch(tagId)
					{
						case 54036:
							clientType = value;
							classNestQ10.setTag(value);
							bLogin = true;
							break;
						
						case 63215:
							strSessionId = value;
							classNestQ10.setTag(value);
							break;
							
						case 63216:
							strClientId = value;
							break;
							
						// An error marker also counts as a login outcome; only a non-empty value
						// is kept as the error text.
						case 32766:
							bLogin = true;
							if(value != null && value.length() > 0  )
							{
								responseError = value;
							}
							break;
							
						case NestQConstants.MNM_USER:
							// Stored in the instance field because it is passed to the NestControl
							// constructor below.
							User = value;
							break;
					}
					tempField=omnm.OMgetNextField();
				}
				if ((bLogin == true))
				{
					if (clientType.equalsIgnoreCase("INVESTOR_CLIENT"))
					{
						SharedResources.WriteToLog("Login request received" + '\n');
						try
						{
							System.out.println("slslfls,klsdlf");
							// Both flags are cleared before the new NestControl is built. If the
							// constructor throws, the failure is logged and sent back as a login
							// response.
							NestControl.msgEnabled=false;
							NestControl.bUserEnable=false;
							nestControl = new NestControl(User);
						}
						catch (Exception ex)
						{
							SharedResources.WriteToLog("Login request could not be sent" + '\n' + ex.toString());
							nestClient.LoginResponse(NestControl.currentClientData,"Login request could not be sent",classNestQ10.getFlag());
						}
					}
					else
					{
					    nestClient.LoginResponse(NestControl.currentClientData,"Logged User is not Investor Client",classNestQ10.getFlag());
					}
				}
			}
			catch (Exception e)
			{
				// Errors from field reading or response handling are only logged here, so no login
				// response is sent for them.
				SharedResources.WriteToLog("Login response could not be read in NESTQOMUSERINFO" + '\n' + e.toString());
				System.out.println("Exception in NestQOmUserInfo2"+e);
			}
		}
	}
}
