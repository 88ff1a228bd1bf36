/*
 * Shows one patrol record chosen on the history list. The record's fields arrive as string extras
 * on the launching Intent and are copied into five text views, and the back arrow closes the
 * screen.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

/**
 * 巡更信息详情
 */
public class XunGengDetailsActivity extends BaseActivityL {
    @Bind(R.id.cname)
    TextView cname;
    @Bind(R.id.cplace)
    TextView cplace;
    @Bind(R.id.pplace)
    TextView pplace;
    @Bind(R.id.created)
    TextView created;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_details_xungeng;
    }

    @Override
    protected void doBusiness() {
        // The extra keys must match the ones HistoryAdapter puts. A missing key gives null, which
        // TextView.setText shows as empty text. created arrives already formatted as yyyy-MM-dd,
        // not as a raw long.
        Intent intent = getIntent();
        cname.setText(intent.getStringExtra("cname"));
        cplace.setText(intent.getStringExtra("cplace"));
        pplace.setText(intent.getStringExtra("pplace"));
        created.setText(intent.getStringExtra("created"));
        describe.setText(intent.getStringExtra("describe"));
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("巡根系统");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:finish();break;
        }
    }
}
