/*
 * Lets the user choose or write the text of an emergency message template, then saves it on the
 * device and posts it to a server. initView reads the template id from the launching Intent and
 * the stored content and address from SharePrefrenceUtil. doBusiness, which uses that helper and
 * so must run after initView, selects the custom-text box, fills the editor and installs listeners
 * that keep the two edit checkboxes from both being checked. Either confirm button validates,
 * stores the editor text, sets the result Intent and posts the content, and the activity closes
 * when the request answers or fails.
 */
package com.app.fire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.ChangeMuBanEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.home.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class NetEditActivity extends BaseActivityL {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_edit_content1)
    EditText etContent1;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;
    @Bind(R.id.cb_edit)
    CheckBox cbEdit;
    @Bind(R.id.cb_edit1)
    CheckBox cbEdit1;
    private LoadingDialog loadingDialog;
    private MainApplication application;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private String value;
    /**
     * Template id from the launching Intent's "tid" extra, sent unchanged as a POST parameter.
     */
    private String tid;

    /**
     * Starts as the stored content; on confirm it becomes the editor text or a preset message, and
     * if neither edit box is checked it keeps the stored value.
     */
    private String sendContent;
    /**
     * Stored address, appended only to the preset message built for tv_qd.
     */
    private String addstr;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_net_edit;
    }


    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网络信息模板编辑");
        tid = getIntent().getStringExtra("tid");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        sendContent = sharePrefrenceUtil.getSosContent();
        addstr = sharePrefrenceUtil.getAddStr();
    }

    @Override
    protected void doBusiness() {

        application = (MainApplication) getApplication();
        value = application.getName();

        // The checked states are set before the listeners are attached, so this initial setup does
        // not write the default flag.
        cbEdit1.setChecked(true);
        cbEdit.setChecked(false);
        cbEdit.setOnCheckedChangeListener(new CbEditOnCheckedChangeListener());
        cbEdit1.setOnCheckedChangeListener(new CbEdit1OnCheckedChangeListener());
        etContent1.setText(sharePrefrenceUtil.getSosContent());
    }

    /**
     * On ACTION_DOWN the keyboard is hidden first, then normal dispatch runs. Other actions go to
     * the window and fall back to onTouchEvent when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: an EditText at (20,100) sized 300x50 spans x 20..320 and y 100..150, so a
     * touch at (50,200) returns true. The edges are exclusive, so x exactly 20 also counts as
     * outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * All bound clickable views share this handler and are told apart by id.
     */
    @OnClick({ R.id.iv_back, R.id.tv_qx, R.id.tv_qd, R.id.cb_default, R.id.cb_edit, R.id.tv_success })
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.cb_default:
                // The method acts only when this click leaves the box checked, so unchecking it
                // changes nothing else.
                if (cbDefault.isChecked()) {
                    cbDefault.setChecked(true);
                    cbEdit.setChecked(false);
                    sharePrefrenceUtil.setIsDefault(true);
                }
                break;
            case R.id.tv_qx:
                finish();
                break;
            case R.id.tv_qd:
                // The dialog is shown before validation, so the empty-text branch must dismiss it
                // before returning.
                loadingDialog = new LoadingDialog(this, true);
                loadingDialog.show();
                if (cbEdit1.isChecked()) {
                    // Empty text is rejected only in custom mode; in preset mode the editor may be
                    // blank.
                    if (TextUtils.isEmpty(etContent1.getText().toString())) {
                        ToastUtil.toast(this, "模板内容不能为空!");
                        loadingDialog.dismiss();
                        return;
                    }
                }
                if (cbEdit1.isChecked()) {
                    sendContent = etContent1.getText().toString();
                } else if (cbEdit.isChecked()) {
                    sendContent = "我正在遭遇紧急情况，急需帮助！请帮我报警联系我的家人，谢谢！我的位置是：" + addstr;
                }
                // The editor text is stored whichever box is checked, so a preset send still keeps
                // the user's draft.
                sharePrefrenceUtil.setSosContent(etContent1.getText().toString());
                intent = new Intent();
                intent.putExtra("content", sendContent);
                // The result is set now, but the activity only finishes in the request callbacks,
                // which is when the caller receives it.
                setResult(RESULT_OK, intent);
                postMuBan(sendContent);
                break;
            case R.id.tv_success:
                loadingDialog = new LoadingDialog(this, true);
                loadingDialog.show();
                if (cbEdit1.isChecked()) {
                    if (TextUtils.isEmpty(etContent1.getText().toString())) {
                        ToastUtil.toast(this, "模板内容不能为空!");
                        loadingDialog.dismiss();
                        return;
                    }
                }
                if (cbEdit1.isChecked()) {
                    sendContent = etContent1.getText().toString();
                } else if (cbEdit.isChecked()) {
                    // Same flow as tv_qd except that this preset message carries no address.
                    sendContent = "我正在遭遇紧急情况,急需帮助!请帮我报警,谢谢!";
                }
                sharePrefrenceUtil.setSosContent(etContent1.getText().toString());

                intent = new Intent();
                intent.putExtra("content", sendContent);
                setResult(RESULT_OK, intent);
                postMuBan(sendContent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //修改模板
    public void postMuBan(final String content) {
        // Both callbacks dismiss the dialog and finish the activity. A response whose code is not
        // 200 first shows the server's message, while a network error closes silently.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api/userSet/editTemplet.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ChangeMuBanEntity muBanEntity = GsonTools.getVo(s, ChangeMuBanEntity.class);
                if (muBanEntity.getCode() != 200) {
                    ToastUtil.toast(NetEditActivity.this, muBanEntity.getMsg());
                }
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when the request is sent, so uid and city are read from
                // preferences at that moment and are posted as form fields.
                Map<String, String> map = new HashMap<>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("content", content);
                map.put("tid", tid);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }
        };
        // The request is queued on the app-wide queue and runs asynchronously, so control returns
        // to onClick at once.
        SingleRequestQueue.getRequestQueue(this).add(stringRequest);
    }

    private class CbEdit1OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // When cbEdit1 becomes checked, this clears cbEdit and marks the template as not the
            // default. Unchecking cbEdit1 does nothing, so both boxes can end up unchecked.
            if (cbEdit1.isChecked()) {
                cbEdit.setChecked(false);
                sharePrefrenceUtil.setIsDefault(false);
            }
        }
    }

    private class CbEditOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // This mirrors the cbEdit1 listener: checking cbEdit clears cbEdit1 and sets the
            // default flag. Because each listener acts only on becoming checked, the
            // cross-unchecking does not loop.
            if (isChecked) {
                cbEdit1.setChecked(false);
                sharePrefrenceUtil.setIsDefault(true);
            }
        }
    }
}
