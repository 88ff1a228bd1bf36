/*
 * Shows one notice handed over by the caller. doBusiness copies the noticeTitle, noticeContent and
 * time extras from the starting intent into the bound text views, and the back button closes the
 * screen.
 */
package com.app.fire.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

public class NoticeActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_notice_content)
    TextView tv_notice_content;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        String noticeTitle = intent.getStringExtra("noticeTitle");
        String noticeContent = intent.getStringExtra("noticeContent");

        String time = intent.getStringExtra("time");

        // The content gets a four-space indent. A missing extra is concatenated as null, so the
        // view shows the indent followed by the text null.
        tv_notice_content.setText("    "+noticeContent);
        tv_notice_title.setText(noticeTitle);
        tv_time.setText(time);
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
