/*
 * Collects an out-of-office request and posts it to the server. Tapping the type text opens a
 * choice dialog, and the person button launches YDBGPeople for a result that onActivityResult
 * stores in people. Submit reads days, explanation and type from the views and requires all four
 * values to be non-empty. postTiJiao then sends them with the uid and city from shared
 * preferences, and a reply code of 200 shows success and closes the screen. A touch outside a
 * focused EditText also hides the soft keyboard.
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
import com.app.fire.known.widget.WaiChutypeDialog;

import org.json.JSONObject;

public class WaiChuAcitvity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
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
    @Bind(R.id.tv_time)
    EditText tv_time;
    @Bind(R.id.tv_yuanying)
    EditText tv_yuanying;
    /**
     * Recreated on every tap of the type text; its callback writes the picked type into tv_type,
     * which submit reads later.
     */
    private WaiChutypeDialog mdialog;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String city;
    /**
     * Id of the chosen person, set only by onActivityResult; it stays null until a person is
     * picked, and a null value blocks submit.
     */
    private  String people;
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
        // Must exist before any submit, since postTiJiao reads uid and city from it.
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        tv_title.setText("外出申请");
        tv_paiche.setText("外出天数");
        che_type.setText("外出类型:    ");
        paiche_yuanying.setText("外出说明: ");
    }
    /**
     * Handles exactly the four ids that the binder gives click listeners.
     */
    @OnClick(value = {R.id.iv_back,R.id.tv_type,R.id.bt_chuli,R.id.bt_tijiao})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                mdialog=new WaiChutypeDialog(this, new WaiChutypeDialog.OnQingjiaListener() {
                    @Override
                    public void onQingjia(String type) {
                        tv_type.setText(type);
                    }
                });
                mdialog.show();
                break;
            case R.id.bt_chuli:
                Intent in =new Intent(this,YDBGPeople.class);
                // Request code 100 is not checked on return; onActivityResult keys only on result
                // code 20.
                startActivityForResult(in,100);
                break;
            case R.id.bt_tijiao:
                String time=tv_time.getText().toString();//外出天数
                String yuanying=tv_yuanying.getText().toString();
                String type=tv_type.getText().toString();
                // TextUtils.isEmpty treats null and "" alike, so a null people, when nobody has
                // been picked yet, shows the same toast as an empty field.
                if((!TextUtils.isEmpty(time))&&(!TextUtils.isEmpty(yuanying))&&(!TextUtils.isEmpty(type))&&(!TextUtils.isEmpty(people))){

                    postTiJiao(time,yuanying,type,people);
                }else{
                    ToastUtil.toast(this,"填写信息不能为空");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 20 carries a pick; any other code, including a cancel, leaves people
        // and the button text unchanged.
        if( 20==resultCode){
            people=data.getExtras().getString("people");
            String real_name=data.getExtras().getString("name");
            bt_chuli.setText(real_name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //外出申请提交
    public void postTiJiao(String time,String yuanying,String type,String people) {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        // The "type" field is fixed to one category for this screen; the user's choice from the
        // dialog travels as qjtype.
        params.put("type", "外出");
        params.put("text", yuanying);
        params.put("puid", people);
        params.put("day",time);
        params.put("qjtype",type);
        HttpNetUtils.POST_YIDONGBANGONG_SHENGQING(WaiChuAcitvity.this, params, new RespListener(WaiChuAcitvity.this) {

            @Override
            public void getResp(JSONObject obj) {
                // A null reply shows nothing and leaves the form open.
                if (obj != null) {
                    FLWSModel listModel = GsonTools.getVo(obj.toString(), FLWSModel.class);
                    // Only code 200 counts as success; for example, a reply with code 500 shows
                    // the failure toast and keeps the form for another try.
                    if (listModel.getCode() == 200) {//成功
                      ToastUtil.toast(WaiChuAcitvity.this,"申请成功");
                        finish();
                    } else {//失败
                       ToastUtil.toast(WaiChuAcitvity.this,"申请失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                // Shows the same message as a non-200 reply, and the screen stays open.
                ToastUtil.toast(WaiChuAcitvity.this,"申请失败");
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes as a touch starts; the event is
        // still passed on, so the touched view receives it.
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
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its bounds. For
     * a field at (100,200) sized 300x80, the bounds are 100 to 400 across and 200 to 280 down: a
     * touch at (150,250) keeps the keyboard, while one at (150,300) hides it.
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
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }
}
