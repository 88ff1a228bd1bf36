/*
 * Shows one legal document's full text. The title comes from the "title" extra, and the text is
 * fetched with the same GetFLWS request used for the list, this time with the city and the "fid"
 * extra. The first document in the reply fills tv_content; a non-200 code or an empty list shows
 * "文书不存在", and a network failure shows its own toast.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.FLWSModel;

import org.json.JSONObject;

/**
 * One legal document: the "title" extra as the title, its text loaded by the "fid" extra.
 */
public class FlwsLoadActivity extends BaseActivity {
    private TextView tv_content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flws_load;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.center_titile)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        PostParams params = new PostParams();
        // The city is read from SharePrefrenceUtil as in the list screen, so the request matches
        // the list it was opened from.
        params.put("city", new SharePrefrenceUtil(this).getCity());
        params.put("fid", getIntent().getStringExtra("fid"));
        HttpNetUtils.GetFLWS(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                FLWSModel model = GsonTools.getVo(obj.toString(), FLWSModel.class);
                // The empty check runs before get(0), so a reply with no documents shows a toast
                // instead of failing.
                if (model.getCode() == 200 && !model.getData().getFlwsList().isEmpty()) {
                    // Only the first document of the reply is shown, even if more come back.
                    tv_content.setText(model.getData().getFlwsList().get(0).getContent());
                } else {
                    ToastUtil.toast(FlwsLoadActivity.this, "文书不存在");
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(FlwsLoadActivity.this, "获取数据失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
