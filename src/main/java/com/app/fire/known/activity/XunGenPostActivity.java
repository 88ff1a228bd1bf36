/*
 * Collects a text description and sends it, along with the phone, name, uid and location stored in
 * preferences, as a GET request whose query carries an id taken from the url extra. doBusiness
 * keeps that url and starts an asynchronous location lookup whose callback saves latitude and
 * longitude into the preferences. onClick validates the text and calls postUrl, which reads
 * whatever coordinates the preferences hold at that moment. On success the screen closes;
 * otherwise a toast is shown.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.HomeDataEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.GetRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import org.json.JSONObject;

public class XunGenPostActivity extends BaseActivityL {



    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.editText)
    EditText editText;

    /**
     * Address from the launching intent; everything after its last equals sign becomes the tid
     * parameter.
     */
    private String url;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private static String http;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_xungen_post;
    }


    @Override
    protected void doBusiness() {
        url = getIntent().getStringExtra("url");
        startLocation();
        sharePrefrenceUtil = new SharePrefrenceUtil(XunGenPostActivity.this);

    }




    @OnClick({R.id.bt_tijiao, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_tijiao:
                // Blank or whitespace-only text only shows a prompt. Otherwise the trimmed text is
                // written back into the field before postUrl reads it, so describe carries no
                // outer whitespace.
                if (TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtil.toast(XunGenPostActivity.this,"请填写巡检内容");
                }else {
                    editText.setText(editText.getText().toString().trim());
                    postUrl(url);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    private void postUrl(String url){
        // http is the substring from the first h up to the first question mark, and tid is the
        // text after the last equals sign, so an address ending in ?city=x&tid=42 gives tid 42.
        // The url must contain both an h and a question mark, or substring throws.
        http=url.substring(url.indexOf("h"), url.indexOf("?"));
        String tid=url.substring(url.lastIndexOf("=")+1);
        Log.e("ssssss",http+"----"+tid);

        PostParams params=new PostParams();
        params.put("tid",tid);
        params.put("phone",sharePrefrenceUtil.getPhone());
        params.put("name",sharePrefrenceUtil.getName());
        Log.e("ss1",sharePrefrenceUtil.getPhone()+"----"+sharePrefrenceUtil.getName());
        params.put("uid",sharePrefrenceUtil.getUid());
        // Coordinates come from the preferences, so they are the last values saved by any location
        // callback, not necessarily by this screen's lookup.
        params.put("lng",sharePrefrenceUtil.getLongitude());
        params.put("lat",sharePrefrenceUtil.getLatitude());
        params.put("describe",editText.getText().toString());
        params.put("address",sharePrefrenceUtil.getAddStr());
        params.put("city","taiyuan");

        Log.e("ssssss",sharePrefrenceUtil.getPhone()+"----"+sharePrefrenceUtil.getName()+"----"+sharePrefrenceUtil.getUid()+"----"+sharePrefrenceUtil.getLongitude()+"----"+
                sharePrefrenceUtil.getLatitude()+"----"+editText.getText().toString()+"----"+sharePrefrenceUtil.getAddStr());
        GetURL(XunGenPostActivity.this,params,new RespListener(XunGenPostActivity.this) {

            @Override
            public void getResp(JSONObject obj) {
                // A null response is dropped with no message. A parsed code of 200 shows success
                // and closes the screen, while any other code or a failed request shows the
                // failure toast and keeps the typed text.
                if (obj == null)
                    return;
                Log.e("obj",obj.toString());
                HomeDataEntity homeDataEntity = GsonTools.getVo(obj.toString(), HomeDataEntity.class);
                if (homeDataEntity.getCode() == 200) {
                    ToastUtil.toast(XunGenPostActivity.this,"提交成功");
                    finish();
                } else {
                    ToastUtil.toast(XunGenPostActivity.this,"提交失败");
                }
            }
            @Override
            public void doFailed() {
                ToastUtil.toast(XunGenPostActivity.this,"提交失败");
            }

        });
    }

    /**
     * Appends the parameters as a query string to a fixed endpoint and queues a GetRequest on the
     * shared request queue; the listener receives the result.
     */
    public static void GetURL(Activity activity, PostParams postParams, RespListener respListener) {
        RequestQueue mQueue = SingleRequestQueue.getRequestQueue(activity);
        GetRequest request = new GetRequest(activity, "https://service.example/api/myNew/dotwoCheck.htm?" + postParams.bindUrl(), respListener);
        mQueue.add(request);
    }


    //启动百度定位
    private void startLocation() {
        MainApplication mApplication = (MainApplication) getApplication();// 获取Application对象
        BDLocationListener locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes without a city name are ignored, so nothing is saved until a fix includes
                // one.
                if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity()))
                    return;
                // 保存经纬度
                sharePrefrenceUtil.setLatitude(Double.toString(bdLocation.getLatitude()));// 纬度
                sharePrefrenceUtil.setLongitude(Double.toString(bdLocation.getLongitude()));// 经度
            }
        };
        mApplication.getAsyncLocation(locationListener);
    }



}
