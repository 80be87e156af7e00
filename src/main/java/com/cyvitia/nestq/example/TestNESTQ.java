/*
 * Demonstrates the client library by overriding NestClient's response methods and driving a
 * session from main, with the same object handed to NestControl. main logs in and places one
 * single order, then a two-leg and a three-leg order, before logging out and ending the process.
 * The overrides only print to standard output; per-record methods such as GetClients, FillReport
 * and GetPositions print nothing, while the Start and End methods print banners. Timing between
 * steps rests entirely on fixed sleeps, never on waiting for a response.
 */
package com.cyvitia.nestq.example;

import com.cyvitia.nestq.classes.Clients;
import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.Limits;
import com.cyvitia.nestq.classes.MultiLegParams;
import com.cyvitia.nestq.classes.MultiLegUpdate;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderHistory;
import com.cyvitia.nestq.classes.OrderParams;
import com.cyvitia.nestq.classes.OrderReport;
import com.cyvitia.nestq.classes.OrderUpdate;
import com.cyvitia.nestq.classes.PosData;
import com.cyvitia.nestq.classes.SymbolData;
import com.cyvitia.nestq.constants.NestQConstants;

public class TestNESTQ extends NestClient
{

	/**
	 * Unlike every other override here, which returns 0, this one hands back the received
	 * errorCode unchanged; the message is only printed.
	 */
	@Override
	public int LoginResponse(Object clientData, String message, short errorCode)
	{
		System.out.println("\n*****Client side implementation");
		System.out.println("Login Response received " + message);
		return errorCode;
	}
	@Override
	public int LogoutResponse(Object clientData, short errorCode)
	{
		System.out.println("\n*****Client side implementation*********");
		System.out.println("Logout Response received " + errorCode);
		return 0;
	}
	
	/**
	 * The Clients record passed in is ignored and 0 returned, so only GetClientsStart and
	 * GetClientsEnd produce output for a client list.
	 */
	@Override
	public int GetClients(Object clientData, Clients clientId, String sUserMsg)
	{
		return 0;
	}

	@Override
	public int GetClientsEnd(Object clientData, String sUserMsg)
	{
		System.out.println("End of response of GetClients");
		return 0;
	}

	@Override
	public int GetClientsStart(Object clientData, String sUserMsg)
	{
		System.out.println("List of Clients");
		return 0;
	}

	@Override
	public int FillReport(FillReport fillReport)
	{
		return 0;
	}

	@Override
	public int GetAllSymbols(Object pUserData, SymbolData tSymbolData, String sUserMsg)
	{
		return 0;
	}

	@Override
	public int GetAllSymbolsEnd(Object pUserData, String exchange, String sUserMsg)
	{
		System.out.println("End of response: GetAllSymbols");
		return 0;
	}
	@Override
	public int GetAllSymbolsStart(Object pUserData, String exchange, String sUserMsg)
	{
		System.out.println("List of symbols "+exchange);
		return 0;
	}

	@Override
	public int GetExchanges(Object pUserData, String exchange, String sUserMsg)
	{
		System.out.println("Exchange: "+exchange);
		return 0;
	}

	@Override
	public int GetExchangesEnd(Object pUserData, String sUserMsg)
	{
		System.out.println("End of response: GetExchanges");
		return 0;
	}

	@Override
	public int GetExchangesStart(Object pUserData, String sUserMsg)
	{
		System.out.println("List of exchanges");
		return 0;
	}

	@Override
	public int GetPositions(Object pUserData, PosData Pos_Data, String sUserMsg)
	{
		return 0;
	}

	/**
	 * Prints the same text as OrderUpdate, so the output does not show whether a single-leg or a
	 * multi-leg update came in.
	 */
	@Override
	public int MultiLegOrderUpdate(OrderUpdate orderUpdate,MultiLegUpdate multiLegOrderUpdate)
	{		
		System.out.println("Order update received client");
		return 0;
	}

	/**
	 * Reads orderHistory.oOrderUpdate without a check, so the history passed in must have a
	 * non-null oOrderUpdate or this throws NullPointerException.
	 */
	@Override
	public int OrderHistory(Object pUserData, OrderHistory orderHistory, String sUserMsg)
	{
		System.out.println("received one order history " + orderHistory.oOrderUpdate.sNestOrdNum +" " + orderHistory.oOrderUpdate.sOrdStatus);
		return 0;
	}

	@Override
	public int OrderHistoryEnd(Object pUserData, String sUserMsg)
	{
		System.out.println("End of response: OrderHistory");
		return 0;
	}

	@Override
	public int OrderHistoryStart(Object pUserData, String sUserMsg)
	{
		System.out.println("Start of response: OrderHistory");
		return 0;
	}

	@Override
	public int OrderUpdate(OrderUpdate orderUpdate)
	{
		System.out.println("Order update received client");
		return 0;
	}

	@Override
	public int TradeHistory(Object pUserData, FillReport fillreport, String sUserMsg)
	{
		System.out.println("TradeHistory received " +fillreport.sGuiOrdId);
 
		return 0;
	}

	@Override
	public int TradeHistoryEnd(Object pUserData, String sUserMsg)
	{
		System.out.println("End of response: TradeHistory");
		return 0;
	}

	@Override
	public int TradeHistoryStart(Object pUserData, String sUserMsg)
	{
		System.out.println("Start of response: TradeHistory");
		return 0;
	}
	@Override
	public int GetLimits(Limits limit,String sUserMsg)
	{
		System.out.println("Limit Response");
		return 0;
	}
	
	   @Override
		public int UpdatePayinResponse(Object pUserData, String message, String sUserMsg)
		{
			System.out.println("Update Limit Response");
			return 0;
		}
	   
	    @Override
		public int PositionConvrtResponse(Object pUserData, String message,
				String sUserMsg) {
	    	System.out.println("text"+message);
			System.out.println("End of response: GetPositions");
			return 0;
		}

		@Override
		public int TradeBookResponse(Object pUserData, FillReport fillReport,
				String sUserMsg) {
			System.out.println("End of response: TradeBookResponse");
			return 0;
		}

		@Override
		public int TradeBookResponseStart(Object pUserData, String sUserMsg) {
			System.out.println("Start of response: TradeBookResponse");
			return 0;
		}

		@Override
		public int TradeBookResponseEnd(Object pUserData, String sUserMsg) {
			System.out.println("End of response: TradeBookResponse");
			return 0;
		}

		@Override
		public int OrderBookResponse(Object pUserData, OrderReport orderReport,
				String sUserMsg) {
			System.out.println(" response: OrderBookResponse");
			return 0;
		}

		@Override
		public int OrderBookResponseStart(Object pUserData, String sUserMsg) {
			System.out.println("Start of response: OrderBookResponse");
			return 0;
		}

		@Override
		public int OrderBookResponseEnd(Object pUserData, String sUserMsg) {
			System.out.println("End of response: OrderBookResponse");

			return 0;
		}
		 @Override
			public int DisconnectionFunction(String msg) {
				
				System.out.println("DD is disconnected");
				return 0;
			}
		 @Override
			public int VersionDetails(String Version) {
				
				System.out.println("Version"+Version);
				return 0;
			}
	

	
	/**
	 * Runs the session in a fixed order: build the client, wrap it in NestControl, log in, place
	 * three orders, log out, exit. No result of any NestControl call is read.
	 */
	public static void main(String[] args)
	{
		System.out.println("In main");
		// This one instance serves both as the object NestControl is built around and as the
		// clientData argument passed with every request.
		NestClient clientData = new TestNESTQ();

		NestControl nc = new NestControl(clientData);
		
		try
		{
			// This one-second pause is the only gap between creating NestControl and sending the
			// login; nothing checks that the control is ready.
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		System.out.println("Sending login request");
	
		
		nc.Login(clientData, "DEMOUSER", "<PASSWORD>");

		try
		{
			// main waits ten seconds in all, 8000 ms then 2000 ms, and never consults
			// LoginResponse, so the orders below go out whether or not login succeeded.
			Thread.sleep(8000);
			
			System.out.println("get clients request sent");
			Thread.sleep(2000);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		OrderParams params = new OrderParams();
	
		params.dPrice = 23;
		params.lQuantity = 23;
		params.sAccountId = "DEMOUSER";
		params.sExchSeg = NestQConstants.EXCHANGE_NSE;
		params.sTransType = "B";
		params.sTrdSymbol = "3IINFOTECH-EQ";
		
		params.lDiscQuantity =100;
		params.sOrderType = "L";
		params.sCustomerFirm = "C";
   
 
		nc.PlaceOrder(clientData, params);
		
		// The same OrderParams object is reused for the two-leg order. Only sOrderType changes, so
		// leg one keeps price 23, quantity 23 and the other fields set above, while leg two comes
		// from multiLegParams.
		params.sOrderType = NestQConstants.ORDER_TYPE_TWO_L;		
		
		MultiLegParams multiLegParams = new MultiLegParams();
		multiLegParams.dPrice_Leg2 = 123;
		multiLegParams.lDiscQuantity_Leg2 = 100;
		multiLegParams.lQuantity_Leg2 = 23;
		multiLegParams.sTransType_Leg2 = "B";
		multiLegParams.sTrdSymbol_Leg2 = "3IINFOTECH-EQ";
		nc.PlaceMultiLegOrder(clientData,multiLegParams, params);
	
		
		
		// Both objects are reused again for the three-leg order. multiLegParams still holds the
		// leg-two values (price 123, quantity 23) and only the leg-three fields are added, giving
		// legs priced 23, 123 and 124.
		params.sOrderType = NestQConstants.ORDER_TYPE_THREE_L;
		
		multiLegParams.dPrice_Leg3 = 124;
		multiLegParams.lDiscQuantity_Leg3 = 100;
		multiLegParams.lQuantity_Leg3 = 24;
		multiLegParams.sTransType_Leg3 = "B";
		multiLegParams.sTrdSymbol_Leg3 = "3IINFOTECH-EQ";
		nc.PlaceMultiLegOrder(clientData,multiLegParams, params);
		
		
		try
		{
			// The final five-second pause is the only window for order responses, since the
			// process exits right after Logout.
			Thread.sleep(5000);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		nc.Logout(clientData);
		// System.exit ends the JVM at once, including any other running threads, without waiting
		// for LogoutResponse.
		System.exit(0);
	}
	

	@Override
	public int GetPositionsStart(Object clientData, String sUserMsg) {
		System.out.println("Start of response: GetPositions");
		return 0;
	}
	@Override
	public int GetPositionsEnd(Object clientData, String sUserMsg) {
		System.out.println("End of response: GetPositions");
		return 0;
	}

}
