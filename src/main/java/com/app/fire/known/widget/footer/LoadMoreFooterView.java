package com.app.fire.known.widget.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer of IRecyclerView. GONE: shows nothing and another page may be asked for;
 * LOADING: a spinner while a page loads; THE_END: tells there is nothing more.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status mStatus = Status.GONE;
    private LinearLayout row;
    private ProgressBar progressBar;
    private TextView textView;

    public LoadMoreFooterView(Context context) {
        super(context);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(16, 0, 0, 0);
        row.addView(progressBar);
        row.addView(textView);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        mStatus = status;
        row.setVisibility(status == Status.GONE ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        textView.setText(status == Status.LOADING ? "正在加载..." : "没有更多了");
    }

    /**
     * True while no page is loading and the end has not been reached.
     */
    public boolean canLoadMore() {
        return mStatus == Status.GONE;
    }
}
