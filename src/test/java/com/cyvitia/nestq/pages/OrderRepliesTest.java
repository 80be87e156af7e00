/*
 * Covers the order pages and the exchange-update callback: order-history rows, order updates
 * dispatched by the request command in field 32767, and DDIntvCallBack's handling of messages that
 * arrive on their own, plus the epoch formatting they use for times. Each case checks which
 * callbacks reach the client, in what order, and the values parsed into the objects they carry.
 * Two rules recur: a row missing some fields still goes out, and a number that does not parse
 * leaves its field as it was rather than dropping the message.
 */
package com.cyvitia.nestq.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyvitia.nestq.callbacks.DDIntvCallBack;
import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.MultiLegUpdate;
import com.cyvitia.nestq.classes.OrderHistory;
import com.cyvitia.nestq.classes.OrderUpdate;
import com.cyvitia.nestq.util.TimeFunctions;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;

/** Order history, order updates by request command, and the exchange update callback. */
public class OrderRepliesTest extends PageTestBase
{
	@Test
	public void orderHistoryWithMultiLegFields() throws Exception
	{
		// Of the two middle messages, the one with a status but no order number sends nothing,
		// while the one lacking 32760 still sends a row; the first message brings the start and
		// the last, with 32766, the end.
		run(new NestQPage8(), msg(32760, "r1", 10303, "open", 64001, "N1", 12008, "2L", 64503, "LEG2", 64505, "12.5", 50100, "0"),
				msg(32760, "r1", 10303, "open"), msg(10303, "open", 64001, "N2", 49247, ""), msg(32760, "r1", 32766, ""));

		assertEquals(Arrays.asList("OrderHistoryStart", "OrderHistory", "OrderHistory", "OrderHistoryEnd"), client.names());
		assertSame(marker, client.arg(1, 1));
		OrderHistory row = client.arg(1, 2);
		assertEquals("N1", row.oOrderUpdate.sNestOrdNum);
		assertEquals("2L", row.oOrderUpdate.oOrderParams.sOrderType);
		// Type 12008 "2L" gives shLeg 2 on the multi-leg part.
		assertEquals(2, row.oMultiLegUpdate.shLeg);
		assertEquals("LEG2", row.oMultiLegUpdate.oMultiLegParams.sTrdSymbol_Leg2);
		assertEquals(12.5, row.dPrice_Leg2, 0);
		// Comparing with formatEpochSeconds itself keeps this check independent of the default
		// time zone.
		assertEquals(TimeFunctions.formatEpochSeconds("0"), row.oOrderUpdate.sNestUpdateTime);
		// A row without 32760 or with an empty trigger price still goes out, with the batch's text.
		assertEquals(Arrays.asList("OrderHistory", marker, client.arg(2, 2), "r1"), client.calls.get(2));
	}

	@Test
	public void timeFunctionsFormatEpochSecondsOrGiveNA()
	{
		TimeZone zone = TimeZone.getDefault();
		// UTC is set so the fixed text below holds; the finally block restores the default, which
		// is JVM-wide and would otherwise affect later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try
		{
			// 97445 seconds is one day (86400) plus 11045 seconds, that is 3 h 4 min 5 s, so the
			// result is 2 January 1970 at 03:04:05, day first.
			assertEquals("02/01/1970,03:04:05", TimeFunctions.formatEpochSeconds("97445"));
			// Empty or non-numeric input gives "NA" rather than throwing.
			assertEquals("NA", TimeFunctions.formatEpochSeconds(""));
			assertEquals("NA", TimeFunctions.formatEpochSeconds("noon"));
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void orderUpdatesAreDispatchedByTheirRequestCommand() throws Exception
	{
		// om_put_order gives an OrderUpdate; the 2L and 3L put commands give a
		// MultiLegOrderUpdate, and so does a modify of type 3L. A cancel of type L gives a plain
		// OrderUpdate, om_unknown sends nothing, and the last message, with an empty 49247, still
		// gives an OrderUpdate.
		run(new NestQPage9(), msg(32767, "om_put_order", 10303, "open", 64001, "N1", 12004, "10"),
				msg(32767, "om_put_2l_order", 10303, "open", 12008, "2L", 64503, "LEG2"),
				msg(32767, "om_put_3l_order", 10303, "open", 12008, "3L"),
				msg(32767, "om_modify_order", 10303, "modified", 12008, "3L", 64528, "LEG3"),
				msg(32767, "om_cancel_order", 10303, "cancelled", 12008, "L"),
				msg(32767, "om_unknown", 10303, "open"), msg(32767, "om_put_order", 10303, "open", 49247, ""));

		assertEquals(Arrays.asList("OrderUpdate", "MultiLegOrderUpdate", "MultiLegOrderUpdate", "MultiLegOrderUpdate", "OrderUpdate",
				"OrderUpdate"), client.names());
		OrderUpdate single = client.arg(0, 1);
		assertEquals("N1", single.sNestOrdNum);
		// Field 12004 "10" is parsed into the numeric quantity 10.
		assertEquals(10, single.oOrderParams.lQuantity);
		MultiLegUpdate twoLegs = client.arg(1, 2);
		assertEquals("LEG2", twoLegs.oMultiLegParams.sTrdSymbol_Leg2);
		MultiLegUpdate modified = client.arg(3, 2);
		// A modify of type 3L reports three legs and fills the third leg's symbol from 64528.
		assertEquals(3, modified.shLeg);
		assertEquals("LEG3", modified.oMultiLegParams.sTrdSymbol_Leg3);
		assertEquals("cancelled", ((OrderUpdate) client.arg(4, 1)).sStatus);
	}

	@Test
	public void exchangeUpdateSendsAFillReportBeforeItsOrderUpdate() throws Exception
	{
		DDIntvCallBack callback = new DDIntvCallBack();
		// The callback name and data are passed empty and null. A message with fill field 20001
		// gives a FillReport and then its OrderUpdate, always in that order.
		callback.OMhandleElse("", msg(63100, "LEG1", 64503, "LEG2", 64650, "2", 20001, "fill", 10308, "5", 12004, "10"), null);
		// Without 20001 only the order update goes out; it is multi-leg here because of 12008
		// "2L".
		callback.OMhandleElse("", msg(12008, "2L", 64503, "LEG2", 64501, "7", 10303, "open"), null);
		callback.OMhandleElse("", msg(20001, "fill", 64001, "N3", 49247, ""), null);

		assertEquals(Arrays.asList("FillReport", "OrderUpdate", "MultiLegOrderUpdate", "FillReport", "OrderUpdate"), client.names());
		FillReport fill = client.arg(0, 1);
		// The fill names leg 2 (64650 "2"), so the report takes the leg-2 symbol from 64503 rather
		// than LEG1 from 63100.
		assertEquals("LEG2", fill.sTrdSymbol);
		// The fill size stays the text "5"; it is not parsed.
		assertEquals("5", fill.lFillSize);
		assertEquals("fill", fill.sReportType);
		assertEquals(10, ((OrderUpdate) client.arg(1, 1)).oOrderParams.lQuantity);
		MultiLegUpdate legs = client.arg(2, 2);
		assertEquals(2, legs.shLeg);
		// Field 64501 "7" is parsed into the leg-2 quantity.
		assertEquals(7, legs.oMultiLegParams.lQuantity_Leg2);
		// An empty number leaves its field as it was; the fill and the update still go out.
		assertEquals("N3", ((OrderUpdate) client.arg(4, 1)).sNestOrdNum);
	}
}
