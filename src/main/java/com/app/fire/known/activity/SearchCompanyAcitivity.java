/*
 * A search screen: the user types into a single text field and taps a button to open
 * CopListByCoditionActivity with the trimmed text. dispatchTouchEvent intercepts every touch
 * before the views see it. On a press outside the focused EditText it closes the soft keyboard,
 * then lets the touch continue as usual. The back button finishes the activity. Views are bound
 * through @Bind before initView runs, so initView can set the title and focus the field at once.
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

/**重点单位信息查询
 */
public class SearchCompanyAcitivity extends BaseActivityL {
    private MainApplication application;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.sousuo)
    Button sousuo;
    private String city;
    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_search_company;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        center_titile.setText("重点单位信息查询");
        editText.requestFocus();
    }
    @Override
    /**
     * 监听edittext控件以外区域，隐藏软键盘
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes once per gesture, not on every move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other events go to the window's views first, and reach this activity's onTouchEvent only
        // when no view consumed them.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: a field at (40,200) sized 300x60 gives right 340 and bottom 260. A touch at
     * (100,230) is inside, so false; one at (100,300) is outside, so true. The tests are strict,
     * so a touch exactly on an edge such as x=40 counts as outside.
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

    @OnClick({R.id.sousuo,  R.id.back})
    public   void onClick(View v) {
        switch (v.getId()) {
            case R.id.sousuo://点击搜索按钮，进入搜索结果列表
                // An empty field, or one holding only spaces, shows the toast. Other text is sent
                // trimmed.
                if(TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtil.toast(this,"请输出搜索内容");
                }else{
                    // The text is read again here, so the value sent is the same trimmed string
                    // that passed the check above.
                    String search=editText.getText().toString().trim();
                    Intent intent=new Intent();
                    intent.putExtra("search",search);
                    intent.setClass(this,CopListByCoditionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back://返回按钮
                finish();
                break;
        }

    }

}
