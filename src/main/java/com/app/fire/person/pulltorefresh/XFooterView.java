package com.app.fire.person.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Footer row of XListView: "查看更多" (tap to load the next page), "正在加载..." while loading,
 * or a hint set by the screen; hidden while loading more is off.
 */
public class XFooterView extends LinearLayout {

    private TextView mHintView;

    public XFooterView(Context context) {
        super(context);
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(Color.parseColor("#999999"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHintView.setPadding(0, pad, 0, pad);
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHintView(String hint) {
        mHintView.setText(hint);
    }

    void show(boolean show) {
        mHintView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
