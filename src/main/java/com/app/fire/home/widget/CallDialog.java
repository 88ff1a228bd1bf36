package com.app.fire.home.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;

/**
 * Asks before dialing 119: tv_ok opens the dialer with 119, tv_cancle closes. Moved here from
 * HomeFragment, whose inner copy nothing used.
 */
public class CallDialog implements View.OnClickListener {
    private Dialog mDialog;
    private Activity context;
    private TextView tvOk;
    private TextView tvCancle;
    private View v;

    public CallDialog(Activity activity) {
        context = activity;
        v = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        mDialog = new AlertDialog.Builder(activity).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth() - 130;
        mDialog.getWindow().setAttributes(lp);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                call();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }

    }

    public void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "119");
        intent.setData(data);
        context.startActivity(intent);
        dismiss();
    }
}
