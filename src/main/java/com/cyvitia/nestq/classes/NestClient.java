package com.cyvitia.nestq.classes;

/**
 * This abstract class needs to be implemented in client application code.
 * All callback functions need to be overriden in client application. These 
 * will be called by SDK as and when response comes from server.
 * @see        NestControl         
 */
public abstract class NestClient
{
    /**Override this method in your application to receive login validation response.
     * @param cData 
     * @param status
     * @param sUsername 
     * @return 
     */
	public abstract int LoginResponse(Object cData, String sUsername, short status);
    
    /**Override this method in your application to receive logout validation response.
     * @param cData 
     * @param status
     * @return 
     */
    public abstract int LogoutResponse(Object cData, short status);
   	
    /**
     * Override this method in your application to receive client list as response for getting all clients.
     * This will give first client for each call back.
     * @param cData 
     * @param sUserMsg 
     * @param oClients 
     * @return 
     */
	public abstract int GetClients(Object cData, Clients oClients, String sUserMsg);
	
    /**
     * Override this method in your application to get all clients method end response
     * indicating that full response has arrived.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetClientsEnd(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to handle Get All Clients method status 
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetClientsStart(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to receive exchange list as response for getting all exchanges.
     * This call back will give first exchange for each call back.
     * @param cData 
     * @param sUserMsg 
     * @param sExchangeName 
     * @return 
     */
	public abstract int GetExchanges(Object cData, String sExchangeName, String sUserMsg);
	
    /**
     * Override this method in your application to receive the availability of all exchanges.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetExchangesEnd(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to receive request initiation notification.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetExchangesStart(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to receive symbol data as response for getting all symbols.This 
     * call back will give first symbol for each call back.
     * @param cData 
     * @param oSymbolData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetAllSymbols(Object cData, SymbolData oSymbolData, String sUserMsg);
	
    /**
     * Override this method in your application to get all symbols' method end response indicating that
     * full response has arrived.
     * @param cData 
     * @param sUserMsg 
     * @param sExchangeName 
     * @return 
     */
	public abstract int GetAllSymbolsEnd(Object cData, String sExchangeName, String sUserMsg);
	
    /**
     * Override this method in your application to handle Get All Symbols method status.
     * @param cData 
     * @param sUserMsg 
     * @param sExchangeName 
     * @return 
     */
	public abstract int GetAllSymbolsStart(Object cData, String sExchangeName, String sUserMsg);
	
    /**
     * Override this method in your application to receive order status as request on place/modify/cancel order.
     * This call back will give first order status for each call back.
     * @param orderUpdate 
     * @return 
     */
	public abstract int OrderUpdate(OrderUpdate orderUpdate);
	
    /**
     * Override this method in your application to receive multileg order status as request on place/modify/cancel 
     * multileg order. This call back will give first order status for each call back.
     * @param orderUpdate 
     * @param oUpdate 
     * @return 
     */
	public abstract int MultiLegOrderUpdate(OrderUpdate orderUpdate, MultiLegUpdate oUpdate);
	
    /**
     * Override this method in your application to get order book.This call back will give first order report 
     * for each call back.
     * @param cData 
     * @param orderHistory 
     * @param sUserMsg 
     * @return 
     */
	public abstract int OrderHistory(Object cData, OrderHistory orderHistory, String sUserMsg);
	
    /**
     * Override this method in your application to receive the availability of all records in order book.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int OrderHistoryEnd(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to handle order book method status.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int OrderHistoryStart(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to get trade book.This call back will give first trade report 
     * for each call back.
     * @param cData 
     * @param fillReport 
     * @param sUserMsg 
     * @return 
     */
	public abstract int TradeHistory(Object cData, FillReport fillReport, String sUserMsg);
	
    /**
     * Override this method in your application to receive the availability of all records in trade book.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int TradeHistoryEnd(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to handle trade book method status.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int TradeHistoryStart(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to receive fill reports.
     * @param oFillReport 
     * @return 
     */
	public abstract int FillReport(FillReport oFillReport);
    

    /**
    * Override this method in your application to receive account limits.
    * @param oLimits 
    * @param sUserMsg 
    * @return 
    */
    public abstract int GetLimits(Limits oLimits, String sUserMsg);
  
    /**
    * Override this method in your application to get response for Update payin method.
    * @param cData 
    * @param sText 
    * @param sUserMsg 
    * @return 
    */
    public abstract int UpdatePayinResponse(Object cData, String sText, String sUserMsg);
    
    /**
    * Override this method in your application to get response for Position convert
    * @param cData 
    * @param sText 
    * @param sUserMsg 
    * @return 
    */
    public abstract int PositionConvrtResponse(Object cData, String sText, String sUserMsg);
    
    /**
     * Override this method in your application to get trade book.This call back will give first trade report 
     * for each call back.
     * @param cData 
     * @param fillReport 
     * @param sUserMsg 
     * @return 
     */
    public abstract int TradeBookResponse(Object cData, FillReport fillReport, String sUserMsg);
    
    /**
     * Override this method in your application to receive positions data as response for getting Positions.This 
     * call back will give first positions or net position for each call back.
     * @param cData 
     * @param oPositions 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetPositions(Object cData, PosData oPositions, String sUserMsg);
	
    /**
     * Override this method in your application to get Positions data method start response indicating that
     * request has been received.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetPositionsStart(Object cData, String sUserMsg);
	
    /**
     * Override this method in your application to get all Positions method end response indicating that
     * full response has arrived.
     * @param cData 
     * @param sUserMsg 
     * @return 
     */
	public abstract int GetPositionsEnd(Object cData, String sUserMsg);
    
    public abstract int TradeBookResponseStart(Object cData, String sUserMsg);
    public abstract int TradeBookResponseEnd(Object cData, String sUserMsg);
    
    /**
    * Override this method in your application to receive order book records.
    * @param cData 
    * @param sUserMsg 
    * @param oOrderReport 
    * @return 
    */
    public abstract int OrderBookResponse(Object cData, OrderReport oOrderReport, String sUserMsg);
    public abstract int OrderBookResponseStart(Object cData, String sUserMsg);
    public abstract int OrderBookResponseEnd(Object cData, String sUserMsg);
    
    /**
     * Override this method in your application to receive the availability of Disconnection of Session.
     * @param sUserMsg
     * @return
     */
    public abstract int DisconnectionFunction(String sUserMsg);

    public abstract int VersionDetails(String version);
}
