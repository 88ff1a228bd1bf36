/*
 * Lets the user write a completion note for a task and submit it. doBusiness shows the task text
 * passed in the intent and keeps the other extras. The sousuo button rejects a blank note;
 * otherwise it calls distributed. distributed posts the note with the task fields and a fixed
 * status, then closes the screen on code 200 or shows a failure toast.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.DisributedListModel;

import org.json.JSONObject;

/**
 * 任务完成情况
 */

public class GetDistributedActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.editText)
    EditText editText;
    /**
     * Task text from the intent, shown in tv_text and sent back unchanged as text.
     */
    private String text;
    private String userid;
    private String id;
    private String usname;
    private String upname;
    private String workid;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_distributed;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("任务完成情况");
        Intent intent = getIntent();
        text = intent.getStringExtra("text");
        userid = intent.getStringExtra("userid");
        id = intent.getStringExtra("id");
        usname = intent.getStringExtra("usname");
        upname = intent.getStringExtra("upname");
        workid = intent.getStringExtra("workid");
        tv_text.setText(text);
    }

    /**
     * onClick trims the note only to check it, so the note is sent as typed, surrounding spaces
     * included.
     */
    public void distributed() {
        PostParams params = new PostParams();
        params.put("usname",usname);
        params.put("city","suozhou");
        params.put("id",id);
        params.put("text",text);
        params.put("text2",editText.getText().toString());
        params.put("status","完成");
        params.put("workid",workid);
        Log.e("GetDistributedActivity",usname+"=="+id+"=="+text+"=="+editText.getText().toString()
                +"=="+workid+"=="+System.currentTimeMillis());
        HttpNetUtils.DO_DISTRIBUTRD(GetDistributedActivity.this, params, new RespListener(GetDistributedActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response shows nothing and keeps the screen open for another try.
                if (obj != null) {
                    DisributedListModel entity = GsonTools.getVo(obj.toString(), DisributedListModel.class);
                    if (entity.getCode() == 200) {
                        ToastUtil.toast(GetDistributedActivity.this, "提交成功");
                        finish();
                    } else {
                        ToastUtil.toast(GetDistributedActivity.this, "提交失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(GetDistributedActivity.this, "提交失败");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sousuo:
                // A note made only of spaces counts as blank, so no request is sent.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.toast(GetDistributedActivity.this, "请填写内容描述");
                } else {
                    distributed();
                }
                break;
        }
    }
}
