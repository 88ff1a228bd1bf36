/*
 * Holds the server's base address and the full endpoint URLs the app calls. Each URL is a constant
 * built by appending a path to REQUEST_HOST when the class loads.
 */
package com.app.fire.person.http;

public class RequestUrl {

	private final static String REQUEST_HOST = "https://api.fireapp.example";

	
	/**
	 * Same number as HTTP OK.
	 */
	public final static int SUCCESS_CODE = 200;
	/**
	 * Endpoints are grouped under /api/user, /api/userSet, /api/collect, /api/news and
	 * /api/userSnap, and each ends in .htm.
	 */
	public final static String LOGIN = REQUEST_HOST
			+ "/api/user/login.htm";
	public final static String REGISTER = REQUEST_HOST
			+ "/api/user/doRegister.htm";
	public final static String SEND_CODE = REQUEST_HOST
			+ "/api/user/getUnumByPhone.htm";
	public final static String CHECK_CODE = REQUEST_HOST
			+ "/api/user/resetPassword.htm";
	public final static String RESURE_PWD = REQUEST_HOST
			+ "/api/user/doResetPassword.htm";
	public final static String UPGRADE = REQUEST_HOST
			+ "/api/user/getVersion.htm";
	public final static String COLLECTION = REQUEST_HOST
			+ "/api/collect/getCollectList.htm";
	public final static String ARTICLE_DETAIL = REQUEST_HOST
			+ "/api/news/getArticleInfo.htm";
	public final static String MY_DATA = REQUEST_HOST
			+ "/api/userSet/mySetDetail.htm";
	public final static String UPDATE_USER = REQUEST_HOST
			+ "/api/userSet/editMySet.htm";
	public final static String HELP_SETTING = REQUEST_HOST
			+ "/api/userSet/getUserSet.htm";
	/**
	 * Same string as UPDATE_CONTACT.
	 */
	public final static String EMERGENCY_CONTACT = REQUEST_HOST
			+ "/api/userSet/editUserContacts.htm";
	public final static String USER_DETAIL = REQUEST_HOST
			+ "/api/user/getUserDetail.htm";
	public final static String UPDATE_USERDATA = REQUEST_HOST
			+ "/api/user/editUserDetail.htm";
	public final static String MY_QUICKPIX = REQUEST_HOST
			+ "/api/userSnap/getSnapList.htm";
	/**
	 * The only endpoint outside the /api path.
	 */
	public final static String UPLOAD_FILE = REQUEST_HOST
			+ "/upload.htm";
	public final static String ADD_CONTACT = REQUEST_HOST
			+ "/api/userSet/saveUserContacts.htm";
	public final static String UPDATE_CONTACT = REQUEST_HOST
			+ "/api/userSet/editUserContacts.htm";
	public final static String DEL_CONTACT = REQUEST_HOST
			+ "/api/userSet/deleteUserContact.htm";
	public final static String ADD_TEMPLETS = REQUEST_HOST
			+ "/api/userSet/saveTemplet.htm";
	public final static String FEEDBACK = REQUEST_HOST
			+ "/api/user/addQueBack.htm";
	public final static String DEL_COLLECT = REQUEST_HOST
			+ "/api/collect/deleteCollect.htm";
	public final static String LOGOUT = REQUEST_HOST
			+ "/api/user/logout.htm";
}
