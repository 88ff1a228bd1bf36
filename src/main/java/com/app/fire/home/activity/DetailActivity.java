/*
 * Shows one article page or exam page in a WebView and lets the user share it or save it as a
 * collected item. initView reads the id, title and type from the launching intent, builds the
 * share image and starts a request for the item's current saved state. doBusiness then sets up the
 * WebView and loads the page URL built from that id. The same timeStamp and the stored uid and
 * city go into the loaded URL, the share image and the URL handed to ShareActivity, so all three
 * normally match. Saved-state requests go through one lazily created Volley queue, and both the
 * success and the error path of each request dismiss the loading dialog shown before it.
 */
package com.app.fire.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.DelContactsEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.known.activity.ShareActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * Heading taken from the "title" extra. It is also used as the share image's title and
     * description and is passed on to ShareActivity.
     */
    String title;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.webview)
    WebView myWebView;
    private WebSettings webSettings;
    /**
     * aid selects the article page and wins over eid when the intent carries both. collectFrom is
     * sent unchanged with the save request.
     */
    private String aid, collectFrom;
    /**
     * Starts empty so that, with neither an aid nor an eid extra, the exam URL and collectId get
     * an empty id instead of the text null.
     */
    private String eid = "";
    private LoadingDialog loadingDialog;
    private SharePrefrenceUtil sharePrefrenceUtil;
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";
    /**
     * value holds the application's name and is sent as the city when checking saved state.
     */
    private String value, yin;
    private MainApplication application;
    /**
     * Defaults to 1 when the intent has no "type" extra, and is sent as the type field of the save
     * request.
     */
    int type = 1;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_detail;
    }

    /**
     * Must run before doBusiness, which reads the image and the ids set here.
     */
    @Override
    public void initView() {
        application = (MainApplication) getApplication();
        value = application.getName();

        ivBack.setVisibility(View.VISIBLE);
        // The app name is only a fallback: when an intent exists it is replaced by the "title"
        // extra, which can be null.
        title = getResources().getString(R.string.app_name);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            tvTitle.setText(title);
            // The title text is set but kept invisible, so its space in the layout stays reserved.
            tvTitle.setVisibility(View.INVISIBLE);
            if (getIntent().hasExtra("type")) {
                type = getIntent().getIntExtra("type", 1);
            }
            // eid is read only when there is no aid extra.
            if (getIntent().hasExtra("aid")) {
                aid = getIntent().getStringExtra("aid");
            } else if (getIntent().hasExtra("eid")) {
                eid = getIntent().getStringExtra("eid");
            }
            collectFrom = getIntent().getStringExtra("collectFrom");
        }
        loadingDialog = new LoadingDialog(this, true);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);

        // The launcher icon is the share thumbnail. The target and media URLs set here are
        // replaced in doBusiness by the page URL built from aid or eid.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        image = new UMImage(this, bitmap);
        image.setTargetUrl("https://service.example");
        image.setMediaUrl("https://service.example");
        image.setTitle(title);
        image.setDescription(title);

        // The dialog stays up until isCollected's request succeeds or fails, since both paths
        // dismiss it.
        loadingDialog.show();
        isCollected();
    }

    @Override
    protected void doBusiness() {
        // Page scripts can reach this activity under the name android.
        myWebView.addJavascriptInterface(this, "android");
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings
                .setSupportZoom(true);// 设置可以支持缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置默认放大倍数，前后文字和图片大小差不多大
        webSettings.setBuiltInZoomControls(false);// 不显示缩放工具
        webSettings.setDefaultFontSize(16);//设置字体大小
        // Cached copies are used when present, even if stale, and the network is used only on a
        // cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("service.example".equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        // TextUtils.isEmpty treats null as empty, so a missing aid picks the exam page. For
        // example, with aid null and eid "7", exam.htm?eid=7 is loaded with the current timestamp,
        // uid and city.
        if (!TextUtils.isEmpty(aid)) {
            image.setTargetUrl("https://service.example/open/ylarticle.htm?aid=" + aid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
            image.setMediaUrl("https://service.example/open/ylarticle.htm?aid=" + aid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
            myWebView.loadUrl("https://service.example/open/ylarticle.htm?aid=" + aid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
        } else {
            image.setTargetUrl("https://service.example/open/exam.htm?eid=" + eid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
            image.setMediaUrl("https://service.example/open/exam.htm?eid=" + eid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
            myWebView.loadUrl("https://service.example/open/exam.htm?eid=" + eid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
        }
    }


    /**
     * Set once when the instance is constructed, before initView or doBusiness runs, so the loaded
     * URL and the share URL carry the same value.
     */
    long timeStamp = System.currentTimeMillis();

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Rebuilds the URL doBusiness loaded, so ShareActivity shares the page being
                // shown, as long as the uid and city in preferences have not changed since.
                Intent intent = new Intent();
                intent.putExtra("title", title);
                if (!TextUtils.isEmpty(aid)) {
                    intent.putExtra("url", "https://service.example/open/ylarticle.htm?aid=" + aid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
                } else {
                    intent.putExtra("url", "https://service.example/open/exam.htm?eid=" + eid + "&timestamp=" + timeStamp + "&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
                }
                intent.setClass(this, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_collect:
                // Saving needs a logged-in uid. Without one, only a toast appears and no request
                // is sent.
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(this, "亲，你还未登陆！");
                } else {
                    loadingDialog.show();
                    collectPost();
                }
                break;
        }
    }

    /*分享功能*/
    private UMImage image;
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform WEIXIN_FAVORITE counts as a save to favorites and gets its own message,
            // while every other platform reports a share.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(DetailActivity.this, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DetailActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(DetailActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        // Cancelling shows no message.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed on to the share SDK, which needs it to complete its platform
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the save request. The server's data flag reports the outcome: true means the item is
     * now saved and the icon becomes icon04_on, while false means the save was removed and the
     * icon becomes icon07_on.
     */
    public void collectPost() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://service.example/api/collect/saveCollect.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("...", "...s==" + s);
                DelContactsEntity entity = GsonTools.getVo(s, DelContactsEntity.class);
                // Any code other than 200 leaves the icon unchanged and shows no message, but the
                // dialog is still dismissed below.
                if (entity.getCode() == 200) {
                    if (entity.isData()) {//收藏
                        ToastUtil.toast(DetailActivity.this, "收藏成功");
                        ivCollect.setImageResource(R.drawable.icon04_on);
                    } else {//取消收藏
                        ToastUtil.toast(DetailActivity.this, "取消收藏成功");
                        ivCollect.setImageResource(R.drawable.icon07_on);
                    }
                }
                loadingDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.toast(DetailActivity.this, "收藏失败");
                loadingDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("type", type + "");
                map.put("collectFrom", collectFrom);
                map.put("collectId", TextUtils.isEmpty(aid) ? eid : aid);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }
        };

        getRequestQueue().add(stringRequest);
    }

    /**
     * Checks whether this item is already saved. The uid, id and city travel in the query string,
     * and the city here is the application name held in value, not the stored city.
     */
    public void isCollected() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://service.example/api/collect/checkArticleList.htm" + "?uid=" + sharePrefrenceUtil.getUid()
                        + "&collectId=" + (TextUtils.isEmpty(aid) ? eid : aid) + "&city=" + value, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("...", "...s==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 200) {
                        boolean isCollect = jsonObject.getBoolean("data");
                        // Only a true result changes the icon. A false result keeps whatever icon
                        // the layout supplies.
                        if (isCollect) {
                            ivCollect.setImageResource(R.drawable.icon04_on);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadingDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("collectId", aid);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }
        };

        getRequestQueue().add(stringRequest);
    }

    /**
     * Static, so every DetailActivity instance shares one queue. It is built from the application
     * context, so it does not hold on to any activity.
     */
    private static RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        // Created on first use only, and later calls return the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
