/*
 * Feedback screen that posts the user's typed text, together with their stored uid, to the server.
 * Button clicks arrive through the generated view binder, which calls onClick. A successful server
 * reply shows the server's message and closes the screen, and a network failure shows an error
 * toast. The request queue is created on the first submit and stopped when the activity is
 * destroyed.
 */
package com.app.fire.person.activity;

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
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.BaseModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivityXiaoming {

    private User mUser = User.getInstance();

    /**
     * Public so the generated view binder in this package can assign it.
     */
    @Bind(R.id.et_f)
    public EditText fEt;
    @Bind(R.id.btn_f)
    public Button fBtn;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;
    private RequestQueue mQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        setTitle("问题反馈");
    }

    @OnClick(R.id.btn_f)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == fBtn) {
            // The queue is created lazily, on the first submit only.
            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(this);
            }
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    "https://fire-app.example/api/user/addQueBack.htm",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            BaseModel model = JsonParserUtil.parseModel(s, BaseModel.class);
                            // The screen closes only on code 200; any other code, or a body that
                            // cannot be parsed, leaves it open with no message.
                            if (model != null && model.code == 200) {
                                showToast(model.msg);
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    showToast("反馈提交失败，请稍后重试");
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("uid", sharePrefrenceUtil.getUid());
                    params.put("content", fEt.getText().toString());
                    return params;
                }
            };
            mQueue.add(postRequest);
        }
    }

    @Override
    protected void onDestroy() {
        // Null check needed because the queue exists only after a first submit.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
}
