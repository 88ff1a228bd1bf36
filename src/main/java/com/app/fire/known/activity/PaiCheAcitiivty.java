/*
 * Collects a vehicle dispatch request and posts it to the server. The request holds a number of
 * days, a reason, a vehicle type and a chosen person. initView relabels a shared application-form
 * layout. Tapping the type text opens a PaichetypeDialog that fills it. Tapping the person button
 * starts YDBGPeople for a result; the returned id is kept in s and the name replaces the button
 * text. Submit calls postTiJiao only when all four values are non-empty, and the screen closes on
 * a server code of 200.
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
import com.app.fire.known.widget.PaichetypeDialog;

import org.json.JSONObject;

public class PaiCheAcitiivty extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    EditText tv_time;
    @Bind(R.id.tv_yuanying)
    EditText tv_yuanying;
    @Bind(R.id.bt_tijiao)
    Button bt_tijiao;
    @Bind(R.id.bt_chuli)
    TextView bt_chuli;
    @Bind(R.id.tv_paiche)
    TextView tv_paiche;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.che_type)
    TextView che_type;
    @Bind(R.id.paiche_yuanying)
    TextView paiche_yuanying;
    private PaichetypeDialog mdialog;
    private MainApplication application;
    private String city;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Selected person id; it is null until a result with code 20 arrives, and it is sent as puid.
     */
    private String s;

    @Override
    protected int setLayoutResID() {
        // This layout is shared, and initView sets the texts that turn it into a dispatch form.
        return R.layout.activity_shenqing;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        tv_title.setText("派车申请");
        tv_paiche.setText("派车天数");
        che_type.setText("使用车型:    ");
        paiche_yuanying.setText("派车说明: ");
    }

    @OnClick({R.id.iv_back,R.id.tv_type,R.id.bt_tijiao,R.id.bt_chuli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                mdialog = new PaichetypeDialog(this, new PaichetypeDialog.OnQingjiaListener() {

                    // The chosen vehicle type only fills tv_type.
                    @Override
                    public void onQingjia(String type) {
                        tv_type.setText(type);
                    }
                });
                mdialog.show();
                break;
            case R.id.bt_chuli:
                Intent intent1 = new Intent(PaiCheAcitiivty.this, YDBGPeople.class);
                // Request code 100 is not checked; onActivityResult looks only at the result code.
                startActivityForResult(intent1, 100);
                break;
            case R.id.bt_tijiao:
                String time = tv_time.getText().toString();
                String yuanying = tv_yuanying.getText().toString();
                String qjType = tv_type.getText().toString();
                // The raw text is tested, so a field holding only spaces counts as filled; s must
                // also have been set by a person pick.
                if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(yuanying) && !TextUtils.isEmpty(qjType)&& !TextUtils.isEmpty(s)) {
                    postTiJiao(time,yuanying,qjType,s);
                } else {

                    ToastUtil.toast(this, "填写信息不能为空");
                }
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 carries the person id under "people" and the display name under "name".
        if (20 == resultCode) {
            s = data.getExtras().getString("people");
            String name = data.getExtras().getString("name");
            bt_chuli.setText(name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void postTiJiao(String day,String text,String qjType,String puid) {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        // The city sent comes from preferences.
        params.put("city", sharePrefrenceUtil.getCity());
        // The type is always "派车"; day carries the days text and qjtype the chosen vehicle type.
        params.put("type", "派车");
        params.put("text", text);
        params.put("puid", puid);
        params.put("day", day);
        params.put("qjtype", qjType);
        HttpNetUtils.POST_YIDONGBANGONG_SHENGQING(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response shows no toast and leaves the screen open.
                if(obj!=null) {
                    FLWSModel entity = GsonTools.getVo(obj.toString(), FLWSModel.class);
                    // Only code 200 closes the screen; other codes, like doFailed, show the
                    // failure toast.
                    if (entity.getCode() == 200) {
                        ToastUtil.toast(PaiCheAcitiivty.this, "申请成功");
                        finish();
                    }else{
                        ToastUtil.toast(PaiCheAcitiivty.this, "申请失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(PaiCheAcitiivty.this, "申请失败");
            }
        });

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN runs the keyboard check and the normal Activity dispatch; other actions
        // go straight to the window, then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched strictly outside its window rectangle.
     * Example: a box at (0, 100) sized 200×50 spans x 0–200 and y 100–150. A touch at (150, 120)
     * is inside, so the method returns false and the keyboard stays open.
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
}
