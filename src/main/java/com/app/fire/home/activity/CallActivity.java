/*
 * The screen has no layout of its own: onCreate only shows a CountdownDialog, given 5 and a
 * Runnable that opens the dialer and closes the activity. Cancelling the dialog closes the
 * activity without dialing.
 */
package com.app.fire.home.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.app.fire.home.widget.CountdownDialog;

/**
 * Call 119 after a short countdown the user can cancel; either way the screen closes.
 */
public class CallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountdownDialog countdownDialog = new CountdownDialog(this, 5, new Runnable() {
            @Override
            public void run() {
                // ACTION_DIAL only fills in the number in the dialer, and the user still presses
                // call, so no CALL_PHONE permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:119")));
                finish();
            }
        });
        countdownDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Without this the empty activity would stay open after the dialog is cancelled.
                finish();
            }
        });
        countdownDialog.show();
    }
}
