/*
 * Sends POST requests through Volley whose body is a JSON object built from a BaseRequest's
 * parameters, and routes each result to a BaseResponse. requestByJson checks connectivity first,
 * then builds the request with putParam and enqueues it on a request queue shared by all
 * instances. syncRequest uses the same builder but runs the call on the caller's thread through a
 * shared BasicNetwork. Requests carry the BaseRequest's tag, so cancel can drop them by tag.
 */
package com.app.fire.person.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNetworkCore {

    private static final String DEFAULT_CACHE_DIR = "volley";
	private static final String COOKIES_HEADER = "Set-Cookie";
	public static final String X_AUTH_TOKEN = "x-auth-token";
	private Context mContext;
	/**
	 * Static, so the first constructed instance creates the queue from its context and every later
	 * instance reuses it.
	 */
	static RequestQueue mRequestQueue;
	/**
	 * Shared by all instances, created once over a HurlStack, and used only by syncRequest.
	 */
	private  static Network network;

	@SuppressLint("InlinedApi")
	public CustomNetworkCore(Context context) {
		this.mContext = context;
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(context);
		}
		if (network == null) {

			try {

				String packageName = mContext.getPackageName();
				PackageInfo info = mContext.getPackageManager().getPackageInfo(packageName, 0);
				String userAgent = packageName + "/" + info.versionCode;
			} catch (PackageManager.NameNotFoundException e) {

			}
			
			
			HttpStack stack = new HurlStack();
			network = new BasicNetwork(stack);
		}
	}

	public void requestByFormData() {

	}

	/**
	 * When no connection is reported, the caller's error callback runs at once on the calling
	 * thread. It gets a VolleyError whose response has status ErrorCode.NOT_NETWORK (404) and a
	 * JSON body holding that code and a message, which ErrorCode.getErrorMsg turns into the
	 * check-network text. Otherwise results reach the caller later through Volley's delivery and a
	 * forwarding listener.
	 */
	public void requestByJson(final BaseRequest request, final BaseResponse responese) {
		if (!isNetworkAvailable(mContext)) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("code", ErrorCode.NOT_NETWORK);
				obj.put("message", "没有网络连接");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NetworkResponse applicationNetworkResponse = new NetworkResponse(ErrorCode.NOT_NETWORK, obj.toString()
					.getBytes(), new HashMap<String, String>(), false);
			VolleyError error = new VolleyError(applicationNetworkResponse);
			responese.onErrorResponse(error);
		} else {
			BaseResponse listener = new BaseResponse() {
				int retryCount = 0;

				@Override
				public void onErrorResponse(VolleyError error) {
					

					
					responese.onErrorResponse(error);

				}

				@Override
				public void onResponse(String response) {
					
					responese.onResponse(response);
				}
			};

			
			// putParam returns null only after it has already reported a parameter error to the
			// listener, so nothing is queued then.
			JsonObjectRequestString req = putParam(request, listener);
			if (req != null) {
				 mRequestQueue.add(req);
			}
		}

	}

	/**
	 * Cancels every queued or in-flight request whose tag equals the given one; Volley delivers no
	 * callback for a cancelled request.
	 */
	public void cancel(String tag) {
		mRequestQueue.cancelAll(tag);
	}

	/**
	 * Copies each map entry into a JSON object as a string value. It then builds a POST to the
	 * request's URL that uses the same listener for both success and error, tagged with the
	 * request's tag.
	 */
	private JsonObjectRequestString putParam(BaseRequest request, final BaseResponse responese) {

		JSONObject params = new JSONObject();
		Map<String, String> paramMap = request.getParams();

		if (paramMap != null) {
			try {
				for (Map.Entry<String, String> entry : paramMap.entrySet()) {
					String key = entry.getKey();

					Object value = entry.getValue();

					
					params.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		JsonObjectRequestString jsonObjectRequest = null;

		if (params == null) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("code", ErrorCode.ERROR_PARAMS);
				obj.put("message", "参数错误");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NetworkResponse applicationNetworkResponse = new NetworkResponse(500, obj.toString().getBytes(),
					new HashMap<String, String>(), false);
			VolleyError error = new VolleyError(applicationNetworkResponse);
			responese.onErrorResponse(error);

		} else {
			jsonObjectRequest = new JsonObjectRequestString(Request.Method.POST, request.getUrl(), params, responese,
					responese) {

				// Headers come from getHeader, which returns a new empty map, so no extra headers
				// are added.
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					return CustomNetworkCore.this.getHeader();

				}
			};
			jsonObjectRequest.setTag(request.getTag());

			// The initial timeout is 10 s, with up to 3 retries. With multiplier 1.0 Volley adds
			// the current timeout to itself on each retry, giving attempts of 10, 20, 40 and 80 s.
			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
		}
		return jsonObjectRequest;

	}

	/**
	 * Runs the whole request on the calling thread, so it must not be called on the main thread.
	 * It sleeps 5000 ms, performs the HTTP call through the shared network, parses the reply and
	 * calls the listener directly. A request cancelled before the call, or a not-modified reply
	 * that was already delivered, produces no callback. Any VolleyError thrown by the network goes
	 * to onErrorResponse.
	 */
	public void syncRequest(BaseRequest mReq, final BaseResponse responese) {
		JsonObjectRequestString mRequest = putParam(mReq, responese);
		JSONObject obj = null;
		try {
			if (mRequest != null) {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				mRequest.addMarker("network-queue-take");
				if (mRequest.isCanceled()) {
					return;
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					TrafficStats.setThreadStatsTag(mRequest.getTrafficStatsTag());
				}
				NetworkResponse networkResponse = network.performRequest(mRequest);
				mRequest.addMarker("network-http-complete");

				if (networkResponse.notModified && mRequest.hasHadResponseDelivered()) {
					return;
				}
				Response<?> response = mRequest.parseNetworkResponse(networkResponse);
				mRequest.addMarker("network-parse-complete");
				mRequest.markDelivered();
				if (response.isSuccess()) {
					// The parsed result is handed over as text via String.valueOf.
					responese.onResponse(String.valueOf(response.result));
				} else {
					responese.onErrorResponse(response.error);
				}
				obj = (JSONObject) response.result;
			}

		} catch (VolleyError volleyError) {
			responese.onErrorResponse(volleyError);
		}

	}

	private Map<String, String> getHeader() {

		HashMap<String, String> head = new HashMap<String, String>();
		return head;
	}

	/**
	 * Returns true as soon as any network entry reports CONNECTED; a null list, or no connected
	 * entry, gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] infos = manager.getAllNetworkInfo();
		if (infos != null) {
			for (int i = 0; i < infos.length; i++) {
				if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

}
