package com.app.fire.person.utils;

import android.os.Handler;

import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.person.http.ProgressOutHttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.entity.ByteArrayEntity;

/**
 * Blocking multipart upload of one file (run it off the main thread).
 */
public class UploadUtil {

    private static final String BOUNDARY = "----UploadUtilBoundary5XkT3rQ9wLm2";
    private static UploadUtil instance;

    public static UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    /**
     * POSTs params as form fields and file as the part "file"; listener hears the percentage sent.
     * Returns the UTF-8 reply, or null when the server answers other than 200. The handler is the
     * caller's; its messages come from the caller.
     */
    public String uploadSubmit(String url, Map<String, String> params, File file,
            ProgressOutHttpEntity.ProgressListener listener, Handler handler) throws IOException {
        PostParams parts = new PostParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.put(entry.getKey(), entry.getValue());
        }
        parts.put("file", file);
        ProgressOutHttpEntity entity = new ProgressOutHttpEntity(new ByteArrayEntity(parts.toMultipart(BOUNDARY)), listener);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            conn.setFixedLengthStreamingMode((int) entity.getContentLength());
            OutputStream out = conn.getOutputStream();
            entity.writeTo(out);
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream replyIn = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = replyIn.read(buffer)) != -1) {
                reply.write(buffer, 0, len);
            }
            replyIn.close();
            return new String(reply.toByteArray(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
