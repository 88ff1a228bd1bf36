/*
 * Sets a new password. The confirm button posts the stored uid and city with both password fields,
 * and on a 200 reply overwrites the saved uid and role ids, finishes the activities tracked by
 * ActivityManager and opens MainActivity. The SET_PWD intent extra only picks the button label.
 * loginOut posts a logout request and, on 200, clears the saved login state in several preference
 * stores and the User singleton before opening LoginActivity.
 */
package com.app.fire.person.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.ActivityManager;
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.BaseModel;
import com.app.fire.person.model.PhoneCodeModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;
import com.app.fire.person.utils.SharePreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码的Activity
 */
public class SurePwdActivity extends BaseActivityXiaoming {


    private RequestQueue mQueue;
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind, which is why
     * they are public.
     */
    @Bind(R.id.et_pwd)
    public EditText pwdEt;
    @Bind(R.id.et_pwd2)
    public EditText pwd2Et;
    @Bind(R.id.btn_sure)
    public Button sureBtn;
    /**
     * Copied from the SET_PWD extra. A value of 1 selects the modify label, and any other value,
     * or a missing extra (default 0), selects the finish-and-log-in label.
     */
    private int hasUid = 0;
    private User mUser = User.getInstance();
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_pwd);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        ButterKnife.bind(this);
        mQueue = Volley.newRequestQueue(this);
        setTitle("设置新密码");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stops the queue's dispatcher threads so that requests still queued are no longer
            // sent.
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initData() {
        hasUid = getIntent().getIntExtra("SET_PWD", 0);
        if (hasUid == 1) {
            sureBtn.setText("确定修改");
        } else {
            sureBtn.setText("完成并登录");
        }
    }

    @OnClick(R.id.btn_sure)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The binder forwards btn_sure clicks here. Only that button sends the reset request,
        // while other views go to the base class handler.
        if (v == sureBtn) {

                StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.fireapp.example/api/user/doResetPassword.htm",

                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // If parsing yields null nothing happens. Otherwise the server's
                                // msg is toasted for any code, and only code 200 goes on to save
                                // the returned uid and roleIds.
                                PhoneCodeModel model = JsonParserUtil.parseModel(s, PhoneCodeModel.class);
                                if (model != null) {
                                    SurePwdActivity.this.showToast(model.getMsg());
                                    if (model.getCode() != 200) return;
                                    // 覆盖本地保存的uid和roleIds
                                    sharePrefrenceUtil.setUid(model.getData().getUid());
                                    sharePrefrenceUtil.setRoleIds(model.getData().getRoleIds());
                                    ActivityManager.getInstance().finishAllActivity();
                                    Intent intent = new Intent(SurePwdActivity.this,MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        SurePwdActivity.this.showToast("网络错误，请稍后重试");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Read when Volley builds the body. uid and city come from preferences
                        // saved earlier, not from this screen, and the two password fields are
                        // sent as entered.
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", sharePrefrenceUtil.getUid());
                        map.put("password", pwdEt.getText().toString());
                        map.put("repassword", pwd2Et.getText().toString());
                        map.put("city",sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest2);
        }
    }

    /**
     * Posts the stored uid and city to the logout endpoint. The server's msg is toasted for any
     * parsed reply, and a network error does nothing.
     */
    private void loginOut() {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.fireapp.example/api/user/logout.htm",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        BaseModel model = JsonParserUtil.parseModel(s, BaseModel.class);
                        if (model.code == 200) {
                            //退出登录后，重置用户登录状态
                            AppPreferences.instance(getApplicationContext()).putString("user_id", "");
                            SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                            SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                            AppPreferences.instance(getApplicationContext()).remove("user_id");
                            mUser.uid = "";
                            mUser.udid = "";
                            sharePrefrenceUtil.setUid("");
                            sharePrefrenceUtil.setCity("");
                            sharePrefrenceUtil.setRoleIds("");
                            sharePrefrenceUtil.setType(0);
                            Intent intent = new Intent(SurePwdActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                        showToast(model.msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("city", sharePrefrenceUtil.getCity());

                return map;
            }
        };
        mQueue.add(stringRequest2);
    }
}
