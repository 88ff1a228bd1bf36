/*
 * Resets a password through phone verification. The user picks a city in a dialog, requests a code
 * for the entered phone, and a 60-second countdown then disables the code button. Submitting the
 * phone and code posts a reset request; on success the returned uid and role ids are stored and
 * SurePwdActivity is opened. The countdown runs a Timer on a background thread that only posts
 * messages, while a Handler on the main thread updates the button and decrements codeTime. Because
 * the TimerTask is scheduled once, later code requests restart the count by resetting codeTime
 * instead of rescheduling it.
 */
package com.app.fire.person.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.ChooseDialog;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.PhoneCodeModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends BaseActivityXiaoming {
    /**
     * Seconds the code button stays disabled after a code request.
     */
    public static final int CODE_TIME = 60;
    private static final int HIDE_CODE_TIME = 111;
    private static final int SHOW_CODE_TIME = 222;
    public Timer timer;
    TextView loginTV;
    ChooseDialog dialog;
    /**
     * Set only by the city dialog for a recognised city key, and required before a code can be
     * requested.
     */
    String city;
    private Button codeBtn;
    private Button nextBtn;
    private EditText phoneEt;
    private EditText codeEt;
    private RequestQueue mQueue;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;
    /**
     * True once timerTask is scheduled; a TimerTask can only be scheduled once, so startTimer
     * checks this before calling schedule again.
     */
    private boolean timer_alive = false;
    private int codeTime = CODE_TIME;
    private User mUser = User.getInstance();
    /**
     * Runs on the timer thread and touches no views; it only reports to mHandler whether the count
     * is still running.
     */
    TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            Message message = Message.obtain();
            // While codeTime stays at 0 this keeps sending a hide message every second, because
            // the timer is never cancelled before onDestroy.
            if (codeTime == 0) {
                message.what = HIDE_CODE_TIME;
                mHandler.sendMessage(message);

            } else {
                message.what = SHOW_CODE_TIME;
                mHandler.sendMessage(message);
            }
        }
    };
    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * update the button.
     */
    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            if (code == SHOW_CODE_TIME) {
                // Shows the count and then decrements it: the first tick shows 60, and after 60
                // ticks codeTime is 0, so the next tick hides the count and re-enables the button.
                codeBtn.setText("重新获取(" + codeTime + ")");
                codeBtn.setEnabled(false);
                codeTime--;
            } else if (code == HIDE_CODE_TIME) {
                codeBtn.setText("重新获取");
                codeBtn.setEnabled(true);
                // Clears any hide messages still queued, since the timer keeps posting them once
                // the count has finished.
                mHandler.removeMessages(HIDE_CODE_TIME);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        application = (MainApplication) getApplication();
        value = application.getName();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        // initView must run first because it creates the preferences helper and queue that onClick
        // uses.
        initView();
        setTitle("设置密码");
        loginTV = (TextView) findViewById(R.id.tv_right);
        loginTV.setText("选择城市");
        loginTV.setVisibility(View.VISIBLE);
        // Clicks reach this activity's onClick, which handles this view by its id.
        loginTV.setOnClickListener(this);
    }

    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        timer = new Timer();
        codeBtn = (Button) findViewById(R.id.btn_code);
        nextBtn = (Button) findViewById(R.id.btn_register);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        codeBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        mQueue = Volley.newRequestQueue(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A code request needs a phone number and a city chosen on this screen, although the URL
        // takes its city from preferences, which the dialog also writes.
        if (v == codeBtn) {
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(city)) {
                showToast("请选择城市");
            } else {
                // The phone number is URI-encoded because it goes into the query string; the fixed
                // type value is sent unchanged.
                StringRequest stringRequest = new StringRequest("https://fire-app.example/api/user/getUnumByPhone.htm?phoneNum="
                        + Uri.encode(phoneEt.getText().toString()) + "&type=2&city=" + sharePrefrenceUtil.getCity(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // The body is ignored, so any successful HTTP response starts or
                                // restarts the countdown.
                                startTimer();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        showToast("网络错误，请稍后重试");
                    }
                });
                mQueue.add(stringRequest);
            }
        } else if (v == nextBtn) {
            // Submitting checks only the phone and code fields, not the chosen city.
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                showToast("请输入验证码");
            } else {
                StringRequest postRequest = new StringRequest(Request.Method.POST,
                        "https://fire-app.example/api/user/resetPassword.htm",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                PhoneCodeModel model = JsonParserUtil.parseModel(s, PhoneCodeModel.class);
                                if (model != null) {
                                    showToast(model.getMsg());
                                    // The server message is shown for every parsed reply; only
                                    // code 200 goes on to store the login data.
                                    if (model.getCode() != 200) return;
                                    // The uid and role ids are saved before SurePwdActivity opens,
                                    // which leaves this activity on the back stack.
                                    sharePrefrenceUtil.setUid(model.getData().getUid());
                                    sharePrefrenceUtil.setRoleIds(model.getData().getRoleIds());
                                    Intent intent = new Intent(ForgetPwdActivity.this, SurePwdActivity.class);
                                    startActivity(intent);
                                } else {
                                    showToast("请求失败，请稍后重试");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        showToast("网络错误，请稍后重试");
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("username", phoneEt.getText().toString());
                        params.put("unum", codeEt.getText().toString());
                        params.put("city", sharePrefrenceUtil.getCity());
                        return params;
                    }
                };
                mQueue.add(postRequest);
            }
        } else if (v.getId() == R.id.tv_right) {
            dialog = new ChooseDialog(this, new ChooseDialog.OnChooseCityListener() {

                @Override
                public void onchooseCity(String aCity) {
                    // Any chosen key is written to preferences and to the application, but only
                    // the eleven keys below update the label and city. An unknown key leaves city
                    // as it was, so the code button can still be blocked.
                    SharePrefrenceUtil sharePrefrenceUtil = new SharePrefrenceUtil(ForgetPwdActivity.this);
                    sharePrefrenceUtil.setCity(aCity);
                    application.setName(aCity);
                    if (aCity.equals("taiyuan")) {
                        city = aCity;
                        loginTV.setText("太原");
                    } else if (aCity.equals("datong")) {
                        loginTV.setText("大同");
                        city = aCity;
                    } else if (aCity.equals("suozhou")) {
                        loginTV.setText("朔州");
                        city = aCity;
                    } else if (aCity.equals("yangquan")) {
                        loginTV.setText("阳泉");
                        city = aCity;

                    } else if (aCity.equals("jinzhong")) {
                        loginTV.setText("晋中");
                        city = aCity;
                    } else if (aCity.equals("xinzhou")) {
                        loginTV.setText("忻州");
                        city = aCity;
                    } else if (aCity.equals("linfen")) {
                        loginTV.setText("临汾");
                        city = aCity;
                    } else if (aCity.equals("changzhi")) {
                        loginTV.setText("长治");
                        city = aCity;
                    } else if (aCity.equals("yuncheng")) {
                        loginTV.setText("运城");
                        city = aCity;
                    } else if (aCity.equals("lvliang")) {
                        loginTV.setText("吕梁");
                        city = aCity;
                    } else if (aCity.equals("jincheng")) {
                        loginTV.setText("晋城");
                        city = aCity;
                    }
                }
            });
            dialog.show();


        }
    }

    /**
     * The first call schedules ticks after 10 ms and then every 1000 ms. Later calls reset the
     * count to 60 and post a show message at once so the button updates without waiting for a
     * tick.
     */
    private void startTimer() {
        if (!timer_alive) {
            timer.schedule(timerTask, 10, 1000);
            timer_alive = true;
        } else {
            codeTime = CODE_TIME;
            Message message = Message.obtain();
            message.what = SHOW_CODE_TIME;
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing the handler queue ensures no message reaches the
        // button after destruction.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        mQueue.stop();
        super.onDestroy();
    }
}
