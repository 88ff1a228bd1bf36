/*
 * Leave-request form: the user picks a leave type from a dialog, picks an approver on YDBGPeople,
 * enters the days and a reason, then submits. The approver comes back through onActivityResult,
 * which stores peopleId and shows the name. onClick blocks submission until all four values are
 * non-empty, and postTiJiao then posts them with the stored user id and city. It closes the screen
 * when the response code is 200. dispatchTouchEvent hides the soft keyboard when a tap lands
 * outside the focused EditText.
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
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.FLWSModel;
import com.app.fire.known.widget.QingjiaTypeDialog;

import org.json.JSONObject;

public class ShenQingActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.bt_tijiao)
    Button bt_tijiao;
    @Bind(R.id.bt_chuli)
    TextView bt_chuli;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_time)
    EditText tv_time;
    @Bind(R.id.tv_yuanying)
    EditText tv_yuanying;

    /**
     * Created in initView and read in postTiJiao for uid and city, so initView must have run
     * before a submit.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    private QingjiaTypeDialog mdialog;
    /**
     * Stays null until a result with code 20 arrives, and while null the submit branch only shows
     * the empty-field toast.
     */
    private String peopleId;
    private MainApplication application;
    private String city;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shenqing;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);

        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        tv_title.setText("请假申请");
    }

    @OnClick({R.id.iv_back, R.id.tv_type, R.id.bt_chuli, R.id.bt_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // A new dialog is built on each tap, and its callback writes the chosen title into
                // tv_type, which is later sent as qjtype.
                mdialog = new QingjiaTypeDialog(this, new QingjiaTypeDialog.OnQingjiaListener() {
                    @Override
                    public void onQingjia(String title) {
                        tv_type.setText(title);
                    }
                });
                mdialog.show();
                break;
            case R.id.bt_chuli:
                Intent intent = new Intent(ShenQingActivity.this, YDBGPeople.class);
                // The request code 100 is not checked on return; onActivityResult branches only on
                // the result code.
                startActivityForResult(intent, 100);

                break;
            case R.id.bt_tijiao:
                 String day=tv_time.getText().toString();
                 String text=tv_yuanying.getText().toString();
                 String type=tv_type.getText().toString();

                // TextUtils.isEmpty counts both null and "" as empty, so filling the days, reason
                // and type without picking an approver still shows the toast.
                if(!TextUtils.isEmpty(day)&&!TextUtils.isEmpty(text)&&!TextUtils.isEmpty(type)
                        &&!TextUtils.isEmpty(peopleId)){

                    postTiJiao(day,text,type,peopleId);
                }else{
                    ToastUtil.toast(ShenQingActivity.this,"填写信息不能为空");
                }


                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event can hide the keyboard, and the event is still passed on so the
        // tapped view receives it.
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
        // Falls back to the activity's own onTouchEvent when no view in the window consumed the
        // event.
        return onTouchEvent(ev);
    }

    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText is checked, so focus on any other view, or no focus, returns
        // false and keeps the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so an EditText at left 20 and width 100 keeps the keyboard
            // for x from 21 to 119, while a tap at x 120 counts as outside.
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 20:
                // Assumes the returned Intent carries extras holding the approver id under
                // "people" and the display name under "name".
                peopleId = data.getExtras().getString("people");
                String name = data.getExtras().getString("name");
                bt_chuli.setText(name);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void postTiJiao(String day,String text,String type,String puid) {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams param = new PostParams();
        // The user id and city come from stored preferences, and "type" is fixed to the leave
        // category string.
        param.put("uid", sharePrefrenceUtil.getUid());
        param.put("city",sharePrefrenceUtil.getCity());
        param.put("type", "请假");
        param.put("text", text);
        param.put("puid", puid);
        param.put("day", day);
        param.put("qjtype", type);




        HttpNetUtils.POST_YIDONGBANGONG_SHENGQING(ShenQingActivity.this, param,
                new RespListener(this) {
                    @Override
                    public void getResp(JSONObject response) {
                        // A null response is dropped with no message, and any code other than 200
                        // shows the failure toast.
                        if (response != null) {
                            // The body is re-serialised to a string and mapped to FLWSModel only
                            // to read its status code.
                            FLWSModel model = GsonTools.getVo(response.toString(),
                                    FLWSModel.class);
                            int code = model.getCode();
                            if (code == 200) {
                                ToastUtil.toast(ShenQingActivity.this, "申请成功");
                                finish();
                            } else {
                                ToastUtil.toast(ShenQingActivity.this, "申请失败");
                            }
                        }
                    }

                    @Override
                    public void doFailed() {
                        ToastUtil.toast(ShenQingActivity.this, "申请失败");

                    }
                });
    }
}
