package com.app.fire.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Counts down from the given seconds, then runs onEnd and closes; cancelling stops it.
 */
public class CountdownDialog extends Dialog {

    private TextView tvCount;
    private int seconds;
    private Runnable onEnd;
    private Handler handler = new Handler();
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                dismiss();
                onEnd.run();
                return;
            }
            tvCount.setText(seconds + "秒后拨打119，点击外部取消");
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownDialog(Activity context, int seconds, Runnable onEnd) {
        super(context);
        this.seconds = seconds;
        this.onEnd = onEnd;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.CENTER);
        tvCount.setPadding(40, 40, 40, 40);
        tvCount.setTextSize(18);
        setContentView(tvCount);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(tick);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        tick.run();
    }
}
