/*
 * Shows a borderless dialog of choices, reports the tapped one to an OnQingjiaListener as a
 * Chinese label, then dismisses itself. The layout's first two options are relabeled, the third
 * and fourth are hidden, and the last reports 其他, so the visible choices send 重点单位检查, 出差 or 其他.
 * Build it with a listener, optionally swap the listener, then call show().
 */
package com.app.fire.known.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;

public class WaiChutypeDialog implements View.OnClickListener {
    private Activity context;
    private Dialog mDialog;
    View v;
    private TextView c1, c2, c3, c4, c5;
    private OnQingjiaListener listener;

    /**
     * Replaces the listener given to the constructor; later taps report to the new one.
     */
    public void setQingjiaTypeListener(OnQingjiaListener listener) {
        this.listener = listener;
    }

    public WaiChutypeDialog(Activity context, final OnQingjiaListener qingjiaListener) {
        this.context = context;
        // Every option handler calls this listener without a null check, so it must be non-null
        // before any option is tapped, or the tap throws NullPointerException.
        listener = qingjiaListener;
        v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_qingjiatype, null);
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        c1 = (TextView) v.findViewById(R.id.tv_shijia);
        c2 = (TextView) v.findViewById(R.id.tv_hunjia);
        c3 = (TextView) v.findViewById(R.id.tv_bingjia);
        c4 = (TextView) v.findViewById(R.id.tv_shangjia);
        c5 = (TextView) v.findViewById(R.id.tv_more);
        c1.setText("重点单位检查");
        c2.setText("出差");
        // Hidden views receive no taps, so the handlers set on c3 and c4 below do not fire while
        // these stay GONE.
        c3.setVisibility(View.GONE);
        c4.setVisibility(View.GONE);
        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is passed before dismiss(), so the listener runs while the dialog is
                // still showing.
                listener.onQingjia("重点单位检查");
                dismiss();
            }
        });
        c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQingjia("出差");
                dismiss();
            }
        });
        c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQingjia("出差");
                dismiss();
            }
        });
        c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQingjia("伤假");
                dismiss();
            }
        });

        c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQingjia("其他");
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        // 获取窗口管理器:
        WindowManager windowManager = context.getWindowManager();
        // 获取屏幕的宽度:
        Display display = windowManager.getDefaultDisplay();

        // 获取对话框当前的参值:
        WindowManager.LayoutParams params =  mDialog.getWindow().getAttributes();
        // Width is the screen width in pixels minus 430, for example 1080 gives 650.
        params.width = display.getWidth()-430;
        // 设置窗口的参数:
        mDialog.getWindow().setAttributes(params);
    }

    /**
     * Receives the text label of the chosen option.
     */
    public interface OnQingjiaListener {
        void onQingjia(String string);
    }
}
