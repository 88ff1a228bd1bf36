package com.app.fire.home.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shown when the server names a newer version: 更新 opens the app's store page, 取消 closes.
 */
public class IsUpdateDialog {
    private AlertDialog mDialog;

    public IsUpdateDialog(final Activity activity) {
        mDialog = new AlertDialog.Builder(activity)
                .setMessage("检测到消防源有最新版本，是否更新？")
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // no app can open the store link
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
