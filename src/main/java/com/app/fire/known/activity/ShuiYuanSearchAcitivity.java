/*
 * Search entry screen: it sets the page title, focuses the input box and, when the search button
 * is pressed, passes the trimmed query to ShuiYuanListActivity under the "search" extra. Blank
 * input is refused with a toast instead. Its touch dispatch hides the soft keyboard when a press
 * lands outside the focused EditText, using isShouldHideInput for the hit test.
 */
package com.app.fire.known.activity;

import android.content.Context;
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

public class ShuiYuanSearchAcitivity extends BaseActivityL{
    private String city;
    private MainApplication application;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.sousuo)
    Button sousuo;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.back)
    ImageView back;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_searchwater;
    }

    @Override
    protected void doBusiness() {

    }


    @Override
    public void initView() {
        center_titile.setText("水源信息查询");
        // Focus goes to the input box so typing can start straight away.
        editText.requestFocus();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN runs the keyboard check and the normal activity dispatch. Every other
        // action goes straight to the window and falls back to onTouchEvent when the window does
        // not consume it.
        if(ev.getAction()== MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v,ev)){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v,MotionEvent event){
        // Only a focused EditText can trigger hiding; null or any other view type returns false.
        if(v!=null&&(v instanceof EditText)){
            int leftTop[] = {0,0};
            v.getLocationInWindow(leftTop);
            // Bounds are in window coordinates. For example, a box at (20,300) sized 600x80 spans
            // x 20..620 and y 300..380, so a press at (100,350) is inside and the keyboard stays.
            // The strict comparisons count a press exactly on an edge as outside.
            int left = leftTop[0],top = leftTop[1],bottom = top+v.getHeight(),right = left + v.getWidth();
            if(event.getX() > left && event.getX()<right && event.getY()>top && event.getY()<bottom){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.sousuo, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuo:
                // The emptiness check runs on the trimmed text, so whitespace-only input shows
                // the prompt toast.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.toast(ShuiYuanSearchAcitivity.this, "请输出搜索内容");
                } else {
                    String  str = editText.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("search", str);
                    intent.setClass(ShuiYuanSearchAcitivity.this, ShuiYuanListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
