/*
 * Shows one law or regulation. doBusiness reads "detailid" from the intent, hides the list, shows
 * the web view and header block, and then getfalv posts the id through Volley. A reply with
 * errcode 0 fills five text views with the title, issuer, document number, date and summary, and
 * renders the body as HTML in the web view. Other codes and network errors show a toast. The
 * request queue is kept in a field and stopped in onDestroy.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.known.model.TYWebModel;

import java.util.HashMap;
import java.util.Map;

public class TYFLWebActivity extends BaseActivityL {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.ly)
    LinearLayout ly;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Created by the first getfalv call and stopped and cleared in onDestroy, so it exists only
     * from the first request until destruction.
     */
    private RequestQueue requestQueue;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_tyflfg_web;
    }

    @Override
    protected void doBusiness() {
        center_titile.setText("法律法规");
        String detailid = getIntent().getStringExtra("detailid");
        // The layout holds both a list and a web view; this page uses only the web view and
        // header, so visibility is set explicitly.
        list.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        ly.setVisibility(View.VISIBLE);

        getfalv(detailid);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so queued requests are not run after the
        // activity is gone; the null check covers an activity that never sent a request.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts detailid as a form field on the activity's request queue, which is created on the first call.
     */
    public void getfalv(final String detailid) {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://www.lawapi.example/system/api/apidetail.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        TYWebModel entity = GsonTools.getVo(s, TYWebModel.class);
                        // Only errcode 0 fills the page; any other value leaves the views empty
                        // and shows a failure toast.
                        if (entity.getErrcode() == 0) {
                            tv1.setText(entity.getData().getTitle());
                            tv2.setText("颁发单位 :" + entity.getData().getPort());
                            tv3.setText("文号 :" + entity.getData().getProof());
                            tv4.setText("颁发日起 :" + entity.getData().getPubtime());
                            tv5.setText("摘要 :" + entity.getData().getSummary());

                            // 正文中的转义换行显示为 <br>
                            webView.loadDataWithBaseURL(null, entity.getData().getContent().replaceAll("\\\\n","<br>"), "text/html", "utf-8", null);
                            // Loading the body changes the content height, so the scroll is reset
                            // to show the title block first.
                            scrollView.scrollTo(0, 0);
                        } else {
                            ToastUtil.toast(TYFLWebActivity.this, "亲，获取失败");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.toast(TYFLWebActivity.this, "获取失败");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("detailid", detailid);
                return map;
            }
        };
        // The first call creates the queue and later calls reuse it, so repeated requests share
        // one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }
}
