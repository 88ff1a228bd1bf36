package com.app.fire.home.widget;

import android.content.Context;

import com.app.fire.known.utils.DensityUtils;

public class DisplayUtil {

    public static int dip2px(Context context, int dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }
}
