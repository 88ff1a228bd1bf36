/*
 * Runs the login screen: it collects a phone or account name, a password and a city, and posts
 * them to a login endpoint through a Volley queue. The logo image switches between open and closed
 * variants based on the phone text, password focus and the password visibility toggle. These
 * listeners share the content, eye and hashFocusT fields. On success, the response fills the
 * shared User singleton and several preference stores, and then the screen either returns a result
 * or restarts MainActivity. onCreate must set sharePrefrenceUtil and application before any click,
 * because the city chooser and the request parameters use them.
 */
package com.app.fire.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.app.fire.BaseActivityXiaomingWithout;
import com.app.fire.MainActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.ChooseDialog;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.person.model.LoginRespModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.app.fire.wxapi.MyActivityManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivityXiaomingWithout {
    @Bind(R.id.tv_register)
    public TextView rgTv;
    @Bind(R.id.tv_forget)
    public TextView forgetTv;
    @Bind(R.id.tv_city)
    public TextView tv_city;
    @Bind(R.id.et_phone)
    public EditText phoneEt;
    @Bind(R.id.et_pwd)
    public EditText pwdEt;
    @Bind(R.id.btn_login)
    public Button loginBtn;
    @Bind(R.id.img_logo)
    public ImageView logoImg;


    /**
     * Created in initView and stopped in onDestroy. Login clicks depend on initView having run
     * first.
     */
    private RequestQueue mQueue;
    /**
     * Process-wide user singleton. It is filled only from a successful response that carries data.
     */
    private User mUser = User.getInstance();
    /**
     * True while the password is shown as plain text. Only the eye_layout click changes it after
     * onCreate.
     */
    private boolean eye = false;
    /**
     * Mirrors whether the password field has focus. The eye toggle swaps the logo only while this
     * is true.
     */
    private boolean hashFocusT = false;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication)getApplication();
        MyActivityManager mam =  MyActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.bind(this);
        // Starts in the hidden-password state that the eye toggle and focus listener expect.
        eye = false;
        initView();
    }

    /**
     * Receives the chosen city name from the city dialog.
     */
    private MainApplication application;

    protected void initView() {
        ButterKnife.bind(this);
        mQueue = Volley.newRequestQueue(this);

        phoneEt.requestFocus();
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Keeps the shared content field in step with every edit, so the focus listener
                 // and eye toggle see current text. For example, "xf01" shows open_xf and an empty
                 // field shows open_normal.
                 content = phoneEt.getText().toString();
                if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                    logoImg.setImageResource(R.drawable.open_xf);
                } else {
                    logoImg.setImageResource(R.drawable.open_normal);
                }
            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled at full opacity only while the password is
                // non-empty, and is dimmed to half opacity otherwise. It is looked up by id each
                // time rather than through loginBtn.
                String content = pwdEt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    findViewById(R.id.btn_login).setAlpha(1f);
                    findViewById(R.id.btn_login).setEnabled(true);
                } else {
                    findViewById(R.id.btn_login).setAlpha(0.5f);
                    findViewById(R.id.btn_login).setEnabled(false);
                }
            }
        });
        // Seeds content before any edit, so the focus listener has a value even if the phone text
        // never changes. TextUtils.isEmpty also covers null.
        content = phoneEt.getText().toString();
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hashFocusT = hasFocus;
                // With focus, a hidden password shows the closed logo and a visible one shows the
                // open logo. Losing focus always returns to the open logo.
                if (hasFocus) {
                    if (!eye) {
                        if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                            logoImg.setImageResource(R.drawable.close_xf);
                        } else {
                            logoImg.setImageResource(R.drawable.close_normal);
                        }
                    } else {
                        if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                            logoImg.setImageResource(R.drawable.open_xf);
                        } else {
                            logoImg.setImageResource(R.drawable.open_normal);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                        logoImg.setImageResource(R.drawable.open_xf);
                    } else {
                        logoImg.setImageResource(R.drawable.open_normal);
                    }
                }
            }
        });

    }

    ChooseDialog dialog;
   /**
    * city is set only when the chooser returns one of the eleven known keys. content holds the
    * latest phone text.
    */
   String  city, content;

    @Override
    @OnClick({R.id.eye_layout, R.id.back_img, R.id.clear_layout, R.id.tv_register, R.id.tv_forget, R.id.btn_login, R.id.tv_city})
    public void onClick(View v) {
        // The base class handles the click first, then this method dispatches on it.
        super.onClick(v);
        // clear, eye, back and register are matched by id. Login, forget and city are matched by
        // reference to the bound fields.
        if (v.getId() == R.id.clear_layout) {
            // Clearing the text fires the phone watcher, which resets the logo to open_normal.
            phoneEt.setText("");
        } else if (v.getId() == R.id.eye_layout) {
            // Switches a visible password back to hidden. The logo changes only if the password
            // field currently has focus.
            if (eye) {
                if (hashFocusT) {
                    if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                        logoImg.setImageResource(R.drawable.close_xf);
                    } else {
                        logoImg.setImageResource(R.drawable.close_normal);
                    }
                }
                ((ImageView) findViewById(R.id.eye_img)).setImageResource(R.drawable.eye_close);
                eye = false;
                // This input type combination masks the typed characters.
                pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                if (hashFocusT) {
                    if (!TextUtils.isEmpty(content) && content.contains("xf")) {
                        logoImg.setImageResource(R.drawable.open_xf);
                    } else {
                        logoImg.setImageResource(R.drawable.open_normal);
                    }
                }
                ((ImageView) findViewById(R.id.eye_img)).setImageResource(R.drawable.eye_open);
                eye = true;
                // Plain text class without the password variation, so the characters are shown.
                pwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (v.getId() == R.id.back_img) {
         // Opens MainActivity without finishing this screen.
         startActivity(new Intent(this, MainActivity.class));
        } else if (v.getId() == R.id.tv_register) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);

        } else if (v == loginBtn) {
            // The phone is checked before the city. The password is not checked here, because the
            // login button stays disabled while it is empty.
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入账号");
            } else if(TextUtils.isEmpty(city)){
              showToast("请选择城市");
            }
            else {
                // Form-encoded POST. Volley delivers both callbacks on the main thread, so views
                // can be touched directly.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://login.example/api/user/login.htm",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // A code of 200 is success, and any other code shows the server's
                                // message.
                                LoginRespModel model = JsonParserUtil.parseModel(s, LoginRespModel.class);
                                if (model.code == 200) {
                                    // When data is null, the user and preferences are left
                                    // unchanged, but the toast and navigation below still run.
                                    if (model.data != null) {
                                        mUser.u_real_name = model.data.u_real_name;
                                        mUser.u_sex = model.data.u_sex;
                                        mUser.sort = model.data.sort;
                                        mUser.status = model.data.status;
                                        mUser.u_position = model.data.u_position;
                                        mUser.u_telphone = model.data.u_telphone;
                                        mUser.udid = model.data.udid;
                                        mUser.uid = model.data.uid;
                                        mUser.type = model.data.type;
                                        mUser.roleIds = model.data.roleIds;
                                        // city comes from the chooser, not from the response.
                                        mUser.city = city;
                                        // The user id is written to AppPreferences, inside the
                                        // serialized User object and to SharePreferenceUtils.
                                        // SharePrefrenceUtil then stores the profile fields and
                                        // the token.
                                        AppPreferences.instance(getApplicationContext())
                                                .putString("user_id", mUser.uid);
                                        SharePreferenceUtils.saveObject(MainApplication.getInstance(),
                                                "user_info", mUser);
                                        SharePreferenceUtils.getINSTANCE().putStringValue("uid", mUser.uid);

                                        new SharePrefrenceUtil(LoginActivity.this).setPhone(model.data.u_telphone);
                                        new SharePrefrenceUtil(LoginActivity.this).setName(model.data.u_real_name);
                                        new SharePrefrenceUtil(LoginActivity.this).setUid(model.data.uid);
                                        new SharePrefrenceUtil(LoginActivity.this).setUdid(model.data.udid);
                                        new SharePrefrenceUtil(LoginActivity.this).setType(model.data.type);
                                        new SharePrefrenceUtil(LoginActivity.this).setRoleIds(model.data.roleIds);
                                        new SharePrefrenceUtil(LoginActivity.this).setToken(model.data.token);
                                    }
                                    showToast(model.msg);
                                    // A class_name extra means the caller expects a result back.
                                    // Otherwise every activity tracked by ActivityManager is
                                    // finished, and the launching intent, extras included, is
                                    // retargeted to MainActivity.
                                    Intent intent = getIntent();
                                    if (intent.hasExtra("class_name")) {
                                        setResult(RESULT_OK);
                                    } else {
                                        ActivityManager.getInstance().finishAllActivity();
                                        intent.setClass(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    }
                                    // Both paths set RESULT_OK and close this screen.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Toast.makeText(LoginActivity.this, model.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Covers network failures and error HTTP statuses with one generic
                        // message.
                        Toast.makeText(LoginActivity.this, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("username", phoneEt.getText().toString());
                        map.put("password", pwdEt.getText().toString());
                        map.put("city",sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                // Queued requests stop being dispatched once onDestroy stops the queue.
                mQueue.add(stringRequest);
            }
        } else if (v == forgetTv) {
            Intent intent = new Intent(this, ForgetPwdActivity.class);
            startActivity(intent);
        } else if (v == tv_city) {
            dialog = new ChooseDialog(this, new ChooseDialog.OnChooseCityListener() {
                @Override
                public void onchooseCity(String s) {

                    // Any key the dialog returns is stored and passed to the application before it
                    // is matched. Only the eleven known keys also set city and the label, so an
                    // unknown key leaves city unchanged.
                    new SharePrefrenceUtil(LoginActivity.this).setCity(s);
                 application.setName(s);
                    if(s.equals("taiyuan")) {
                        // For example, "taiyuan" sets city to "taiyuan" and the label to its
                        // Chinese name.
                        city = s;
                        tv_city.setText("太原");

                    }
                    else if (s.equals("datong")) {
                        tv_city.setText("大同");
                        city = s;
                    }
                    else if(s.equals("suozhou")){
                       tv_city.setText("朔州");
                        city = s;
                    }
                    else if(s.equals("yangquan")){
                     tv_city.setText("阳泉");
                        city = s;
                    }
                    else if(s.equals("jinzhong")){
                        tv_city.setText("晋中");
                        city = s;
                    }
                    else if(s.equals("xinzhou")){
                    tv_city.setText("忻州");
                        city = s;
                    }
                    else if(s.equals("linfen")){
                     tv_city.setText("临汾");
                        city = s;
                    }
                    else if(s.equals("changzhi")){
                        tv_city.setText("长治");
                        city = s;
                    }
                    else if(s.equals("yuncheng")){
                    tv_city.setText("运城");
                        city = s;
                    }
                    else if(s.equals("lvliang")){
                        tv_city.setText("吕梁");
                        city = s;
                    }
                    else if(s.equals("jincheng")){
                        tv_city.setText("晋城");
                        city = s;
                    }

                }
            });
            dialog.show();
        }
    }




    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // mQueue is null only if initView never ran. Stopping the queue halts its dispatchers, so
        // no further queued requests are processed.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

}
