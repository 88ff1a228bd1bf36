package com.app.fire;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.app.fire.home.widget.LoadingDialog;

/**
 * Base of the account screens, which set their layout and bind views themselves. Gives them a
 * short toast and a loading dialog.
 */
public class BaseActivityXiaomingWithout extends AppCompatActivity implements View.OnClickListener {

    private LoadingDialog loadingDialog;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
