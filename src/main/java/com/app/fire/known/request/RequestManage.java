/*
 * Wraps each backend endpoint in a method that sends a Volley GET or POST and turns the response
 * into an Android Handler message. Callers pass a parameter map and a Handler; most methods build
 * a query string from the map, and once the response arrives they post one Message whose what is 0
 * on success, the server's numeric code on a business error, or -1 on a network or parsing
 * failure. On success, obj carries a parsed model, list or fixed text. Most endpoints answer in a
 * code/msg/data envelope that parseCommonResult splits. The two user methods instead read
 * result/message keys directly. updateJibuData reports to no Handler and only records the upload
 * time in preferences.
 */
package com.app.fire.known.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.VolleyError;
import com.app.fire.known.model.ContactModel;
import com.app.fire.known.model.FvfaguiModel;
import com.app.fire.known.model.JibuCalendar;
import com.app.fire.known.model.PaihangModel;
import com.app.fire.known.model.PersonPaihangModel;
import com.app.fire.known.model.PersonRecordModel;
import com.app.fire.known.model.SafeTestModel;
import com.app.fire.known.model.VideoModel;
import com.app.fire.known.model.XFSchoolModel;
import com.app.fire.known.model.XiaofangUrlModel;
import com.app.fire.known.request.volley.VolleyInterface;
import com.app.fire.known.request.volley.VolleyRequest;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.known.utils.JSONUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RequestManage {

	/**
	 * Success code as text; compared against the response code's string form, so a JSON number 200
	 * and a string "200" both match.
	 */
	private static final String RESULT = "200";
	private Context context;

	/**
	 * Cached by getInstance; the public constructor can still create independent instances that
	 * bypass this cache.
	 */
	private static RequestManage requestManage;

	/**
	 * Runtime class name, used only as the log tag for response dumps and failures.
	 */
	private String TAG = this.getClass().getName();

	/**
	 * Keeps whatever Context it is given; getInstance passes the application context, so the
	 * cached instance does not pin an Activity.
	 */
	public RequestManage(Context context) {
		this.context = context;
	}

	/**
	 * Lazily creates the shared instance on first call; later calls ignore their context argument
	 * and return the first instance unchanged.
	 */
	public static RequestManage getInstance(Context context) {
		if (requestManage == null) {
			requestManage = new RequestManage(context.getApplicationContext());
		}
		return requestManage;
	}

	/**
	 * The DATING address already carries its query and is posted as-is, while every base that a
	 * method appends "?" and parameters to carries no query of its own.
	 */
	private String YIDIANTONG_DATING = "https://api.service.example/api/more/getCommenInfo.htm?uid=UID_PLACEHOLDER";
	private String YIDIANTONG_XIAOFANG_JIANGZUO = "https://api.service.example/api/more/getActiveByType.htm?uid=UID_PLACEHOLDER&type=0";
	private String YIDIANTONG_XIAOFANG_TIYAN = "https://api.service.example/api/more/getActiveByType.htm?uid=UID_PLACEHOLDER&type=1";
	private String YIDIANTING_FALVFAGUI = "https://api.service.example/api/more/getLawRules.htm";
	private String YIDIANTING_SAFETEST = "https://api.service.example/api/exam/getExamList.htm";
	private String YIDIANTING_XIAOFANG_CHECK = "https://api.service.example/api/more/getMoreInfo.htm";
	private String YIDIANTING_JIBU_CALANDAR = "https://api.service.example/api/more/stepCalendar.htm";
	private String YIDIANTING_CONTACT = "https://api.service.example/api/more/phoneBook.htm";
	private String YIDIANTING_TEAM_PAIMING = "https://api.service.example/api/more/teamRanksByType.htm";
	private String YIDIANTING_PERSON_PAIMING = "https://api.service.example/api/more/personRanksByType.htm";
	private String YIDIANTING_PK = "https://api.service.example/api/more/stepPkToUid.htm";
	private String YIDIANTING_PERSON_RECORD = "https://api.service.example/api/more/getTodayUsteps.htm";
	private String YIDIANTING_XIAOFANGXUETANG = "https://api.service.example/api/news/getSchoolArticles.htm";
	private String YIDIANTING_UPDATE_JIBU = "https://api.service.example/api/more/updateUstep.htm";
	private String YIDIANTING_VIDEOLIST = "https://api.service.example/api/news/getVideoList.htm";

	/**
	 * Posts the map to the DATING address and reads the flat result/message envelope rather than
	 * the code/msg/data one; success yields what 0 with a null obj.
	 */
	public void userLogin(final Map<String, String> map,
			final Handler handler) {

		// Obtained before the request so the success callback can fill and send it; the error
		// callback obtains its own message instead.
		final Message msg = handler.obtainMessage();
		VolleyRequest.RequestPost(context, YIDIANTONG_DATING,
				"yidiantong_dating", map, new VolleyInterface(
						VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {

						JSONObject jObject;
						try {
							jObject = new JSONObject(result);
							// getString throws if "result" is absent, which lands in the catch
							// below and reports -1.
							String resultCode = jObject.getString("result");
							if (RESULT.equals(resultCode)) {
								msg.obj = null;
								msg.what = 0;
							} else {
								if (!jObject.isNull("message")) {
									msg.obj = jObject.getString("message");
								}
								// A non-200 code becomes what, e.g. "401" gives 401; a non-numeric
								// code makes valueOf throw, so the catch overwrites what with -1
								// and obj with the failure text.
								msg.what = Integer.valueOf(resultCode);
							}
						} catch (Exception e) {
							// Any parse or conversion failure is reported the same way as a
							// network error: what -1 plus the fixed failure text.
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						// Sent exactly once per response, whichever branch filled it.
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						// Network failures get a freshly obtained message carrying the same -1 and
						// failure text as a parse error, so callers cannot tell them apart by
						// what.
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * Same request and handling as userLogin against the same address, except that the raw
	 * response is logged before parsing.
	 */
	public void userInfo(final Map<String, String> map,
			final Handler handler) {

		final Message msg = handler.obtainMessage();
		VolleyRequest.RequestPost(context, YIDIANTONG_DATING,
				"volley_post_userinfo", map, new VolleyInterface(
						VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						JSONObject jObject;
						try {
							jObject = new JSONObject(result);
							String resultCode = jObject.getString("result");
							if (RESULT.equals(resultCode)) {
								msg.obj = null;
								msg.what = 0;
							} else {
								if (!jObject.isNull("message")) {
									msg.obj = jObject.getString("message");
								}
								msg.what = Integer.valueOf(resultCode);
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the check endpoint with the map as query parameters and delivers a single
	 * XiaofangUrlModel parsed from the data field.
	 */
	public void xiaofangCheck(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		// Each entry is appended as key=value&, so {a=1,b=2} gives base?a=1&b=2& with a trailing
		// '&', and an empty map gives base? alone; order follows the map's iteration order.
		String url = YIDIANTING_XIAOFANG_CHECK + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			// Keys and values are concatenated without URL encoding, so any value containing '&',
			// '=' or spaces changes the query as sent.
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "yidianting_xiaofang_check",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							// Envelope slots: 0 is code, 1 is msg, 2 is data as a string; any
							// absent field is null.
							Object[] objects = parseCommonResult(result);
							// If the envelope lacked a code, objects[0] is null and toString
							// throws, so the catch reports -1; likewise a null data slot fails at
							// objects[2].toString().
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil
										.instance()
										.parseJSONToObject(
												objects[2].toString(),
												XiaofangUrlModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								// On a business error obj keeps the server's msg when present,
								// otherwise stays null.
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the law-rules list and delivers a List of FvfaguiModel parsed from the data array.
	 */
	public void falvfaGui(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_FALVFAGUI + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_FALVFAGUI",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								// The anonymous TypeToken subclass captures the generic List
								// element type, which a plain class literal cannot express for
								// Gson.
								msg.obj = JSONUtil.instance().parseJSONList(
										objects[2].toString(),
										new TypeToken<List<FvfaguiModel>>() {
										}.getType());
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the exam list and delivers one SafeTestModel built from the whole data object.
	 */
	public void safeTest(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_SAFETEST + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_SAFETEST",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										SafeTestModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the video list and delivers one VideoModel built from the whole data object.
	 */
	public void videoList(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_VIDEOLIST + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_VIDEOLIST",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										VideoModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the step calendar and delivers one JibuCalendar built from the data object.
	 */
	public void jibuCalendar(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_JIBU_CALANDAR + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_JIBU_CALANDAR",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										JibuCalendar.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the team ranking and delivers only the "list" array inside data, as a List of
	 * PaihangModel.
	 */
	public void teamPaiming(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_TEAM_PAIMING + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_JIBU_CALANDAR",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								// data is reparsed as an object here; a missing "list" key makes
								// getString throw, which reports -1.
								JSONObject jsonObject = new JSONObject(
										objects[2].toString());
								msg.obj = JSONUtil
										.instance()
										.parseJSONList(
												jsonObject.getString("list"),
												new TypeToken<List<PaihangModel>>() {
												}.getType());
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the personal ranking and delivers one PersonPaihangModel built from data.
	 */
	public void personPaiming(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_PERSON_PAIMING + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_PERSON_PAIMING",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										PersonPaihangModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * Sends a PK request; success delivers a fixed confirmation text instead of parsed data, and
	 * the response is not logged.
	 */
	public void pk(Map<String, String> map, final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_PK + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}
		// The parameters travel twice, both in the built query string and as the POST map.
		VolleyRequest.RequestPost(context, url, "YIDIANTING_PK", map,
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								// Callers can show obj directly on what 0, since it is always this
								// text for success.
								msg.obj = "发起PK成功";
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs the phone book and delivers one ContactModel built from data.
	 */
	public void contact(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_CONTACT + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_CONTACT",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance()
										.parseJSONToObject(
												objects[2].toString(),
												ContactModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs school articles and delivers one XFSchoolModel parsed from the whole data object.
	 */
	public void xiaofangSchool(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_XIAOFANGXUETANG + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_XIAOFANGXUETANG",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								JSONObject jObject = new JSONObject(objects[2]
										.toString());
								// Requires an "articleList" key in data; if it is absent getString
								// throws and the call reports -1 even though the model parse below
								// would not run.
								String articleList = jObject
										.getString("articleList");
								// The model is built from the full data string, not from the
								// extracted article list.
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										XFSchoolModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * Uploads step data with no Handler; the caller gets no result, and only a successful code
	 * leaves a trace in preferences.
	 */
	public void updateJibuData(Map<String, String> map) {
		String url = YIDIANTING_UPDATE_JIBU + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}
		// Like pk, the map is both appended to the URL and sent as the POST body.
		VolleyRequest.RequestPost(context, url, "YIDIANTING_UPDATE_JIBU", map,
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								// Stores the current epoch milliseconds under last_steps_upload
								// only when the code equals the success value; other codes and
								// parse failures leave the stored time unchanged.
								AppPreferences.instance(context).putLong(
										"last_steps_upload",
										System.currentTimeMillis());
							}
						} catch (Exception e) {
						}
					}

					// Network failures are only logged; nothing is retried or stored.
					@Override
					public void onMyError(VolleyError error) {
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * GETs today's step record and delivers one PersonRecordModel built from data.
	 */
	public void personRecord(Map<String, String> map,
			final Handler handler) {
		final Message msg = handler.obtainMessage();
		String url = YIDIANTING_PERSON_RECORD + "?";
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		for (Map.Entry<String, String> e : entrySet) {
			url += e.getKey() + "=" + e.getValue() + "&";
		}

		VolleyRequest.RequestGet(context, url, "YIDIANTING_PERSON_RECORD",
				new VolleyInterface(VolleyInterface.listener,
						VolleyInterface.errorListener) {

					@Override
					public void onMySuccess(String result) {
						Log.e(TAG, result);
						try {
							Object[] objects = parseCommonResult(result);
							if (RESULT.equals(objects[0].toString())) {
								msg.obj = JSONUtil.instance().parseJSONToObject(
										objects[2].toString(),
										PersonRecordModel.class);
								msg.what = 0;
							} else {
								if (objects[1] != null) {
									msg.obj = objects[1];
								}
								msg.what = Integer.valueOf(objects[0].toString());
							}
						} catch (Exception e) {
							msg.obj = "数据请求失败";
							msg.what = -1;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onMyError(VolleyError error) {
						Message msg = handler.obtainMessage();
						msg.obj = "数据请求失败";
						msg.what = -1;
						handler.sendMessage(msg);
						Log.e(TAG, "项目查询失败");
					}
				});
	}

	/**
	 * Splits a code/msg/data response into a fixed three-slot array shared by every envelope-based
	 * callback.
	 */
	private Object[] parseCommonResult(String result) {
		// Always length 3, so callers may index 0 to 2 without bounds checks; unset slots remain
		// null.
		Object[] objs = new Object[3];
		try {
			JSONObject object = new JSONObject(result);
			if (!object.isNull("code")) {
				// Kept as whatever JSON type the server sent (e.g. Integer or String); callers
				// compare through toString.
				objs[0] = object.get("code");
			}
			if (!object.isNull("msg")) {
				objs[1] = object.get("msg");
			}
			if (!object.isNull("data")) {
				// getString renders an object or array as its JSON text, which callers then parse
				// again into models or lists.
				objs[2] = object.getString("data");
			}
		} catch (Exception e) {
			// Invalid JSON is logged and swallowed here, so callers receive an all-null array and
			// fail on objects[0].toString().
			e.printStackTrace();
			Log.e(TAG, "解析公共头部信息异常");
		}
		// Returns the partly filled array even after a parse error; null checks are left to each
		// caller.
		return objs;
	}
}
