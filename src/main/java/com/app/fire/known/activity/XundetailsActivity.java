/*
 * Shows one inspection-upload record. doBusiness reads the "sid" extra from the starting intent
 * and passes it to getList. getList sends a request through HttpNetUtils and fills the address and
 * name views from the first entry of the returned list. The back button closes the screen.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.XunDetailsModel;

import org.json.JSONObject;

public class XundetailsActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_people)
    TextView tv_people;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_detailsx_xun;
    }

    @Override
    protected void doBusiness() {

        ivBack.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("巡检上传记录");
        // getStringExtra returns null when the intent carries no "sid" extra, and that null is
        // passed on unchanged.
        String sid = getIntent().getStringExtra("sid");
        getList(sid);
    }
    public void getList(String sid) {
        PostParams params = new PostParams();
        // The request always carries the fixed city value alongside the record id.
        params.put("city", "taiyuan");
        params.put("sid", sid);
        HttpNetUtils.GET_XUN_DETAILS(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject respObj) {
                XunDetailsModel model = GsonTools.getVo(respObj.toString(), XunDetailsModel.class);
                // Views are filled only when the response code is 200 and the list has at least
                // one element; otherwise they keep their layout text. Only index 0 is shown even
                // when several entries come back, and tv_people is not set here.
                if (model.getCode() == 200 && model.getData().getCopList().size() != 0) {
                    tv_address.setText(model.getData().getCopList().get(0).getPlace());
                    tv_name.setText(model.getData().getCopList().get(0).getCname());
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }
    @OnClick({R.id.iv_back})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
