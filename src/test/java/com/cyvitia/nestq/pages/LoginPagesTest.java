/*
 * Runs the login and logout reply pages on hand-built messages and checks both sides: the requests
 * a page sends on through the handler, recorded by Recorder, and the callbacks to the caller,
 * recorded by the client. setUpCaller runs again between steps to restore NestControl's caller
 * state, which the previous reply may have changed.
 */
package com.cyvitia.nestq.pages;

import static com.cyvitia.nestq.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvitia.nestq.Recorder;
import com.cyvitia.nestq.classes.NestControl;

import java.util.Arrays;

import org.junit.Test;

/** Login and logout replies. */
public class LoginPagesTest extends PageTestBase
{
	@Test
	public void anInvestorClientIsLoggedInAsAdminAndOthersAreRefused() throws Exception
	{
		// Recorder is installed because these pages send requests of their own.
		Recorder.install(client);
		NestControl.msgEnabled = true;
		NestQOmUserInfo page = new NestQOmUserInfo();

		// A user type "investor_client", in lower case, brings the same two requests as the
		// NestControl(String) constructor, func5 with U1 and then func25. It leaves msgEnabled
		// false and sends no callback to the caller.
		run(page, msg(31003, "U1", 54036, "investor_client"));
		assertEquals(Arrays.asList(call("func5", null, "U1", "NA"), call("func25", null, "--", "--")), Recorder.take());
		assertFalse(NestControl.msgEnabled);
		assertEquals(Arrays.asList(), client.names());

		setUpCaller();
		// A DEALER user sends no request and reports a LoginResponse with code 0 instead.
		run(page, msg(31003, "U2", 54036, "DEALER"));
		assertEquals(Arrays.asList(), Recorder.take());
		assertEquals(Arrays.asList(Arrays.asList("LoginResponse", marker, "Logged User is not Investor Client", (short) 0)), client.calls);
	}

	@Test
	public void loginStepReconnectsWithTheGivenAddressOrReportsAFailure() throws Exception
	{
		Recorder.install(client);

		// A reply with a host, an investor-client type and a port leads to func2 carrying that
		// host and port, with the caller's data first.
		run(new NestQPage5(), msg(63214, "host1", 54036, "INVESTOR_CLIENT", 63211, "9000"));
		assertEquals(Arrays.asList(call("func2", marker, "host1", "9000")), Recorder.take());

		setUpCaller();
		// A reply with 32766 instead reports "Login failed" with code 0 and sends no request.
		run(new NestQPage5(), msg(32766, "refused"));
		assertEquals(Arrays.asList(Arrays.asList("LoginResponse", marker, "Login failed", (short) 0)), client.calls);
	}

	@Test
	public void productVerifierReportsSuccessOrTheLicenceManagersReason() throws Exception
	{
		// Field 21215 gives "Login successful" with code 5; a 20008 reply passes its text through
		// as the reason with code 4, whatever the text says.
		run(new NestQPage7(), msg(21215, ""));
		setUpCaller();
		run(new NestQPage7(), msg(20008, "License Expired"));
		run(new NestQPage7(), msg(20008, "something else"));

		assertEquals(Arrays.asList(Arrays.asList("LoginResponse", marker, "Login successful", (short) 5),
				Arrays.asList("LoginResponse", marker, "License Expired", (short) 4),
				Arrays.asList("LoginResponse", marker, "something else", (short) 4)), client.calls);
	}

	@Test
	public void logout() throws Exception
	{
		// A logout reply with 32766 reports code 6.
		run(new NestQPage6(), msg(32766, ""));

		assertEquals(Arrays.asList(Arrays.asList("LogoutResponse", marker, (short) 6)), client.calls);
	}
}
