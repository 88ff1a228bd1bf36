package com.app.fire.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.fire.testing.Net;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/** The app's https login and a placeholder-host GET reach the stand-in through the JVM proxy settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FireServerProxyTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Test
    public void httpsLoginThroughTunnel() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://login.example/api/user/login.htm").openConnection();
        assertTrue(c instanceof HttpsURLConnection);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream o = c.getOutputStream();
        o.write("username=13800000001&password=123456&city=taiyuan".getBytes(StandardCharsets.UTF_8));
        o.close();
        JSONObject r = new JSONObject(read(c));
        assertEquals(200, r.getInt("code"));
        assertEquals("R95zktbCZbHcySTjghnLzn", r.getJSONObject("data").getString("roleIds"));
    }

    @Test
    public void registerNeedsIssuedCode() throws Exception {
        get("http://api.fireapp.example/api/user/getUnumByPhone.htm?phoneNum=13900000099&type=1&city=taiyuan");
        String code = FireServer.smsCode("13900000099");
        String base = "http://api.fireapp.example/api/user/doRegister.htm?username=13900000099&password=a1&repassword=a1&city=taiyuan&unum=";
        assertEquals(400, new JSONObject(get(base + "000")).getInt("code"));
        assertEquals(200, new JSONObject(get(base + code)).getInt("code"));
    }

    @Test
    public void newsFilteredByCategoryAndCity() throws Exception {
        JSONObject r = new JSONObject(get("http://fire-home.example/api/news/getNewsList.htm?categoryId=3&loadtype=0&count=7&city=taiyuan"));
        assertEquals("请求成功", r.getString("msg"));
        assertEquals(2, r.getJSONObject("data").getJSONArray("newsList").length());
    }

    private static String get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String read(HttpURLConnection c) throws Exception {
        InputStream in = c.getInputStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
