package com.app.fire.known;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.fire.home.utils.SharePrefrenceUtil;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a user stored the way LoginActivity stores one, and laying out a list to reach its rows. */
public final class KnownUser {

    private KnownUser() {
    }

    public static void login(String uid, String city) {
        SharePrefrenceUtil prefs = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        prefs.setUid(uid);
        prefs.setCity(city);
        prefs.setType(100);
    }

    /** The row view at adapter position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
