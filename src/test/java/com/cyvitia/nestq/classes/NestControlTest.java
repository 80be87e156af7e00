/*
 * Checks that each NestControl request reaches the handler with the arguments that NestControl's
 * rules leave, by installing a ClassNestQ12 over Recorder and comparing Recorder.take() after each
 * step. setUp resets NestControl's shared static state before each test, so values such as the
 * logged-in session or the flags left by one test cannot change the next. The expected arguments
 * show the rules: message texts become "NA" unless msgEnabled is set, account-bound requests use
 * Acc unless bUserEnable is set, and PlaceOrder clears bUserEnable.
 */
package com.cyvitia.nestq.classes;

import static com.cyvitia.nestq.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cyvitia.nestq.Recorder;
import com.cyvitia.nestq.RecordingClient;
import com.cyvitia.nestq.constants.NestQConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The request side: each NestControl API reaches the handler behind ClassNestQ12 with the values
 * that NestControl's rules leave. The licensed handler is replaced by Recorder.
 */
public class NestControlTest
{
	private final RecordingClient client = new RecordingClient();
	private final Object data = new Object();
	private NestControl control;

	@Before
	public void setUp()
	{
		// These statics outlive a single test; setting each one here keeps results independent of
		// test order.
		NestControl.client = client;
		NestControl.msgEnabled = false;
		NestControl.bUserEnable = false;
		NestControl.Acc = "ACC1";
		// Constructing the ClassNestQ12 records exactly one func1 call, with the client and
		// Object.class, the first entry of the class array that install passes.
		assertEquals(Arrays.asList(call("func1", client, Object.class)), Recorder.install(client));
		// Any calls recorded while control is built are cleared on the next line, so each test
		// sees only its own requests.
		control = new NestControl();
		Recorder.calls.clear();
	}

	@Test
	public void withoutTheLicenceFileTheApiRefuses() throws Exception
	{
		// The log is deleted first so the read below finds only what this constructor writes, not
		// text from earlier runs appended to the same file.
		File log = new File("nestq.log");
		log.delete();
		// The test relies on there being no Product.lic in the working directory.
		assertFalse(new File("Product.lic").exists());

		// Given a client, the constructor throws a RuntimeException and writes "Error in loading
		// classes" to nestq.log.
		assertThrows(RuntimeException.class, () -> new NestControl(client));
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Error in loading classes"));
	}

	@Test
	public void sessionRequests()
	{
		// Besides sending func3, Login keeps the user as the session name, the password as its
		// label, and data as currentClientData, which reply pages later hand back to the client.
		control.Login(data, "U1", "PW1");
		assertEquals(Arrays.asList(call("func3", data, "U1", "PW1")), Recorder.take());
		assertEquals("U1", NestControl.session.getName());
		assertEquals("PW1", NestControl.session.getLabel());
		assertSame(data, NestControl.currentClientData);

		control.Logout(data);
		assertEquals(Arrays.asList(call("func4", data)), Recorder.take());

		// The String constructor sends two requests, func5 for the user with null data and message
		// "NA", then func25 with "--" twice. It also sets ShowFlag, which StreamPagesTest shows
		// keeps the client list from the caller.
		new NestControl("U2");
		assertEquals(Arrays.asList(call("func5", null, "U2", "NA"), call("func25", null, "--", "--")), Recorder.take());
		assertTrue(NestControl.ShowFlag);

		control.Version(data);
		assertEquals(Arrays.asList(call("func24", data)), Recorder.take());
	}

	@Test
	public void listRequestsDropTheMessageUnlessEnabled()
	{
		// With msgEnabled false, every message argument is replaced by "NA"; for example, "m1" in
		// GetAllClients arrives as the last argument of func5. These calls leave ShowFlag false.
		control.GetAllClients(data, "U1", "m1");
		control.GetAllExchanges(data, "m2");
		control.GetAllSymbols(data, "nse_cm", "m3");
		assertEquals(Arrays.asList(call("func5", data, "U1", "NA"), call("func6", data, "NA"), call("func7", data, "nse_cm", "NA")),
				Recorder.take());
		assertFalse(NestControl.ShowFlag);

		// Once messages are enabled, the text passes through unchanged and is also kept in
		// NestControl.Msg.
		NestControl.msgEnabled = true;
		control.GetAllExchanges(data, "m2");
		assertEquals(Arrays.asList(call("func6", data, "m2")), Recorder.take());
		assertEquals("m2", NestControl.Msg);
	}

	@Test
	public void orderRequestsCarryTheLoggedInUserAndAccount()
	{
		// Logging in first sets the session user U1 that order requests copy in; the clear then
		// drops the func3 call.
		control.Login(data, "U1", "PW1");
		Recorder.calls.clear();
		// The flag is set to show that PlaceOrder still overwrites the account and user with Acc
		// and the session name, and then resets the flag to false.
		NestControl.bUserEnable = true;
		OrderParams order = new OrderParams();
		order.sAccountId = "OTHER";
		order.sUserId = "OTHER";
		order.sOrderType = NestQConstants.ORDER_TYPE_STOP_LOSS_MKT;
		control.PlaceOrder(data, order);
		assertEquals(Arrays.asList(call("func11", data, order)), Recorder.take());
		// The params object is changed in place, and it is the same object the handler received;
		// its order type now reads "SL-M".
		assertEquals("SL-M", order.sOrderType);
		assertEquals("ACC1", order.sAccountId);
		assertEquals("U1", order.sUserId);
		assertFalse(NestControl.bUserEnable);

		MultiLegParams legs = new MultiLegParams();
		OrderParams leg1 = new OrderParams();
		// Only the OrderParams gets the account filled in; legs passes through as the same object.
		control.PlaceMultiLegOrder(data, legs, leg1);
		assertEquals(Arrays.asList(call("func12", data, legs, leg1)), Recorder.take());
		assertEquals("ACC1", leg1.sAccountId);

		ModOrderParams modify = new ModOrderParams();
		// ModifyOrder fills in both the user from the session and the account from Acc.
		control.ModifyOrder(data, modify);
		assertEquals(Arrays.asList(call("func9", data, modify)), Recorder.take());
		assertEquals("U1", modify.sUserId);
		assertEquals("ACC1", modify.sAccountId);

		// CancelOrder passes its four strings through unchanged, including the user argument.
		control.CancelOrder(data, "N1", "G1", "G0", "U1");
		assertEquals(Arrays.asList(call("func8", data, "N1", "G1", "G0", "U1")), Recorder.take());
	}

	@Test
	public void bookRequests()
	{
		// OrderHistory and TradeHistory send Acc "ACC1" in place of "U9", OrderReport sends "--"
		// in place of the user, and TradeBook passes "A9" through and stores it in Suserid. Every
		// message becomes "NA".
		control.OrderHistory(data, "U9", "m");
		control.OrderReport(data, "U9", "nse_cm", "01/01", "02/01", "m");
		control.TradeHistory(data, "U9", "nse_cm", "01/01", "02/01", "m");
		control.TradeBook(data, "A9", "m");
		assertEquals(Arrays.asList(call("func10", data, "ACC1", "NA"),
				call("func22", data, "--", "nse_cm", "01/01", "02/01", "NA"),
				call("func16", data, "ACC1", "nse_cm", "01/01", "02/01", "NA"),
				call("func23", data, "A9", "NA")), Recorder.take());
		assertEquals("A9", NestControl.Suserid);
	}

	@Test
	public void positionAndLimitRequestsUseTheAccountUnlessTheAdminEnablesOthers()
	{
		// With bUserEnable false, each request sends Acc "ACC1" in place of the given "A9", and
		// PositionConvrt writes Acc into the PositionParams before passing it on.
		PositionParams convert = new PositionParams();
		control.GetPositions(data, "A9", "nse_cm", "T1", "MIS", "m");
		control.PositionConvrt(data, convert, "m");
		control.GetLimits(data, "A9", "m");
		control.UpdateLimits(data, "A9", "100", "m");
		assertEquals(Arrays.asList(call("func17", data, "ACC1", "nse_cm", "T1", "MIS", "NA"),
				call("func21", data, convert, "NA"), call("func18", data, "ACC1", "NA"),
				call("func20", data, "ACC1", "100", "NA")), Recorder.take());
		assertEquals("ACC1", convert.sAccountId);

		// With the flag set, GetLimits passes the given account "A9" through unchanged.
		NestControl.bUserEnable = true;
		control.GetLimits(data, "A9", "m");
		assertEquals(Arrays.asList(call("func18", data, "A9", "NA")), Recorder.take());
	}
}
