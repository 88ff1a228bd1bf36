package com.app.fire.home.utils.httpUtils;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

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
        if (params.getFiles().isEmpty()) {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        try {
            if (params.getFiles().isEmpty()) {
                return params.bindUrl().getBytes("UTF-8");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                        + entry.getValue() + "\r\n");
            }
            for (Map.Entry<String, File> entry : params.getFiles().entrySet()) {
                File file = entry.getValue();
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                        + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n");
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                write(out, "\r\n");
            }
            write(out, "--" + BOUNDARY + "--\r\n");
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
        byte[] bytes = text.getBytes("UTF-8");
        out.write(bytes, 0, bytes.length);
    }
}
