/*
 * Collects an incident report and posts it to the server. The report holds a name, place, floor,
 * grade, description, map coordinates and a chosen organisation. doBusiness clears the stored
 * organisation and vehicle selection. Tapping the location or organisation text starts a picker
 * screen for a result, and onActivityResult copies the returned values into fields and labels. The
 * publish button checks the required fields and asks for confirmation in a StartDialog; only a
 * "yes" runs pushJQ, which sends the form and closes the screen when the server answers code 200.
 * Touches outside a focused text box hide the soft keyboard.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.activity.GetAllOrgActivity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.EndModel;
import com.app.fire.known.widget.StartDialog;

import org.json.JSONObject;

public class NewJingqingActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_place)
    EditText et_place;
    @Bind(R.id.et_floor)
    EditText et_floor;
    @Bind(R.id.et_grade)
    EditText et_grade;
    @Bind(R.id.et_describe)
    EditText et_describe;
    @Bind(R.id.tv_lng)
    TextView tv_lng;
    @Bind(R.id.tv_orgzdname)
    TextView tv_orgzdname;

    private String orgzdid;
    private String orgzdname;
    private String cars;
    private String lng;
    private String lat;
    StartDialog dialog;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_new_jingqing;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("发布警情");

        // Empty strings are stored for the vehicles, organisation id and organisation name. The
        // submit check reads the organisation id from preferences, so it fails until a new value
        // is written there.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        sharePrefrenceUtil.setCars("");
        sharePrefrenceUtil.setOrgzdid("");
        sharePrefrenceUtil.setOrgzdname("");
    }



    /**
     * Builds the request from the edit texts as they stand, untrimmed, plus the lng/lat fields and
     * the preference values for vehicles and organisation; releasePeople is the stored user id.
     */
    public void pushJQ(){
        PostParams params = new PostParams();
        params.put("cpname", et_name.getText().toString());
        params.put("place", et_place.getText().toString());
        params.put("floor", et_floor.getText().toString());
        // lng and lat are assigned only by a result with code 22, so they are still null if no
        // location was picked.
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("cars", sharePrefrenceUtil.getCars());
        params.put("orgzdid", sharePrefrenceUtil.getOrgzdid());
        params.put("orgzdname", sharePrefrenceUtil.getOrgzdname());
        params.put("grade", et_grade.getText().toString());
        params.put("describe", et_describe.getText().toString());
        params.put("releasePeople", sharePrefrenceUtil.getUid());
        // The city is sent as this fixed value rather than read from preferences.
        params.put("city", "taiyuan");
        HttpNetUtils.PUSH_JQ(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                EndModel model = GsonTools.getVo(obj.toString(), EndModel.class);
                // Only code 200 counts as success; any other code, like the doFailed path, shows
                // the same failure toast.
                if(model.getCode() == 200){
                    ToastUtil.toast(NewJingqingActivity.this, "发布成功");
                    NewJingqingActivity.this.finish();

                }else{
                    ToastUtil.toast(NewJingqingActivity.this, "发布失败");
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(NewJingqingActivity.this, "发布失败");
            }
        });

    }

    @OnClick({R.id.iv_back,R.id.tv_orgzdname,R.id.tv_lng,R.id.bt_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_fabu:
                // Name, place, floor and description are trimmed before the empty check, so spaces
                // alone count as empty; grade is checked untrimmed.
                String name = et_name.getText().toString().trim();
                String place = et_place.getText().toString().trim();
                String floor = et_floor.getText().toString().trim();
                String describe = et_describe.getText().toString().trim();
                tv_orgzdname.getText().toString();
                String grade = et_grade.getText().toString();
                // The organisation id is taken from preferences, not from the orgzdid field, and
                // the coordinates are not part of this check.
                if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(place)&&!TextUtils.isEmpty(describe)&&!TextUtils.isEmpty(floor)&&!TextUtils.isEmpty(sharePrefrenceUtil.getOrgzdid())&&!TextUtils.isEmpty(grade)){
                    dialog = new StartDialog(NewJingqingActivity.this, new StartDialog.OnChooseCityListener() {

                        @Override
                        public void onchooseCity(String s) {
                            // Any answer other than "yes" sends nothing.
                            if(s.equals("yes")){
                                pushJQ();
                            }
                        }
                    });
                    dialog.show();
                }else{
                    ToastUtil.toast(NewJingqingActivity.this,"填写信息不能为空");
                }
                break;
            case R.id.tv_lng:
                Intent intent3 = new Intent(NewJingqingActivity.this,GetMapLngLatActivity.class);
                // Request codes 10 and 11 are passed, but onActivityResult branches only on the
                // result code.
                startActivityForResult(intent3,11);
                break;
            case R.id.tv_orgzdname:
                Intent intent2 = new Intent();
                intent2.putExtra("oids", "");
                intent2.setClass(this, GetAllOrgActivity.class);
                startActivityForResult(intent2, 10);
                break;
        }

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN goes through the keyboard check and the normal Activity dispatch; every
        // other action goes straight to the window and then to onTouchEvent.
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
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window rectangle. Example: a box at (40, 200) sized 300×60 spans x 40–340 and y 200–260.
     * A touch at (100, 300) is below it, so the method returns true and the keyboard is hidden. A
     * touch exactly on x = 40 also counts as outside, because the bounds are exclusive.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on result code alone: 21 carries the organisation values and 22 the
        // coordinates. In the 21 branch, the label is filled from the stored organisation name,
        // not from the extras.
        if (21 == resultCode) {
            orgzdid = data.getExtras().getString("cars");
            cars = data.getExtras().getString("id");
            orgzdname = data.getExtras().getString("names");
            tv_orgzdname.setText(sharePrefrenceUtil.getOrgzdname());
            Log.e("cars",sharePrefrenceUtil.getCars());
        }
        if (22 == resultCode) {
            lat = data.getExtras().getString("lat");
            lng = data.getExtras().getString("lng");
            // Shows longitude first, then latitude, with their captions; for example, lng "112.5"
            // and lat "37.8" give "经度：112.5纬度：37.8".
            tv_lng.setText("经度："+lng +"纬度："+lat);
        }
        // super runs after both branches, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
