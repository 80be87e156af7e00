package com.cyvitia.nestq.classes;

/**
 * This class is used to handle all the API calls. It 
 * gives the functionality of all the APIs.
 */
public class NestControl {
    
    public static NestClient client = null;
    public static ClassNestQ10 session = null;
    public static Object currentClientData = null;
    public static ClassNestQ12 nestHandler = null;
    public String user1 = "--";
    public String password1 = "--";
    public static boolean msgEnabled = false;
    public static String Msg = "";
    public static String Suserid = "";
    public static boolean bUserEnable = false;
    public static String Acc = "NA";
    public Object clientData = null;
    public boolean adminflag = true;
       public static boolean ShowFlag = true;
    /** 
     * Creates object of this class and initialize nestHandler
     * @param nestClient Client receiving the API callbacks
     */
    public NestControl(NestClient nestClient){
        // Load classes from license file
        NestClassLoader oKeyClasses = new NestClassLoader();
        Class[] classes = oKeyClasses.getClasses();
        
        // Instantiate ClassNestQ12
        nestHandler = new ClassNestQ12( classes, nestClient );
        client = nestClient;
    }
    /** 
     * Creates object of this class and DO Login for Admin
     */
public NestControl() {
        
        // Send Login Validation Request as Admin
               AdminLogin1();
         
    }

       /** 
     * Creates object of this class, requests all clients and DO Login for Admin
     */
public NestControl(String Use) {        
        // Send Login Validation Request as Admin
        
                GetAllClients1(this.clientData, Use, "NA");
               AdminLogin1();
         
    }

    /** 
     * Validates Login For a user
     * @param clientData 
     * @param userId UserId
     * @param password Password
     */
    public final int Login( Object clientData, String userId, String password ) {
        currentClientData = clientData;
        user1 = userId;
        password1 = password;
        this.clientData = clientData;
        adminflag = false;
        session = new ClassNestQ10( userId, password );
        nestHandler.login( clientData, userId, password );
        
        return 0;
    }
     public final void AdminLogin1() {
        LoginMethod( clientData, user1, password1 );
    }
        
    public final int LoginMethod( Object clientData, String userid, String password ) {
        nestHandler.validateLogin( clientData, userid, password );
        return 0;
    }
    /** 
     * Validates Login For Admin
     * @param clientData
     * @param userId Admin UserId
     * @param password Admin Password
     */
    public final int AdminLogin( Object clientData, String userId, String password ) {
        currentClientData = clientData;
        user1 = userId;
        password1 = password;
        adminflag = true;
        session = new ClassNestQ10( userId, password );
        nestHandler.login( clientData, userId, password );
        
        return 0;
    }
    
    /** 
     * Term Session
     * @param clientData
     */
    public final int Logout( Object clientData ) {
        currentClientData = clientData;
        nestHandler.disconnect( clientData );
        
        return 0;
    }
    
    /** 
     * Get All Clients present under the Broker/Dealer
     * @param clientData
     * @param sUserId
     * @param sUserMsg
     */
    public final int GetAllClients( Object clientData, String sUserId, String sUserMsg ) {
ShowFlag = false;        
if(!msgEnabled)
            sUserMsg = "NA";
        Msg = sUserMsg;
        currentClientData = clientData;
        nestHandler.getAllClients( clientData, sUserId, sUserMsg );
        
        return 0;
    }
        /** 
     * Get All Clients present under the Broker/Dealer
     * @param clientData
     * @param sUserId
     * @param sUserMsg
     */
    public final int GetAllClients1( Object clientData, String sUserId, String sUserMsg ) {
        ShowFlag = true;
        if(!msgEnabled)
            sUserMsg = "NA";
        Msg = sUserMsg;
        currentClientData = clientData;
        nestHandler.getAllClients( clientData, sUserId, sUserMsg );
        
        return 0;
    }
    
    
    /** 
     * Get All Exchanges present under the Broker/Dealer
     * @param clientData
     * @param sUserMsg
     */
    public final int GetAllExchanges( Object clientData, String sUserMsg ) {
        if(!msgEnabled)
            sUserMsg = "NA";
        Msg = sUserMsg;
        currentClientData = clientData;
        nestHandler.getAllExchanges( clientData, sUserMsg );
        
        return 0;
    }
    
    /** 
     * Get All Symbols available in selected Exchange Segment
     * @param clientData
     * @param sExchSeg
     * @param sUserMsg
     */
    public final int GetAllSymbols( Object clientData, String sExchSeg, String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";
        Msg = sUserMsg;
        currentClientData = clientData;
        nestHandler.getAllSymbols( clientData, sExchSeg, sUserMsg);
        return 0;
    }
    
    /** 
     * Used for Cancel Permission.
     * @param clientData
     * @param sNestOrdNum
     * @param sGuiOrdId
     * @param sGuiOrgOrdId
     * @param sUserid
     */
    public final int CancelOrder(Object clientData, String sNestOrdNum, String sGuiOrdId, String sGuiOrgOrdId, String sUserid ) {
        currentClientData = clientData;
        nestHandler.cancelOrder( clientData, sNestOrdNum, sGuiOrdId, sGuiOrgOrdId, sUserid );
        return 0;
    }
    
    /** 
     * Used for Modify Permission.
     * @param clientData
     * @param params
     */
    public final int ModifyOrder( Object clientData, ModOrderParams params ) {
        if(!bUserEnable)
        {
          params.sUserId = user1;
          params.sAccountId = Acc;
      }
      currentClientData = clientData;
      nestHandler.modifyOrder( clientData, params );
      return 0;
  }

    /** 
     * Requests the order history for the given user.
     * @param clientData
     * @param sUserId
     * @param sUserMsg
     */
    public final int OrderHistory(Object clientData, String sUserId, String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";

        if(!bUserEnable) sUserId = Acc;
        Msg = sUserMsg;
        currentClientData = clientData;
        Suserid = sUserId;
        nestHandler.orderHistory( clientData, sUserId, sUserMsg);
        return 0;
    }
    
   /** 
     * Used for Place Permission. 
     * @param clientData
     * @param params
     */
    public final int PlaceOrder( Object clientData, OrderParams params ) {
        if(!adminflag) {
          params.sAccountId = Acc;
          params.sUserId = user1;
          bUserEnable = false;
       }

       if(!bUserEnable)
       {
          params.sAccountId = Acc;
          params.sUserId = user1;
       }
       System.out.println("  orderParams.sAccountId" + params.sAccountId);
       System.out.println("  orderParams.sUserId" + params.sUserId);
       currentClientData = clientData;
       nestHandler.newOrder( clientData, params );
      
       return 0;
   }

    /** 
     * Used for MultiLeg Place Permission. 
     * @param clientData
     * @param oMultiLegParams
     * @param oOrderparams
     */
    public final int PlaceMultiLegOrder( Object clientData, MultiLegParams oMultiLegParams, OrderParams oOrderparams ) {
        if(!adminflag) {
          oOrderparams.sAccountId = Acc;
          oOrderparams.sUserId = user1;
          bUserEnable = false;
      }
      
      if(!bUserEnable)
      {
          oOrderparams.sAccountId = Acc;
          oOrderparams.sUserId = user1;
       }
       currentClientData = clientData;
       nestHandler.newMultiLegOrder( clientData, oMultiLegParams, oOrderparams );
       return 0;
    }
    
    
    /** 
     * Requests the trade history for the given user.
     * @param clientData
     * @param sUserId
     * @param ex
     * @param fr
     * @param to
     * @param sUserMsg
     */
    public final int TradeHistory(Object clientData, String sUserId, String ex, String fr, String to, String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";

         if(!adminflag) {      
        sUserId = Acc;
        bUserEnable = false;
        }

        if(!bUserEnable) sUserId = Acc;
        currentClientData = clientData;
        Msg = sUserMsg;
        Suserid = sUserId;
        nestHandler.tradeHistory( clientData, sUserId, ex, fr, to, sUserMsg );
        return 0;
    }
    
    /** 
     * Requests the trade book.
     * @param clientData
     * @param sAccId
     * @param sUserMsg
     */
  public final int TradeBook(Object clientData, String sAccId,  String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";
        currentClientData = clientData;
        Msg = sUserMsg;
        Suserid = sAccId;
        nestHandler.tradeBook( clientData,sAccId, sUserMsg );
        return 0;
    }
    
    /** Requests positions for the account.
     * @param clientData 
     * @param accId User id to be passed in request
     * @param sExchSegment Exchange Segment
     * @param sTrdSymbol Trading Symbol
     * @param sProduct Position Type
     * @param sUserMsg User Message
     */
     public final int GetPositions(Object clientData, String accId, String sExchSegment, String sTrdSymbol, String sProduct, String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";

        if(!adminflag) {
          accId = Acc;
          bUserEnable = false;
       }

       if(!bUserEnable) accId = Acc;
       currentClientData = clientData;
       nestHandler.getPositions( clientData, accId, sExchSegment,  sTrdSymbol, sProduct, sUserMsg );
       return 0;
   }
        
    
    /** This API will  Retriev Limits For account.
     * @param clientData 
     * @param accId Account number
     * @param sUserMsg
     */
   public final int GetLimits(Object clientData, String accId, String sUserMsg) {
      if(!msgEnabled)
         sUserMsg = "NA";

      if(!adminflag) {
         accId = Acc;
         bUserEnable = false;
      }
      
      if(!bUserEnable) accId = Acc;
      currentClientData = clientData;
      nestHandler.getLimits(clientData, accId, sUserMsg);
      return 0;
   }

    /** This API will  Update Limits of Trading user
     * @param clientData 
     * @param accId Trading User Id
     * @param fund Amount
     * @param sUserMsg
     */
      public final int UpdateLimits(Object clientData, String accId,String fund, String sUserMsg) {
      if(!msgEnabled)
            sUserMsg = "NA";

      if(!adminflag) {
          accId = Acc;
          bUserEnable = false;
       }

       if(!bUserEnable) accId = Acc;
       currentClientData = clientData;
       nestHandler.updateLimits(clientData, accId, fund, sUserMsg);
       return 0;
     }
           public final int PositionConvrt (Object clientData,PositionParams oPositionParams, String sUserMsg) {
      if(!msgEnabled)
            sUserMsg = "NA";
      if(!adminflag) {
          oPositionParams.sAccountId = Acc;
          bUserEnable = false;
        
       }
       if(!bUserEnable)
       {
           oPositionParams.sAccountId = Acc;
        
        
       }
       
       currentClientData = clientData;
        nestHandler.convertPosition(clientData,oPositionParams, sUserMsg);
       return 0;
     }
     
    /** Requests the order report.
     * @param clientData 
     * @param sUserId
     * @param sExchange
     * @param FromDate
     * @param toDate
     * @param sUserMsg
     */
     public final int OrderReport(Object clientData, String sUserId, String sExchange, String FromDate, String toDate, String sUserMsg) {
        if(!msgEnabled)
            sUserMsg = "NA";
        
        if(!bUserEnable)
          sUserId = user1;

        currentClientData = clientData;
        nestHandler.orderReport(clientData, sUserId, sExchange, FromDate, toDate, sUserMsg);
        return 0;
    }
    
    /** 
     * Get Session Version
     * @param clientData
     */
    public final int Version( Object clientData ) {
        nestHandler.version( clientData );
        return 0;
    }
    
}
