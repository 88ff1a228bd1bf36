package com.app.fire.known.request.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Callback of VolleyRequest: onMySuccess gets the UTF-8 reply text, onMyError the failure.
 */
public abstract class VolleyInterface {

    public static Response.Listener<String> listener;
    public static Response.ErrorListener errorListener;

    /**
     * Callers pass the two static fields, which stay unset: the reply reaches onMySuccess and
     * onMyError through loadingListener and errorListener.
     */
    public VolleyInterface(Response.Listener<String> listener, Response.ErrorListener errorListener) {
    }

    public abstract void onMySuccess(String result);

    public abstract void onMyError(VolleyError error);

    public Response.Listener<String> loadingListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onMySuccess(response);
            }
        };
    }

    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onMyError(error);
            }
        };
    }
}
