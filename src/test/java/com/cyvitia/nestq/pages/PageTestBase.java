package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.RecordingClient;
import com.cyvitia.nestq.classes.ClassNestQ10;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

import org.junit.Before;

/**
 * Plays the middleware's part for the reply tests: the caller's client and data are set in
 * NestControl as a request leaves them, and each message is handed to a page's OMrunPage.
 */
public abstract class PageTestBase
{
	static
	{
		System.setProperty("req_property.file.path", "conf/req.properties");
		System.setProperty("nest_property.file.path", "conf/nest.properties");
	}

	protected final RecordingClient client = new RecordingClient();
	protected final Object marker = new Object();

	@Before
	public void setUpCaller()
	{
		NestControl.client = client;
		NestControl.currentClientData = marker;
		NestControl.session = new ClassNestQ10();
	}

	/** A message of the given field ids and values, in that order. */
	protected static OMNM msg(Object... idsAndValues)
	{
		OMNM message = new OMNM();
		for (int i = 0; i < idsAndValues.length; i += 2)
		{
			message.OMaddDataString((Integer) idsAndValues[i], (String) idsAndValues[i + 1]);
		}
		return message;
	}

	protected static void run(OMPage page, OMNM... messages) throws OMException
	{
		for (OMNM message : messages)
		{
			page.OMrunPage(null, "", message, null, "");
		}
	}
}
