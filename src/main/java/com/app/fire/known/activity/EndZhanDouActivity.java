/*
 * Confirms and ends a battle on the server, shown with the dialog_end layout. "取消"-style tv_no
 * just closes the screen, while tv_yes posts the "sid" extra through HttpNetUtils.End_ZhanDou. A
 * reply with code 200 shows a success toast and closes; any other code or a network failure shows
 * "结束失败" and keeps the dialog open so the user can try again.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.EndModel;

import org.json.JSONObject;

/**
 * The dispatcher's end of a battle, opened from FabuJingQingActivity with the alarm's "sid":
 * asks on dialog_end, and "确定" ends the battle on the server (code 200 closes the screen).
 */
public class EndZhanDouActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_end);
        ((TextView) findViewById(R.id.text)).setText("确定结束战斗吗");
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endZhanDou();
            }
        });
    }

    private void endZhanDou() {
        PostParams params = new PostParams();
        // The sid comes straight from the launching intent; if the extra is absent, null is put
        // into the params.
        params.put("sid", getIntent().getStringExtra("sid"));
        HttpNetUtils.End_ZhanDou(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // The reply is parsed from its JSON text into EndModel before its code is checked.
                EndModel model = GsonTools.getVo(obj.toString(), EndModel.class);
                // Only code 200 counts as success; every other code keeps the screen open.
                if (model.getCode() == 200) {
                    ToastUtil.toast(EndZhanDouActivity.this, "战斗已结束");
                    finish();
                } else {
                    ToastUtil.toast(EndZhanDouActivity.this, "结束失败");
                }
            }

            @Override
            public void doFailed() {
                // A network failure gives the same toast as a rejected reply.
                ToastUtil.toast(EndZhanDouActivity.this, "结束失败");
            }
        });
    }
}
