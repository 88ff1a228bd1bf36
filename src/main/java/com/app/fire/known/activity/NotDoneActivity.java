/*
 * Shows the activity_not_done layout and puts the launching intent's "title" extra into its center
 * title view.
 */
package com.app.fire.known.activity;

import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;

public class NotDoneActivity extends BaseActivity {

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.center_titile)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_not_done;
    }
}
