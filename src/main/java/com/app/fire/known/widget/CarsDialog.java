/*
 * Presents a three-choice dialog: tapping any of the three text views passes that view's name
 * string to the OnChooseCityListener and then closes the dialog. The constructor sets the listener
 * and setOnChooseCityListener can replace it later; the tap handlers read the field at click time,
 * so a replacement applies to later taps.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.R;

/**
 * 消防情况底部弹出的
 */

public class CarsDialog implements View.OnClickListener  {

    private ImageView imageView;
    private OnChooseCityListener listener;
    private TextView tv_chu_cars;
    private TextView tv_zhongdui;
    private TextView tv_weichu_cars;
    private String  str;

    /**
     * Receives "tv_chu_cars", "tv_zhongdui" or "tv_weichu_cars", naming the tapped item.
     */
    public interface OnChooseCityListener{
        public void onchooseCity(String str);
    }


    public void setOnChooseCityListener(OnChooseCityListener listener) {
        this.listener = listener;
    }
    private Dialog mDialog;
    View v;
    private Activity context;


    public CarsDialog(Activity context,final OnChooseCityListener onChooseCityListener) {
        this.context=context;
        // The listener must be non-null before any tap, since each handler calls it without a
        // check.
        listener=onChooseCityListener;
        v = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_cars, null);
        mDialog=new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);

        tv_chu_cars= (TextView) v.findViewById(R.id.tv_chu_cars);
        tv_zhongdui = (TextView) v.findViewById(R.id.tv_zhongdui);
        tv_weichu_cars = (TextView) v.findViewById(R.id.tv_weichu_cars);

        tv_chu_cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so it is called while the dialog is still
                // showing.
                listener.onchooseCity("tv_chu_cars");
                dismiss();
            }
        });
        tv_zhongdui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onchooseCity("tv_zhongdui");
                dismiss();

            }
        });
        tv_weichu_cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onchooseCity("tv_weichu_cars");
                dismiss();
            }
        });


    }

    public  void dismiss(){
        mDialog.dismiss();
    }

    /**
     * Reflects the wrapped Dialog, so it turns false once a tap outside or a choice dismisses it.
     */
    public boolean isShowing(){
        return mDialog.isShowing();
    }
    @SuppressWarnings("deprecation")
    public void show(){
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp =mDialog.getWindow().getAttributes();
        // The margin taken off the display width here is 200 pixels, not the 130 of the other
        // dialogs, e.g. 1080 gives 880.
        lp.width = display.getWidth()-200; //设置宽度
        mDialog.getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        dismiss();

    }

}
