/*
 * Shows a borderless dialog describing one water point and offers navigation to it. The
 * constructor inflates the layout, writes the code, coordinates, address and status strings into
 * its text views, and wires tv5; show() must be called afterwards to display it. Tapping tv5
 * starts BaiduMapDaohangActivity with the point's lng and lat strings as extras, and with the
 * coordinates held in SharePrefrenceUtil as dlng and dlat.
 */
package com.app.fire.known.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.BaiduMapDaohangActivity;

public class TYWaterDialog implements View.OnClickListener {
    private Activity context;
    private Dialog mDialog;
    View v;
    private TextView tv1,tv2,tv3,tv4,tv5,tv;
    private double lat,lng,mlat,mlng;
    private SharePrefrenceUtil sharePrefrenceUtil;

    /**
     * Values are only concatenated into labels, so a null argument shows as the text null rather
     * than failing.
     */
    public TYWaterDialog( final Activity context,final String lng,final String lat,String code, String wushui,String address,String ture,String yali) {
        this.context = context;

        v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_water, null);
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        sharePrefrenceUtil=new SharePrefrenceUtil(context);
        mDialog.setCanceledOnTouchOutside(true);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        tv2 = (TextView) v.findViewById(R.id.tv2);
        tv = (TextView) v.findViewById(R.id.tv_title);
        tv3 = (TextView) v.findViewById(R.id.tv3);
        tv4 = (TextView) v.findViewById(R.id.tv4);
        tv5 = (TextView) v.findViewById(R.id.tv5);
        tv.setText("编号 : "+code);
        tv2.setText("经度 : "+lng+"    纬度 : "+lat);
        tv1.setText("位置 : "+address);
        tv3.setText("无水 : "+wushui+"    埋压 : "+yali);
        tv4.setText("是否可用 :"+ture);
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, BaiduMapDaohangActivity.class);
                // These read the constructor's string parameters captured by the listener, not the
                // double fields of the same names.
                intent2.putExtra("lng", String.valueOf(lng));
                intent2.putExtra("lat", String.valueOf(lat));
                intent2.putExtra("dlng",sharePrefrenceUtil.getLongitude());
                intent2.putExtra("dlat",sharePrefrenceUtil.getLatitude());
                Log.e("lng",String.valueOf(lng)+String.valueOf(lat)+sharePrefrenceUtil.getLongitude()+sharePrefrenceUtil.getLatitude());
                context.startActivity(intent2);
            }
        });
    }

    /**
     * Any click routed to this listener closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
        // The content view is set after show() so that it replaces the layout the AlertDialog
        // installs when it is first shown.
        mDialog.getWindow().setContentView(v);
        // 获取窗口管理器:
        WindowManager windowManager = context.getWindowManager();
        // 获取屏幕的宽度:
        Display display = windowManager.getDefaultDisplay();

        // 获取对话框当前的参值:
        WindowManager.LayoutParams params =  mDialog.getWindow().getAttributes();
        // Width is the screen width in pixels minus 130, for example 1080 gives 950; the height
        // keeps its existing value.
        params.width = display.getWidth()-130;
        // 设置窗口的参数:
        mDialog.getWindow().setAttributes(params);
    }
}
