/*
 * Collects a search term and starts YuAnListAcitivity with it, refusing blank input with a toast.
 * dispatchTouchEvent also hides the soft keyboard when a touch goes down outside the focused
 * EditText, with isShouldHideInput doing the bounds test.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.ToastUtil;

public class CopYuanAcitivity extends BaseActivityL {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.sousuo)
    Button sousuo;
    private MainApplication application;
    private String city;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_search_yuan;
    }

    @Override
    protected void doBusiness() {


    }

    @Override
    public void initView() {
        center_titile.setText("消防应急预案");
        // Starting with focus in the field means the outside-touch check applies from the first
        // touch.
        editText.requestFocus();

    }

    /**
     * Only ACTION_DOWN passes through the keyboard check and the normal Activity dispatch. Other
     * actions go straight to the window and then onTouchEvent, skipping super.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The focused field's window token identifies which window's keyboard to
                    // close.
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
     * Returns true only for an EditText touched outside its window rectangle; a null or
     * non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: a field at window position (40, 200) sized 600 by 100 spans x 40..640 and y
            // 200..300, so a touch at (100, 350) counts as outside. The strict comparisons also
            // treat a touch exactly on an edge as outside.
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

    @OnClick({R.id.sousuo, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuo:
                // The emptiness check runs on the trimmed text, so spaces-only input prompts the
                // user instead of being sent.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输出搜索内容");
                    return;
                }
                // The trimmed query is read again and sent under the "search" extra.
                String search = editText.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("search", search);
                intent.setClass(CopYuanAcitivity.this, YuAnListAcitivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;

        }
    }
}
