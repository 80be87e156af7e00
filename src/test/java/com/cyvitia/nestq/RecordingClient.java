/*
 * Serves as the NestClient that reply pages call back, keeping each callback as a list of its name
 * followed by its arguments, in arrival order. Tests read the log through names for the order of
 * callbacks, through arg for one argument by position, or by comparing calls whole with lists
 * built by Arrays.asList. Each callback records and returns 0, so a page sees every callback
 * succeed. A subclass can override one callback to throw, as StreamPagesTest does, and call super
 * to record as usual.
 */
package com.cyvitia.nestq;

import com.cyvitia.nestq.classes.Clients;
import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.Limits;
import com.cyvitia.nestq.classes.MultiLegUpdate;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.OrderHistory;
import com.cyvitia.nestq.classes.OrderReport;
import com.cyvitia.nestq.classes.OrderUpdate;
import com.cyvitia.nestq.classes.PosData;
import com.cyvitia.nestq.classes.SymbolData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A NestClient that records each callback: its name, then its arguments. */
public class RecordingClient extends NestClient
{
	/**
	 * The log belongs to each instance, unlike Recorder's static list, so the client each test
	 * object creates starts empty. It is public so tests can compare it directly with expected
	 * lists.
	 */
	public final List<List<Object>> calls = new ArrayList<List<Object>>();

	/**
	 * Returning 0 lets every callback record and return in one expression; entries have the same
	 * name-then-arguments shape that Recorder uses.
	 */
	private int add(Object... call)
	{
		calls.add(Arrays.asList(call));
		return 0;
	}

	/** The names of the callbacks so far, in order. */
	public List<Object> names()
	{
		// A new list is built on each call, so changing it leaves calls untouched.
		List<Object> names = new ArrayList<Object>();
		for (List<Object> call : calls)
		{
			// Index 0 of every entry is the callback name, as add stores it.
			names.add(call.get(0));
		}
		return names;
	}

	/** Argument arg (from 1) of callback number index (from 0). */
	@SuppressWarnings("unchecked")
	public <T> T arg(int index, int arg)
	{
		// arg counts from 1 because index 0 holds the name; for example, arg(1, 2) of a
		// GetPositions entry is its PosData row. The cast is unchecked, so a wrong T fails with
		// ClassCastException where the caller uses the result, not here.
		return (T) calls.get(index).get(arg);
	}

	/**
	 * The short code is boxed into a Short, so expected lists must use (short) values; an Integer
	 * 0 would not equal it.
	 */
	public int LoginResponse(Object a, String b, short c) { return add("LoginResponse", a, b, c); }
	public int LogoutResponse(Object a, short b) { return add("LogoutResponse", a, b); }
	public int GetClients(Object a, Clients b, String c) { return add("GetClients", a, b, c); }
	public int GetClientsEnd(Object a, String b) { return add("GetClientsEnd", a, b); }
	public int GetClientsStart(Object a, String b) { return add("GetClientsStart", a, b); }
	public int GetExchanges(Object a, String b, String c) { return add("GetExchanges", a, b, c); }
	public int GetExchangesEnd(Object a, String b) { return add("GetExchangesEnd", a, b); }
	public int GetExchangesStart(Object a, String b) { return add("GetExchangesStart", a, b); }
	public int GetAllSymbols(Object a, SymbolData b, String c) { return add("GetAllSymbols", a, b, c); }
	public int GetAllSymbolsEnd(Object a, String b, String c) { return add("GetAllSymbolsEnd", a, b, c); }
	public int GetAllSymbolsStart(Object a, String b, String c) { return add("GetAllSymbolsStart", a, b, c); }
	/**
	 * OrderUpdate and FillReport take no caller-data argument, so their entries hold the object
	 * itself at arg 1.
	 */
	public int OrderUpdate(OrderUpdate a) { return add("OrderUpdate", a); }
	public int MultiLegOrderUpdate(OrderUpdate a, MultiLegUpdate b) { return add("MultiLegOrderUpdate", a, b); }
	public int OrderHistory(Object a, OrderHistory b, String c) { return add("OrderHistory", a, b, c); }
	public int OrderHistoryEnd(Object a, String b) { return add("OrderHistoryEnd", a, b); }
	public int OrderHistoryStart(Object a, String b) { return add("OrderHistoryStart", a, b); }
	public int TradeHistory(Object a, FillReport b, String c) { return add("TradeHistory", a, b, c); }
	public int TradeHistoryEnd(Object a, String b) { return add("TradeHistoryEnd", a, b); }
	public int TradeHistoryStart(Object a, String b) { return add("TradeHistoryStart", a, b); }
	public int FillReport(FillReport a) { return add("FillReport", a); }
	/**
	 * GetLimits also has no caller-data slot: the Limits object is arg 1 and the request text is
	 * arg 2, as AccountPagesTest reads them.
	 */
	public int GetLimits(Limits a, String b) { return add("GetLimits", a, b); }
	public int UpdatePayinResponse(Object a, String b, String c) { return add("UpdatePayinResponse", a, b, c); }
	public int PositionConvrtResponse(Object a, String b, String c) { return add("PositionConvrtResponse", a, b, c); }
	public int TradeBookResponse(Object a, FillReport b, String c) { return add("TradeBookResponse", a, b, c); }
	public int GetPositions(Object a, PosData b, String c) { return add("GetPositions", a, b, c); }
	public int GetPositionsStart(Object a, String b) { return add("GetPositionsStart", a, b); }
	public int GetPositionsEnd(Object a, String b) { return add("GetPositionsEnd", a, b); }
	public int TradeBookResponseStart(Object a, String b) { return add("TradeBookResponseStart", a, b); }
	public int TradeBookResponseEnd(Object a, String b) { return add("TradeBookResponseEnd", a, b); }
	public int OrderBookResponse(Object a, OrderReport b, String c) { return add("OrderBookResponse", a, b, c); }
	public int OrderBookResponseStart(Object a, String b) { return add("OrderBookResponseStart", a, b); }
	public int OrderBookResponseEnd(Object a, String b) { return add("OrderBookResponseEnd", a, b); }
	public int DisconnectionFunction(String a) { return add("DisconnectionFunction", a); }
	public int VersionDetails(String a) { return add("VersionDetails", a); }
}
