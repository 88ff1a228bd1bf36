/*
 * Turns the RefreshTrigger callbacks into text and spinner changes on a centred row holding a
 * small ProgressBar and a TextView. onStart records the header height, onMove compares the pull
 * distance with it to switch between the pull and release hints, onRefresh shows the spinner, and
 * onComplete and onReset hide it again. The constructor calls onReset so the header starts with
 * the pull hint and no spinner.
 */
package com.app.fire.known.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.fire.known.activity.recyclerview.RefreshTrigger;

/**
 * Pull-to-refresh header for IRecyclerView: a line of text telling the user to pull or release,
 * and a spinner while the refresh runs.
 */
public class ClassicRefreshHeaderView extends FrameLayout implements RefreshTrigger {

    private ProgressBar progressBar;
    private TextView textView;
    private int mHeight;

    public ClassicRefreshHeaderView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setPadding(16, 0, 0, 0);
        row.addView(progressBar);
        row.addView(textView);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onReset();
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        mHeight = headerHeight;
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        if (!isComplete) {
            // With mHeight 120, moved 119 keeps the pull hint and 120 switches to the release
            // hint. Nothing changes while isComplete is true, so the completed text stays on
            // screen.
            textView.setText(moved >= mHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(View.GONE);
        textView.setText("刷新完成");
    }

    @Override
    public void onReset() {
        progressBar.setVisibility(View.GONE);
        textView.setText("下拉刷新");
    }

    @Override
    public void onRefresh() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新...");
    }
}
