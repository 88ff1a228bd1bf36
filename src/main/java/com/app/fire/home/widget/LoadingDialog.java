package com.app.fire.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.app.fire.R;

/**
 * Small "loading" dialog (a progress circle and a line of text) shown while a request runs.
 * The flag says whether Back may cancel it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
