/*
 * Gathers fixed values shared across the library: buffer sizes, callback and request type codes,
 * status and error texts, exchange segment names and short exchange codes, login states and order
 * type codes. Nothing here is computed or changed at run time. Several groups reuse the same
 * numbers, so a value's meaning depends on which group the caller is matching.
 */
package com.cyvitia.nestq.constants;

public class NestQConstants 
{
	/*
	 * Sizes of the MAX values
	 */
 
	public static final int SCRIPMASTER_SIZE 			= 89;
	public static final int SECURITY_DATA_SIZE 			= 218;
	/**
	 * 315619200 seconds is 3653 days of 86400 seconds each, that is ten 365-day years plus three
	 * leap days.
	 */
	public static final long TEN_YEARS_IN_SECONDS     	= 315619200;
	public static final int NSE_SENSEX_BUFFER			= 72;
	
	
	
	/*
	 * Sections for Quot
	 */
	public static final int QUOTES                      = 0;
	/**
	 * Shares -1 with QUOTES_ERROR further down, and QUOTES shares 0 with SYMBOL_NAMES, so a bare
	 * code cannot tell these groups apart; the context being checked decides which name applies.
	 */
	public static final int API_ERROR                   = -1;
		
	/*
	 * Types for passing callback
	 */
	public static final int SYMBOL_NAMES                = 0;
	/**
	 * Callback type codes run without gaps from SYMBOL_NAMES at 0 up to MARKET_STATUS at 10.
	 */
	public static final int TOUCHLINE_INFO              = 1;
	public static final int SENSEX_INFO                 = 2;
	public static final int LOG_MESSAGE                 = 3;
	public static final int EXCHANGE_TIME               = 4;
	public static final int NEW_SCRIP_ADDED             = 5;
	public static final int ROTH_LOG_MESSAGE            = 6;
	public static final int IS_ALIVE                    = 7;
	public static final int MRV_MRKTWATCH               = 8;
	public static final int NO_SCRIPS_FOUND             = 9;
	public static final int MARKET_STATUS               = 10;
	
	/**
	 * Kept as the string "7" rather than an int, so it must be compared with equals against a
	 * string code, not with ==.
	 */
	public static final String API_NO_DATA				=	"7";
	
	

	/**
	 * Request codes from here run without gaps from 461 to 481, then jump to 602 and 900. The
	 * MBO/MBP codes come in pairs where the unsubscribe code is the subscribe code plus one, for
	 * example NSE at 465 and 466.
	 */
	public static final int CLIENT_DISCONNECTION        = 461;
	
	public static final int PORTFOLIO_NAMES             = 462;
	public static final int CHANGE_MARKET_WATCH         = 463;
	public static final int MRV_TOUCHLINE_INFO          = 464;
	
	
	public static final int NSE_MBO_MBP_INFO            = 465;
	public static final int UNSUB_NSE_MBO_MBP_INFO      = 466;
	public static final int BSE_MBO_MBP_INFO            = 467;
	public static final int UNSUB_BSE_MBO_MBP_INFO      = 468;
	public static final int NSE_FO_MBO_MBP_INFO         = 469;
	public static final int UNSUB_NSE_FO_MBO_MBP_INFO   = 470;
	public static final int NCX_FO_MBO_MBP_INFO         = 471;
	public static final int UNSUB_NCX_FO_MBO_MBP_INFO   = 472;
	public static final int MCX_FO_MBO_MBP_INFO         = 473;
	public static final int UNSUB_MCX_FO_MBO_MBP_INFO   = 474;
	public static final int CFO_MBO_MBP_INFO            = 475;
	public static final int UNSUB_CFO_MBO_MBP_INFO      = 476;
	
	public static final int SUB_ALL_ACROSS_EXCHANGE     = 477;
	public static final int SUB_ALL_GIVEN_TOKENS        = 478;
	public static final int UN_SUB_ALL_ACROSS_EXCHANGE  = 479;
	public static final int UN_SUB_ALL_GIVEN_TOKENS     = 480;
	public static final int SEARCH_TOKENS               = 481;
	public static final int NSE_FO_NEXUS_GET_CONTRACTS  = 602;
	public static final int NSE_FO_LT_RATE_NOT_AVAILABLE = 900;
	
	public static final int QUOTES_ERROR                = -1;
	
	/*
	 * Strings used for Status
	 */
		
	public final static String BAD_INPUT             =      "AccountId Not Given";
	public final static String NO_DATA               =      "No Scrips Found";
	public final static String MSG_FAILURE           =      "Response Not Obtained";
	/*
	 * Message in the case of Cross Login
	 */
	public final static String ALREADY_LOGGED_IN     =      "This User Has Already Logged In";
	public final static String INVALID_SCRIP_FOUND   =      "Invalid Scrips Found";
	
	
	
	/*
	 * Exchange segment names
	 */
		
	public static final String EXCHANGE_NEWEDGE      =     "new_edge";
	/**
	 * Segment names are lower case with an underscore, while EXCHANGE_1 to EXCHANGE_6 below hold
	 * three-letter upper-case codes; the two sets are different strings and are not
	 * interchangeable.
	 */
	public static final String EXCHANGE_NSE          =     "nse_cm";
	public static final String EXCHANGE_BSE          =     "bse_cm";
	public static final String EXCHANGE_NSE_FO       =     "nse_fo";
	public static final String EXCHANGE_NCX_FO       =     "ncx_fo";
	public static final String EXCHANGE_MCX_FO       =     "mcx_fo";
	public static final String EXCH_SEG_CDE_FO	   =	"cde_fo";

	public static final String	EXCHANGE_1	     =	"NSE";	     /*[ NSE ]*/
	public static final String	EXCHANGE_2	     =	"BSE";	     /*[ BSE ]*/
	public static final String	EXCHANGE_3	     =	"NFO";	     /*[ NFO ]*/
	public static final String	EXCHANGE_4	     =	"NCX";	     /*[ NCX ]*/
	public static final String	EXCHANGE_5	     =	"MCX";	     /*[ MCX ]*/
	public static final String  EXCHANGE_6       =  "CFO";       /*[ CFO ]*/
  
	public static final String	MARKET_WATCH     =	"MW";
	
	public static final String BSE_SENSEX_VALUE  =  "SENSEX";
	/**
	 * NSE_SENSEX_VALUE and NSE_SENSEX hold the same text, whereas the BSE pair differ, "SENSEX"
	 * against "INDEX".
	 */
	public static final String NSE_SENSEX_VALUE  =  "S&P CNX Nifty";
	public static final String BSE_SENSEX        =  "INDEX";
	public static final String NSE_SENSEX        =  "S&P CNX Nifty";
	
	/**
	 * A fixed two-character carriage-return and line-feed ending that does not follow the host
	 * platform's line separator.
	 */
	public static final String NEW_LINE              =    "\r\n";

	public static final int	MNM_USER			=		31003; 
	public static final String USER_ACCESS_TYPE			=		"JAPI";
	
	/* NLM Error Messages	*/
	public static final String NLM_NO_PRODUCT			= 		"No Product";	
	public static final String NLM_NO_LICENSE			= 		"No License";	
	public static final String NLM_NO_CUSTOMER			= 		"Customer Name Does Not Exist";	
	public static final String NLM_NO_REGISTRATION		= 		"No Registration";	
	public static final String NLM_LICENSE_EXPIRED		= 		"License Expired";
	
	/**
	 * Login states are byte codes 0 to 7. LOGIN_SUCCESSFUL_BEFORE_NLM, at 7, is numbered after
	 * LOGGED_OUT rather than beside the other success states.
	 */
	public static final byte NOT_LOGIN 						   = 0;
	public static final byte LOGIN_FAILED_IN_NLM 			   = 1;
	public static final byte LOGIN_SUCCESSFUL_IN_NLM 		   = 2;
	public static final byte LOGIN_RESPONSE_NOT_RECEIVED 	   = 3;
	public static final byte LOGIN_FAILED               	   = 4;
	public static final byte LOGIN_SUCCESSFUL          		   = 5;
	public static final byte LOGGED_OUT   						= 6;
	public static final byte LOGIN_SUCCESSFUL_BEFORE_NLM   = 7;
	/**
	 * Multi-leg order types.
	 */
	public static final String ORDER_TYPE_SP            =  "SP";
	/**
	 * The example client sets ORDER_TYPE_TWO_L or ORDER_TYPE_THREE_L on OrderParams.sOrderType
	 * before placing each multi-leg order.
	 */
	public static final String ORDER_TYPE_TWO_L          =  "2L";
	public static final String ORDER_TYPE_THREE_L        =  "3L";
	public static final String ORDER_TYPE_STOP_LOSS_MKT  =  "SL-M";
	public static final String ORDER_TYPE_STOP_LOSS_LIMIT=  "SL";
	public static final String ORDER_REPORT_FILL=  "fill";
}
