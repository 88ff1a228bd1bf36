package com.app.fire;

import android.graphics.Color;
import android.os.Bundle;

import com.app.fire.known.widget.StatusBarCompat;

/**
 * BaseActivityLWithoutStatus that also colours the status bar like the red title bars.
 */
public abstract class BaseActivityL extends BaseActivityLWithoutStatus {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
    }
}
