/*
 * Defines numeric error codes shared by server replies and locally built errors, and turns a
 * VolleyError or JSON error text into a user-facing Chinese message. Both getErrorMsg overloads
 * reduce their input to a JSON object and pass it to getString, which maps its "code" field to a
 * fixed message.
 */
package com.app.fire.person.http;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCode {
	
	/**
	 * Also used as the HTTP status of the synthetic no-network response built in
	 * CustomNetworkCore.
	 */
	public static final int 	NOT_NETWORK							=	404;
	public static final int ERROR_PARAMS = 2001;
	public static final int ERR_UNKNOWN_EXCEPTION	= 	700;
	public static final int ERR_PARAM_EMPTY			= 	701;
	public static final int ERR_PARAM_INVALID		= 	702;
	
	public static final int ERR_EMAIL_EMPTY			= 	721;
	public static final int ERR_EMAIL_FORMAT		= 	722;
	public static final int ERR_EMAIL_DUPLICATE		= 	723;
	public static final int ERR_PASSWORD_EMPTY		= 	731;
	public static final int ERR_USERNAME_EMPTY		= 	741;
	public static final int ERR_API_NOTFOUND		= 	1001;
	public static final int ERR_API_DENIED			= 	1002;
	public static final int ERR_API_UNAUTHENTICATED	= 	1003;
	
	public static final int ERR_ACCOUNT_NOTFOUND	= 	1011;
	public static final int ERR_ACCOUNT_DISABLED	= 	1012;
	public static final int ERR_ACCOUNT_LOGIN	= 	1013;
	
	public static final int ERR_VCODE_CREATE		= 	1101;
	public static final int ERR_VCODE_EMPTY			= 	1102;
	public static final int ERR_VCODE_USED			= 	1103;
	public static final int ERR_VCODE_WRONG			= 	1104;
	public static final int ERR_VCODE_EXPIRED		= 	1105;
	
	public static final int ERR_VCODE_EXIST			= 	1106;
	

	/**
	 * Parses the error's response body as JSON. When there is no response, no body, or the body is
	 * not valid JSON, it returns an object holding only a code. That code is NOT_NETWORK when
	 * there was no response at all, otherwise ERR_UNKNOWN_EXCEPTION. For example, an error with no
	 * networkResponse yields code 404 and, through getString, the check-network message.
	 */
	public static JSONObject getJsonObject(VolleyError error) {

		JSONObject jsonObject = null;
		if (error.networkResponse != null) {
			if (null != error.networkResponse.data) {
				try {
					jsonObject = new JSONObject(new String(error.networkResponse.data));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (jsonObject == null) {
			jsonObject = new JSONObject();
			try {
				jsonObject.put("code", error.networkResponse == null ? NOT_NETWORK : ERR_UNKNOWN_EXCEPTION);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}
	/**
	 * Text that is not a JSON object yields the fixed unknown-error message instead of throwing.
	 */
	public static String getErrorMsg(String error){
		JSONObject jsonObject;
		String strError = null;
		try {
			jsonObject = new JSONObject(error);
			strError = getString(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			strError = "未知错误";
		}
		return strError;
	}
	public static String getErrorMsg(VolleyError error) {

		JSONObject msg = getJsonObject(error);
		return getString(msg);
	}

	/**
	 * A missing "code" reads as 0 and a missing "message" as an empty string. Each listed code
	 * replaces the message with its fixed text, so a known code overrides whatever message the
	 * server sent. Any other code, including 0, keeps the server's own message.
	 */
	private static String getString(JSONObject msg) {
		int errorCode = msg.optInt("code");
		String strError = msg.optString("message");

		switch (errorCode) {
		case NOT_NETWORK:
			strError = "请检查网络是否正常";
			break;
		case ERR_UNKNOWN_EXCEPTION:
			strError = "后台未知异常错误";
			break;
		case ERR_PARAM_EMPTY:
			strError = "传入参数为空";
			break;
		case ERR_PARAM_INVALID:
			strError = "传入参数非法";
			break;
		case ERR_EMAIL_EMPTY:
			strError = "邮件地址为空";
			break;
		case ERR_EMAIL_FORMAT:
			strError = "邮件地址不合规范";
			break;
		case ERR_EMAIL_DUPLICATE:
			strError = "邮件地址已经存在";
			break;
		case ERR_PASSWORD_EMPTY:
			strError = "密码为空";
			break;
		case ERR_USERNAME_EMPTY:
			strError = "用户名为空";
			break;
		case ERR_API_NOTFOUND:
			strError = "用户调用的服务API入口不存在";
			break;
		case ERR_API_DENIED:
			strError = "用户没有权限调用指定的API服务";
			break;
		case ERR_API_UNAUTHENTICATED:
			strError = "请重新登录";
			break;
		case ERR_ACCOUNT_NOTFOUND:
			strError = "账号不存在";
			break;
		case ERR_ACCOUNT_DISABLED:
			strError = "账号被禁用";
			break;
		case ERR_ACCOUNT_LOGIN:
			strError = "用户名／密码不匹配";
			break;
		case ERR_VCODE_CREATE:
			strError = "创建验证码失败";
			break;
		case ERR_VCODE_EMPTY:
			strError = "验证码为空";
			break;
		case ERR_VCODE_USED:
			strError = "验证码已经被使用";
			break;
		case ERR_VCODE_WRONG:
			strError = "验证码错误";
			break;
		case ERR_VCODE_EXPIRED:
			strError = "验证码过期";
			break;
		case ERR_VCODE_EXIST:
			strError = "在过去60秒曾经发送过验证码";
			break;
		case ERROR_PARAMS:
			strError = "参数错误";
			break;

		default:
			break;
		}
		return strError;
	}
}
