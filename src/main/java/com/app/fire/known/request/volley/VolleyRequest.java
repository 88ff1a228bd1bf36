/*
 * Builds string requests whose listeners forward to a VolleyInterface, tags them and adds them to
 * the queue from SingleRequestQueue. A GET or POST goes from RequestGet or RequestPost through add
 * into that queue. The reply comes back through parseNetworkResponse to onMySuccess, and a failure
 * goes to onMyError.
 */
package com.app.fire.known.request.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * String requests of RequestManage on the app's single queue, tagged with tag; replies are read
 * as UTF-8.
 */
public class VolleyRequest {

    public static void RequestGet(Context context, String url, String tag, VolleyInterface vif) {
        // GET passes null params, so getParams returns null and no form body is sent.
        add(context, tag, new Utf8StringRequest(Request.Method.GET, url, vif, null));
    }

    public static void RequestPost(Context context, String url, String tag, final Map<String, String> params,
            VolleyInterface vif) {
        add(context, tag, new Utf8StringRequest(Request.Method.POST, url, vif, params));
    }

    private static void add(Context context, String tag, StringRequest request) {
        // The tag is set before queueing, so RequestQueue.cancelAll with the same tag can drop the
        // request later.
        request.setTag(tag);
        SingleRequestQueue.getRequestQueue(context).add(request);
    }

    private static class Utf8StringRequest extends StringRequest {

        private final Map<String, String> params;

        Utf8StringRequest(int method, String url, VolleyInterface vif, Map<String, String> params) {
            super(method, url, vif.loadingListener(), vif.errorListener());
            this.params = params;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // The charset in the Content-Type header is ignored, and the bytes are always decoded
            // as UTF-8.
            return Response.success(new String(response.data, Charset.forName("UTF-8")),
                    HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
