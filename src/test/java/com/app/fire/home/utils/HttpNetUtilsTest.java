/*
 * Sends requests through the app's own request code and shared Volley queue and checks the parsed
 * replies: a HttpNetUtils.GetLightData call built from PostParams, and a form POST to the login
 * url. A third test points the https proxy port at a closed socket so the connection fails, and
 * checks that the failure reaches the listener's doFailed and not getResp. Results leave the
 * anonymous listeners through one-element arrays, which Net.waitFor polls.
 */
package com.app.fire.home.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.testing.Net;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The app's requests reach the server stand-in: an HttpNetUtils GET, and the https login as LoginActivity sends it. */
@RunWith(RobolectricTestRunner.class)
public class HttpNetUtilsTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    @Rule

    public final ExternalResource settle = Net.settle();

    @Test
    public void hazardNewsOfTheCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PostParams params = new PostParams();
        params.put("categoryId", "3");
        params.put("loadtype", "0");
        params.put("count", "7");
        params.put("city", "taiyuan");
        final JSONObject[] reply = new JSONObject[1];
        // doFailed stores an empty object so the wait still ends; the msg check then fails on an
        // empty string instead of hanging.
        HttpNetUtils.GetLightData(activity, params, new RespListener(activity) {
            @Override
            public void getResp(JSONObject obj) {
                reply[0] = obj;
            }

            @Override
            public void doFailed() {
                reply[0] = new JSONObject();
            }
        });
        Net.waitFor(() -> reply[0] != null);
        assertEquals("请求成功", reply[0].optString("msg"));
        // The news list sits under data.newsList; this city's reply holds two items, and the first
        // is titled 小区消防车道被占.
        JSONArray news = reply[0].optJSONObject("data").optJSONArray("newsList");
        assertEquals(2, news.length());
        assertEquals("小区消防车道被占", news.optJSONObject(0).optString("articleTitle"));
    }

    @Test
    public void httpsLogin() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] reply = new String[1];
        StringRequest login = new StringRequest(Request.Method.POST, "https://login.example/api/user/login.htm",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        reply[0] = s;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        reply[0] = String.valueOf(e);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<String, String>();
                p.put("username", "13800000001");
                p.put("password", "123456");
                p.put("city", "taiyuan");
                return p;
            }
        };
        SingleRequestQueue.getRequestQueue(activity).add(login);
        Net.waitFor(() -> reply[0] != null);
        JSONObject r = new JSONObject(reply[0]);
        // The body is JSON text; a Volley error would instead be stored as its string form, and
        // parsing it here would fail.
        assertEquals(200, r.getInt("code"));
        assertEquals("R95zktbCZbHcySTjghnLzn", r.getJSONObject("data").getString("roleIds"));
    }

    @Test
    public void unreachableServerReachesDoFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Port 0 lets the system pick a free port, and closing the socket right away leaves
        // nothing listening on it.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        String port = System.getProperty("https.proxyPort");
        // Requests routed through the https proxy now reach the closed port and cannot connect;
        // the old value is restored in finally.
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        final String[] branch = new String[1];
        try {
            PostParams params = new PostParams();
            params.put("categoryId", "3");
            params.put("city", "taiyuan");
            HttpNetUtils.GetLightData(activity, params, new RespListener(activity) {
                @Override
                public void getResp(JSONObject obj) {
                    branch[0] = "getResp";
                }

                @Override
                public void doFailed() {
                    branch[0] = "doFailed";
                }
            });
            Net.waitFor(() -> branch[0] != null);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        // Checked only after the proxy port is restored, so a failed assertion cannot leave the
        // setting changed.
        assertEquals("doFailed", branch[0]);
    }
}
