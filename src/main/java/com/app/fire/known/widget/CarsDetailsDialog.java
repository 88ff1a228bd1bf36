/*
 * Shows a small no-title dialog for one vehicle: the constructor puts code in the vehicle text and
 * wushui after a squadron label, and show() sets the inflated view as the content and sizes the
 * width. It does no network work, so all it shows comes from the constructor arguments.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;

/**
 * 消防情况 队员责任人  详细信息 点击弹出的dialog框
 */

public class CarsDetailsDialog implements View.OnClickListener  {

    private TextView tv1;
    private TextView tv2;

    private TextView tv3;
    private double lng;
    private double lat;
    private double mlng;
    private double mlat;
    private Dialog mDialog;
    View v;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private Activity context;


    /**
     * The layout root must be a LinearLayout, or the cast fails during construction.
     */
    public CarsDetailsDialog(final Activity context,String code,String wushui) {
        this.context=context;
        v = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_cars_details, null);
        mDialog=new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharePrefrenceUtil =new SharePrefrenceUtil(context);
        mDialog.setCanceledOnTouchOutside(true);
        tv1 = (TextView) v.findViewById(R.id.tv_car);
        tv2 = (TextView) v.findViewById(R.id.tv_zhongdui);
        tv1.setText(code);
        tv2.setText("所属中队 : "+wushui);

    }

    public  void dismiss(){
        mDialog.dismiss();
    }
    @SuppressWarnings("deprecation")
    public void show(){
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp =mDialog.getWindow().getAttributes();
        // Width is the display width minus 130 pixels, e.g. 720 gives 590.
        lp.width = display.getWidth()-130; //设置宽度
        mDialog.getWindow().setAttributes(lp);

    }

    /**
     * Closes the dialog when this object is used as a click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();

    }

}
