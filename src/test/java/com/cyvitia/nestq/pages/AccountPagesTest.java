/*
 * Feeds reply messages to the limits, payin and position-conversion pages and checks the callbacks
 * the recording client receives. The request text sent under field 32760 comes back as the last
 * argument of each reply callback.
 */
package com.cyvitia.nestq.pages;

import static org.junit.Assert.assertEquals;

import com.cyvitia.nestq.classes.Limits;

import java.util.Arrays;

import org.junit.Test;

/** Limits, payin and position conversion replies. */
public class AccountPagesTest extends PageTestBase
{
	@Test
	public void limitsFormatTheLedgerBalanceAndDropAMessageThatDoesNotParse() throws Exception
	{
		NestQPage10 page = new NestQPage10();
		// Three messages go to one page: the first carries two numbers, the second a value "lots"
		// that does not parse, and the third carries 32766. Only one GetLimits callback results,
		// and it carries the first message's values.
		run(page, msg(32760, "r1", 64031, "1.123456789", 64157, "2.5"), msg(32760, "r1", 64287, "lots"), msg(32766, ""));

		assertEquals(Arrays.asList("GetLimits"), client.names());
		Limits limits = client.arg(0, 1);
		// The ledger balance is kept as text rounded to seven decimals: in 1.123456789 the eighth
		// digit is 8, so the seventh rounds up, giving 1.1234568.
		assertEquals("1.1234568", limits.sLedger_Balance);
		assertEquals(2.5, limits.d_MARGIN_USED_PRSNT, 0);
		assertEquals("r1", client.arg(0, 2));
	}

	@Test
	public void payinReplyThenLogoutResponse() throws Exception
	{
		// Together, the two messages give the payin reply "Update Successful" with the request
		// text, followed by two LogoutResponse calls with code 0.
		run(new NestQPage12(), msg(32760, "r2", 54290, "ok"), msg(54290, "OK", 32766, "rejected"));

		assertEquals(Arrays.asList(Arrays.asList("UpdatePayinResponse", marker, "Update Successful", "r2"),
				Arrays.asList("LogoutResponse", marker, (short) 0), Arrays.asList("LogoutResponse", marker, (short) 0)), client.calls);
	}

	@Test
	public void positionConversionReplyThenLogoutResponse() throws Exception
	{
		// A single message holding both 54290 "OK" and 20008 "NOT OK" gives " Not Successful",
		// leading space included, followed by a LogoutResponse with code 0.
		run(new NestQPage14(), msg(32760, "r3", 54290, "OK", 20008, "NOT OK"));

		assertEquals(Arrays.asList(Arrays.asList("PositionConvrtResponse", marker, " Not Successful", "r3"),
				Arrays.asList("LogoutResponse", marker, (short) 0)), client.calls);
	}
}
