package com.app.fire.home.utils.httpUtils;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET whose UTF-8 JSON reply goes to RespListener.getResp; errors and non-JSON replies go to
 * doFailed. PostRequest reuses the reply handling.
 */
public class GetRequest extends Request<JSONObject> {

    private RespListener listener;

    public GetRequest(Activity context, String url, RespListener listener) {
        this(Method.GET, url, listener);
    }

    protected GetRequest(int method, String url, final RespListener listener) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.doFailed();
            }
        });
        this.listener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject obj = new JSONObject(new String(response.data, "UTF-8"));
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.getResp(response);
    }
}
