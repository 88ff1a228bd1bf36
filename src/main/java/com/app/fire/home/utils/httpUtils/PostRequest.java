package com.app.fire.home.utils.httpUtils;

import android.app.Activity;

import java.io.IOException;

/**
 * POST of PostParams: a UTF-8 form when it holds no file, otherwise multipart/form-data with the
 * text values as fields and each file as a part under its key.
 */
public class PostRequest extends GetRequest {

    private static final String BOUNDARY = "----PostRequestBoundary7MA4YWxkTrZu0gW";
    private PostParams params;

    public PostRequest(Activity context, PostParams params, String url, RespListener listener) {
        super(Method.POST, url, listener);
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        if (!params.hasFiles()) {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        try {
            if (!params.hasFiles()) {
                return params.bindUrl().getBytes("UTF-8");
            }
            return params.toMultipart(BOUNDARY);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
