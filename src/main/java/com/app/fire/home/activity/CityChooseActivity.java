/*
 * The screen shows only a ChooseDialog. The picked key is written both as the application's city
 * name and through SharePrefrenceUtil.setCity, and then the activity closes. Cancelling closes it
 * with neither value changed.
 */
package com.app.fire.home.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.fire.MainApplication;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.ChooseDialog;

/**
 * Choose the city: the chosen key becomes the application's city and the saved one.
 */
public class CityChooseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChooseDialog dialog = new ChooseDialog(this, new ChooseDialog.OnChooseCityListener() {
            @Override
            public void onchooseCity(String str) {
                ((MainApplication) getApplication()).setName(str);
                new SharePrefrenceUtil(CityChooseActivity.this).setCity(str);
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancel closes the otherwise empty screen.
                finish();
            }
        });
        dialog.show();
    }
}
