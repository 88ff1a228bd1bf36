/*
 * Shows details of one unit and offers navigation: the constructor writes the name, address,
 * contact and phone into labelled text views, hides tv4, and makes tv5 open the map navigation
 * screen. One coordinate pair comes from the constructor, while the other is read from
 * SharePrefrenceUtil at tap time, so the latest stored values are sent.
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

/**点击消防管网  （下面插旗子管网） 和预警设备赋上点出的弹框 *
 */

public class CompanDiaolog implements View.OnClickListener  {


    private TextView tv;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private double lng;
    private double lat;
    private double mlng;
    private double mlat;
    private Dialog mDialog;
    View v;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private Activity context;


    /**
     * lng and lat are kept as doubles and turned into strings only when the navigation Intent is
     * built.
     */
    public CompanDiaolog(final Activity context,String code,String address,String people,String tel,double lng,double lat) {
        this.context=context;
        this.lng=lng;
        this.lat=lat;
        v = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_water, null);
        mDialog=new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharePrefrenceUtil =new SharePrefrenceUtil(context);
        mDialog.setCanceledOnTouchOutside(true);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        tv2 = (TextView) v.findViewById(R.id.tv2);
        tv= (TextView) v.findViewById(R.id.tv_title);
        tv3 = (TextView) v.findViewById(R.id.tv3);
        tv4 = (TextView) v.findViewById(R.id.tv4);
        tv5= (TextView) v.findViewById(R.id.tv5);
        tv.setText("单位名称 : "+code);
        tv2.setText("负责人 :"+people);
        tv1.setText("地址 : "+address);
        tv3.setText("负责人电话 : "+tel);
        // GONE rather than INVISIBLE, so tv4 takes no space in this dialog.
        tv4.setVisibility(View.GONE);

        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到百度地图导航 详情

                Intent intent2=new Intent(context, BaiduMapDaohangActivity.class);
                // The constructor coordinates go as strings under lng and lat, e.g. 112.5 becomes
                // "112.5"; the stored values go under dlng and dlat as SharePrefrenceUtil returns
                // them.
                intent2.putExtra("lng", String.valueOf(lng));
                intent2.putExtra("lat", String.valueOf(lat));
                intent2.putExtra("dlng",sharePrefrenceUtil.getLongitude());
                intent2.putExtra("dlat",sharePrefrenceUtil.getLatitude());
                Log.e("lng",String.valueOf(lng)+String.valueOf(lat)+ sharePrefrenceUtil.getLongitude()+sharePrefrenceUtil.getLatitude());
                // The dialog stays open after navigation starts; nothing in this handler dismisses
                // it.
                context.startActivity(intent2);

            }
        });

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
        // Width is the display width minus 130 pixels, e.g. 1080 gives 950.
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
