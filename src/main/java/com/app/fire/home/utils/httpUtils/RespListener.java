package com.app.fire.home.utils.httpUtils;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Callback of GetRequest/PostRequest: getResp gets the reply as a JSON object, doFailed is called
 * when the request fails or the reply is not JSON.
 */
public abstract class RespListener {

    protected Context context;

    public RespListener(Activity context) {
        this.context = context;
    }

    public abstract void getResp(JSONObject obj);

    public abstract void doFailed();
}
