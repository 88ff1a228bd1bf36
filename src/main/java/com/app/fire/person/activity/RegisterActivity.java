/*
 * Registers a new account in two steps. The code button sends a GET with the phone number and the
 * chosen city, and unless the reply's code is 400404 it starts a countdown that disables the
 * button. The register button then posts phone, code, password and city as form fields, and closes
 * the screen on a 200 reply. A city must first be picked from the dialog opened by the title bar's
 * right text, which sets the city field both requests read. The countdown runs on a Timer thread
 * that only posts messages, while mHandler changes the button and decrements codeTime on the main
 * thread.
 */
package com.app.fire.person.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.widget.ChooseDialog;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.UserDetailMode;
import com.app.fire.person.user.User;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivityXiaoming {

    /**
     * Message codes sent from the timer task to mHandler: SHOW updates the countdown label and
     * HIDE restores the button.
     */
    private static final int SHOW_CODE_TIME = 222;
    private static final int HIDE_CODE_TIME = 111;
    /**
     * Set once the task has been scheduled. A TimerTask can be scheduled only once, so later
     * restarts reset codeTime instead of scheduling again.
     */
    private boolean timer_alive = false;
    public static final int CODE_TIME = 60;
    /**
     * Seconds left on the countdown, starting at CODE_TIME (60). The handler decrements it and the
     * timer task reads it to choose HIDE at zero.
     */
    private int codeTime = CODE_TIME;
    private Button codeBtn, registerBtn;
    private EditText phoneEt, pwdEt, codeEt;
    private RequestQueue mQueue;
    private User mUser = User.getInstance();
    /**
     * With codeTime at 60, the first tick shows 60 and leaves 59, and the sixtieth tick shows 1
     * and leaves 0. The next tick sends HIDE.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_CODE_TIME:
                    codeBtn.setText("重新获取(" + codeTime + ")");
                    codeBtn.setEnabled(false);
                    codeTime--;
                    break;
                case HIDE_CODE_TIME:
                    codeBtn.setText("重新获取");
                    codeBtn.setEnabled(true);
                    // Drops any further queued HIDE messages. Because codeTime stays at 0, the
                    // task still sends one HIDE per second after the countdown ends.
                    mHandler.removeMessages(HIDE_CODE_TIME);
                    break;
            }
        }
    };
    ChooseDialog dialog;
    TextView loginTV;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        ButterKnife.bind(this);
        initView();
        setTitle("注册");
    }

    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        // Created here, but only scheduled by startTimer after the first accepted code request.
        timer = new Timer();

        codeBtn = (Button) findViewById(R.id.btn_code);
        registerBtn = (Button) findViewById(R.id.btn_register);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        pwdEt = (EditText) findViewById(R.id.et_paw);

        codeBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        mQueue = Volley.newRequestQueue(this);
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The register button is enabled at full opacity only while the password field has
                // text. Until the first edit it keeps the state the layout gives it.
                String content = pwdEt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    registerBtn.setAlpha((float) 1.0);
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setAlpha((float) 0.5);
                    registerBtn.setEnabled(false);
                }
            }
        });

        // The title bar's right text works as the city picker, and its click is handled by the
        // tv_right branch of onClick.
        loginTV = (TextView) this.findViewById(R.id.tv_right);
        loginTV.setText("选择城市");
        loginTV.setVisibility(View.VISIBLE);
        loginTV.setOnClickListener(this);

    }

    /**
     * Stays null until the dialog returns one of the eleven known city keys. The code request
     * refuses to run without it, and the register request sends it as the city form field.
     */
    String city;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == codeBtn) {
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(city)) {
                showToast("请选择城市");
                return;
            }
            // The phone number is URL-encoded, type is fixed to 1, and the city key is appended as
            // it is.
            StringRequest stringRequest = new StringRequest("https://api.fireapp.example/api/user/getUnumByPhone.htm?phoneNum=" + Uri.encode(phoneEt.getText().toString()) + "&type=1&city=" + city,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Log.e("...", "...s==" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A missing code key or a non-JSON body throws JSONException,
                                // which is only logged, so the countdown does not start.
                                String code = jsonObject.getString("code");
                                // Code 400404 shows the server's msg. Every other code, not only
                                // 200, starts or restarts the countdown.
                                if ("400404".equals(code)){
                                    Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }else {
                                    startTimer();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    showToast("获取验证码失败");
                }
            });
            mQueue.add(stringRequest);

        } else if (v == registerBtn) {
            // Fields are checked in the order phone, code, password, and only the first empty one
            // is reported.
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(pwdEt.getText().toString())) {
                showToast("请输入密码");
            } else {

                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.fireapp.example/api/user/doRegister.htm",

                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // Only code 200 counts as success and closes this screen. Any
                                // other code and any network error show the same failure toast.
                                UserDetailMode entity = GsonTools.getVo(s, UserDetailMode.class);
                                if (entity.getCode() == 200) {
                                    ToastUtil.toast(RegisterActivity.this, "申请成功");
                                    finish();
                                } else {
                                    ToastUtil.toast(RegisterActivity.this, "申请失败");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.toast(RegisterActivity.this, "申请失败");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<>();
                        map.put("username", phoneEt.getText().toString());
                        map.put("unum", codeEt.getText().toString());
                        map.put("password", pwdEt.getText().toString());
                        map.put("repassword", pwdEt.getText().toString());
                        map.put("city", city);
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            }
        } else if (v.getId() == R.id.tv_right) {
            dialog = new ChooseDialog(this, new ChooseDialog.OnChooseCityListener() {
                @Override
                public void onchooseCity(String str) {
                    // Any returned key is saved to preferences and to the application name. The
                    // city field and the label change only for the eleven keys below, so any other
                    // key leaves the previous choice in place.
                    new SharePrefrenceUtil(RegisterActivity.this).setCity(str);
                    application.setName(str);
                    if (str.equals("taiyuan")) {
                        city = str;
                        loginTV.setText("太原");
                    } else if (str.equals("datong")) {
                        loginTV.setText("大同");
                        city  = str;
                    } else if (str.equals("suozhou")) {
                        loginTV.setText("朔州");
                        city  = str;
                    } else if (str.equals("yangquan")) {
                        loginTV.setText("阳泉");
                        city  = str;
                    } else if (str.equals("jinzhong")) {
                        loginTV.setText("晋中");
                        city  = str;
                    } else if (str.equals("xinzhou")) {
                        loginTV.setText("忻州");
                        city = str;
                    } else if (str.equals("linfen")) {
                        loginTV.setText("临汾");
                        city  = str;
                    } else if (str.equals("changzhi")) {
                        loginTV.setText("长治");
                        city  = str;
                    } else if (str.equals("yuncheng")) {
                        loginTV.setText("运城");
                        city  = str;
                    } else if (str.equals("lvliang")) {
                        loginTV.setText("吕梁");
                        city  = str;
                    } else if (str.equals("jincheng")) {
                        loginTV.setText("晋城");
                        city  = str;
                    }
                }
            });
            dialog.show();
        }
    }

    public Timer timer;
    /**
     * Runs on the Timer's own thread every second after a 10 ms delay. It only posts SHOW or HIDE
     * and leaves all view changes and the decrement to mHandler.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            Message message = Message.obtain();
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
     * The first call schedules the task. Later calls reset codeTime to 60 and post SHOW at once,
     * so the label shows 60 immediately while the existing ticks continue from 59.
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
        // Cancelling the Timer stops further ticks. Clearing the handler drops messages already
        // queued, so no view is touched after destruction.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
