/*
 * Shows the about screen: inflates its layout, tints the status bar where the platform allows it,
 * sets the title and fills the version label from AboutActivity.getVersionName.
 */
package com.app.fire.person.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.app.fire.BaseActivityXiaoming;
import com.app.fire.R;
import com.app.fire.known.widget.StatusBarCompat;

/**
 * 关于我们: the app's name, its version and what it is for.
 */
public class AboutUsActivity extends BaseActivityXiaoming {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本号:" + AboutActivity.getVersionName(this));
    }
}
