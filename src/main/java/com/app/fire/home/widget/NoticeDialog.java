package com.app.fire.home.widget;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows one notice: its title, date and text, with a button that closes it.
 */
public class NoticeDialog {
    private AlertDialog mDialog;

    public NoticeDialog(Activity activity, String content, String title, String time) {
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(time + "\n\n" + content)
                .setPositiveButton("关闭", null)
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
