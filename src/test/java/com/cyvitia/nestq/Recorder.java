/*
 * Records each call that ClassNestQ12 makes on the handler object it is built over, so a test can
 * compare those calls with expected lists built by call. install clears the log, builds a
 * ClassNestQ12 from the class array and the client, and stores it in NestControl.nestHandler. It
 * returns what that construction recorded, and take then returns and clears each later batch. The
 * log is one static list shared by every Recorder instance, so tests that use it must run one at a
 * time and empty it between steps.
 */
package com.cyvitia.nestq;

import com.cyvitia.nestq.classes.ClassNestQ12;
import com.cyvitia.nestq.classes.ModOrderParams;
import com.cyvitia.nestq.classes.MultiLegParams;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderParams;
import com.cyvitia.nestq.classes.PositionParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Takes the place of the licensed request handler behind ClassNestQ12: each funcN that ClassNestQ12
 * calls records its name and arguments.
 */
public class Recorder
{
	/**
	 * Each entry is one call: the method name first, then its arguments in order, so entries
	 * compare equal with lists made by call. Because the list is static, it collects from any
	 * Recorder instance, including one the test never holds.
	 */
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();

	private static void add(Object... call)
	{
		// Arrays.asList wraps the varargs array as a fixed-size list whose equals compares element
		// by element, which is what lets assertEquals match recorded calls.
		calls.add(Arrays.asList(call));
	}

	/**
	 * Puts a ClassNestQ12 over a new Recorder into NestControl.nestHandler, as the licensed
	 * constructor would; returns the calls its construction made.
	 */
	public static List<List<Object>> install(NestClient client)
	{
		// Clearing first means the returned list holds only what the constructor records, for
		// example the single func1 call with the client and Object.class that
		// NestControlTest.setUp expects.
		calls.clear();
		// The field is static, so later NestControl requests in the tests reach this handler until
		// another install replaces it.
		NestControl.nestHandler = new ClassNestQ12(new Class[] { Object.class, Recorder.class }, client);
		return take();
	}

	/** The calls so far, cleared for the next step. */
	public static List<List<Object>> take()
	{
		// The list is copied before it is cleared, so the returned batch survives the clear and
		// the next step starts from an empty log.
		List<List<Object>> taken = new ArrayList<List<Object>>(calls);
		calls.clear();
		return taken;
	}

	/**
	 * Builds an expected call in the same shape as a recorded entry; for example, call("func4",
	 * data) equals the entry func4 records for Logout(data).
	 */
	public static List<Object> call(Object... call)
	{
		return Arrays.asList(call);
	}

	/**
	 * Each funcN adds its own name and keeps its arguments as the same references, so a test can
	 * use assertSame or read fields that NestControl set on a params object before the call.
	 */
	public void func1(NestClient a, Class b) { add("func1", a, b); }
	public void func2(Object a, String b, String c) { add("func2", a, b, c); }
	public void func3(Object a, String b, String c) { add("func3", a, b, c); }
	public void func4(Object a) { add("func4", a); }
	public void func5(Object a, String b, String c) { add("func5", a, b, c); }
	public void func6(Object a, String b) { add("func6", a, b); }
	public void func7(Object a, String b, String c) { add("func7", a, b, c); }
	public void func8(Object a, String b, String c, String d, String e) { add("func8", a, b, c, d, e); }
	public void func9(Object a, ModOrderParams b) { add("func9", a, b); }
	public void func10(Object a, String b, String c) { add("func10", a, b, c); }
	public void func11(Object a, OrderParams b) { add("func11", a, b); }
	public void func12(Object a, MultiLegParams b, OrderParams c) { add("func12", a, b, c); }
	public void func16(Object a, String b, String c, String d, String e, String f) { add("func16", a, b, c, d, e, f); }
	public void func17(Object a, String b, String c, String d, String e, String f) { add("func17", a, b, c, d, e, f); }
	public void func18(Object a, String b, String c) { add("func18", a, b, c); }
	public void func20(Object a, String b, String c, String d) { add("func20", a, b, c, d); }
	public void func21(Object a, PositionParams b, String c) { add("func21", a, b, c); }
	public void func22(Object a, String b, String c, String d, String e, String f) { add("func22", a, b, c, d, e, f); }
	public void func23(Object a, String b, String c) { add("func23", a, b, c); }
	public void func24(Object a) { add("func24", a); }
	public void func25(Object a, String b, String c) { add("func25", a, b, c); }
}
