package com.fenletia.app.android.network;

/**
 * 请求常量
 */


public class ReqOperations {


	//核对服务器版本
	public final static String VER_CHECK = "ver_check";
	
	
	/** App请求数据时，进行校验的token与服务器共同约定的静态串 */
	public static String APP_TOKEN="YOUR_APP_TOKEN";

	/** 前端，当服务器返回的为空时，为successd */
	public static String SUCCSEED = "successd";

	/** 前端，当token过期时，为tokenExpired */
	public static String TOKEN_EXPIRED = "tokenExpired";

	/** 前端，当响应码表示格式错误时，为resolveError */
	public static String RESOLVE_ERROR = "resolveError";
	/** 前端，当请求发生异常，连接超时或无网络时，为socketTimeOut */
	public static String SOCKET_TIME_OUT="socketTimeOut";
	/** 当请求发生异常，服务器繁忙时 */
	public static String SEVER_BUSY="serverBusy";


}
