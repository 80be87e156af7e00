/*
 * Runs each streamed reply page on a short run of messages and checks the start, row and end
 * callbacks the recording client receives. The request text under 32760 and the caller's data set
 * by setUpCaller come back in these callbacks, and some row values are copied as text while others
 * are parsed or formatted. The order and client pages add rules: a row needs both a status and an
 * order number, and a client list is held back while ShowFlag is set but the account is still
 * stored. A start callback that throws must not prevent a later end callback.
 */
package com.cyvitia.nestq.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvitia.nestq.RecordingClient;
import com.cyvitia.nestq.classes.Clients;
import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderReport;
import com.cyvitia.nestq.classes.PosData;
import com.cyvitia.nestq.classes.SymbolData;

import java.util.Arrays;

import org.junit.Test;

/** The streamed replies: a start call, a row per message, an end call on the message with 32766. */
public class StreamPagesTest extends PageTestBase
{
	@Test
	public void tradeHistory() throws Exception
	{
		// The first message brings the start and one row; the second, with 32766, brings only the
		// end.
		run(new NestQPage0(), msg(32760, "r1", 54158, "G1", 10308, "5", 64650, "2"), msg(32760, "r1", 32766, ""));

		assertEquals(Arrays.asList("TradeHistoryStart", "TradeHistory", "TradeHistoryEnd"), client.names());
		assertEquals(Arrays.asList("TradeHistoryStart", marker, "r1"), client.calls.get(0));
		FillReport row = client.arg(1, 2);
		assertEquals("G1", row.sGuiOrdId);
		// The fill size and fill leg stay as text: "5" and "2" are copied without parsing.
		assertEquals("5", row.lFillSize);
		assertEquals("2", row.shFillLeg);
		assertEquals("r1", client.arg(1, 3));
		assertSame(marker, client.arg(2, 1));
	}

	@Test
	public void tradeBook() throws Exception
	{
		// The same start, row and end pattern applies, with the fill id and branch copied into the
		// row.
		run(new NestQPageForTradeBook(), msg(32760, "r2", 10311, "F1", 64053, "B1"), msg(32760, "r2", 32766, ""));

		assertEquals(Arrays.asList("TradeBookResponseStart", "TradeBookResponse", "TradeBookResponseEnd"), client.names());
		FillReport row = client.arg(1, 2);
		assertEquals("F1", row.sFillId);
		assertEquals("B1", row.sBranchId);
		assertSame(marker, client.arg(1, 1));
	}

	@Test
	public void orderBookSendsOnlyRowsWithStatusAndOrderNumber() throws Exception
	{
		// Of the three data messages, only the first, with both status 10303 and order number
		// 64001, becomes a row; a status alone or an order number alone is skipped.
		run(new NestQPageForOrderReport(), msg(32760, "r3", 10303, "open", 64001, "N1", 12004, "10"),
				msg(32760, "r3", 10303, "open"), msg(32760, "r3", 64001, "N2"), msg(32760, "r3", 32766, ""));

		assertEquals(Arrays.asList("OrderBookResponseStart", "OrderBookResponse", "OrderBookResponseEnd"), client.names());
		OrderReport row = client.arg(1, 2);
		assertEquals("N1", row.sNestOrderNo);
		// The quantity to fill stays the text "10".
		assertEquals("10", row.iQtyToFill);
		assertEquals(Arrays.asList("OrderBookResponseEnd", marker, "r3"), client.calls.get(2));
	}

	@Test
	public void aFailureInTheClosingMessageStillEndsTheBook() throws Exception
	{
		// One flag per page, so each start callback throws only the first time it runs.
		final boolean[] failStart = {true, true};
		RecordingClient caller = new RecordingClient()
		{
			public int OrderBookResponseStart(Object a, String b)
			{
				// The first call throws before super, so it is not recorded; later calls record
				// normally.
				if (failStart[0]) { failStart[0] = false; throw new IllegalStateException("caller"); }
				return super.OrderBookResponseStart(a, b);
			}

			public int TradeBookResponseStart(Object a, String b)
			{
				if (failStart[1]) { failStart[1] = false; throw new IllegalStateException("caller"); }
				return super.TradeBookResponseStart(a, b);
			}
		};
		// This test's own client replaces the one setUpCaller set; setUpCaller sets it back before
		// the next test.
		NestControl.client = caller;
		// The first message's start call throws and is not recorded, and that message's row and
		// end are lost too. The second message starts the book again and ends it, giving a start
		// and an end with no row.
		run(new NestQPageForOrderReport(), msg(32760, "r3", 10303, "open", 64001, "N1", 32766, ""), msg(32760, "r3", 32766, ""));
		run(new NestQPageForTradeBook(), msg(32760, "r2", 10311, "F1", 32766, ""), msg(32760, "r2", 32766, ""));
		// The positions page uses the unchanged client methods; its two messages give two starts
		// and one end, and the empty 64770 leaves no row.
		run(new NestQPage4(), msg(32760, "r7", 64770, "", 32766, ""), msg(32760, "r7", 32766, ""));

		assertEquals(Arrays.asList("OrderBookResponseStart", "OrderBookResponseEnd", "TradeBookResponseStart", "TradeBookResponseEnd",
				"GetPositionsStart", "GetPositionsStart", "GetPositionsEnd"), caller.names());
	}

	@Test
	public void clientListGoesToTheCallerOnlyWhenItAskedAndAlwaysSetsTheAccount() throws Exception
	{
		// With ShowFlag set, as NestControl(String) leaves it, the start, rows and end are kept
		// from the caller, but the account from 54001 still goes into Acc.
		NestControl.ShowFlag = true;
		run(new NestQPage1(), msg(32760, "r4", 54001, "A0"), msg(32760, "r4", 32766, ""));
		assertEquals(Arrays.asList(), client.names());
		assertEquals("A0", NestControl.Acc);

		NestControl.ShowFlag = false;
		// With the flag cleared, the same page reports the list, and Acc takes the row's account.
		run(new NestQPage1(), msg(32760, "r4", 54001, "A1", 54002, "Name", 12007, "T"), msg(32760, "r4", 32766, ""));
		assertEquals(Arrays.asList("GetClientsStart", "GetClients", "GetClientsEnd"), client.names());
		Clients row = client.arg(1, 2);
		assertEquals("A1", row.AccountId);
		assertEquals("Name", row.AccountName);
		assertEquals("A1", NestControl.Acc);
	}

	@Test
	public void exchanges() throws Exception
	{
		// Each 63001 value in one message becomes its own GetExchanges call, in field order.
		run(new NestQPage2(), msg(32760, "r5", 63001, "nse_cm", 63001, "bse_cm"), msg(32760, "r5", 32766, ""));

		assertEquals(Arrays.asList(Arrays.asList("GetExchangesStart", marker, "r5"), Arrays.asList("GetExchanges", marker, "nse_cm", "r5"),
				Arrays.asList("GetExchanges", marker, "bse_cm", "r5"), Arrays.asList("GetExchangesEnd", marker, "r5")), client.calls);
	}

	@Test
	public void symbolsParseNumbersAndDropAMessageThatDoesNotParse() throws Exception
	{
		NestQPage3 page = new NestQPage3();
		// A lot size "ten" that does not parse drops the whole message, start included, and the
		// page still accepts the next batch.
		run(page, msg(32760, "r6", 10100, "S0", 63100, "T0", 55, "ten"));
		assertEquals(Arrays.asList(), client.names());

		// Field 32760 comes last in this message and is still read, so field order does not
		// matter; the exchange from 63001 is passed to both the start and the end.
		run(page, msg(63001, "nse_cm", 10100, "S1", 63100, "T1", 55, "100", 66, "12.5", 46002, "1700000000", 32760, "r6"),
				msg(63001, "nse_cm", 32760, "r6", 32766, ""));
		assertEquals(Arrays.asList("GetAllSymbolsStart", "GetAllSymbols", "GetAllSymbolsEnd"), client.names());
		assertEquals(Arrays.asList("GetAllSymbolsStart", marker, "nse_cm", "r6"), client.calls.get(0));
		SymbolData row = client.arg(1, 2);
		// Lot size from 55, strike from 66 and expiry from 46002 are parsed into numbers; the
		// expiry stays a raw long and is not formatted as a date.
		assertEquals(100, row.lLotSize);
		assertEquals(12.5, row.dStrikePrice, 0);
		assertEquals(1700000000L, row.lExpiryDate);
		assertEquals(Arrays.asList("GetAllSymbolsEnd", marker, "nse_cm", "r6"), client.calls.get(2));
	}

	@Test
	public void positionsAreFormattedAndCarryTheCallersData() throws Exception
	{
		// Position fields are handled differently: 54041 "10.9" becomes the int 10 (cut, not
		// rounded), 54043 "3" becomes the text "3.0", and 64772 is rounded to seven decimals,
		// giving "0.1234568".
		run(new NestQPage4(), msg(32760, "r7", 54001, "A1", 54041, "10.9", 54043, "3", 64772, "0.123456789"),
				msg(32760, "r7", 32766, ""));

		assertEquals(Arrays.asList("GetPositionsStart", "GetPositions", "GetPositionsEnd"), client.names());
		assertSame(marker, client.arg(1, 1));
		PosData row = client.arg(1, 2);
		assertEquals("A1", row.sAccId);
		assertEquals(10, row.iFillBuyQty);
		assertEquals("3.0", row.sFillBuyAmount);
		assertEquals("0.1234568", row.sFillBuy_CF_Amount);
		// The end callback carries the caller's data among its arguments.
		assertTrue(client.calls.get(2).contains(marker));
	}
}
