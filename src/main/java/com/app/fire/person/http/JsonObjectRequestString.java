/*
 * A Volley request that sends an optional JSON body as UTF-8, parses the reply bytes as UTF-8 into
 * a JSONObject together with cache headers from the response, and hands that object to the String
 * listener by turning it back into text. A reply that is not a JSON object becomes a ParseError
 * for the error listener.
 */
package com.app.fire.person.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a JSON object as the body; the UTF-8 JSON reply is parsed to a JSONObject and handed to
 * the listener as its text.
 */
public class JsonObjectRequestString extends Request<JSONObject> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Response.Listener<String> listener;
    private final String requestBody;

    public JsonObjectRequestString(int method, String url, JSONObject jsonRequest,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // A null jsonRequest leaves the body null, so getBody returns null and no body is sent.
        this.requestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(UTF_8);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(new String(response.data, UTF_8)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response.toString());
    }
}
