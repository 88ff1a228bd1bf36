/*
 * Holds static phone helpers: one reports whether the SIM card is ready, the other builds a dial
 * or view Intent from a type code in SystemOpentype and starts it from the given context.
 */
package com.app.fire.known.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

/**
 * 手机管理
 */
public class PhoneUtil {

    /**
     * 取得手机卡是否OK
     */
    public static boolean isSimOk(Context context) {
        boolean isOk = false;
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts as usable; every other state, such as an absent or locked
        // card, leaves the result false.
        int simState = mTelephonyManager.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                isOk = true;
                break;
        }
        return isOk;
    }
    /**
     * 类似于拨号、网址跳转
     */
    public class SystemOpentype {
        public final static int tel = 0; //拨打电话

        public final static int website = 1;//网页跳转
    }


    /**
     * 调用自带拨号 此功能要求权限：CALL_PHONE
     */
    public static void openSystemActivity(Context context, int type, String... content) {
        Intent intentT = null;
        switch(type){
            case SystemOpentype.tel:
                // For the tel type, nothing is started unless CALL_PHONE is granted; the method
                // just returns.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return ;
                }
                intentT = new Intent(Intent.ACTION_DIAL);
                // Only the first content string is read, e.g. content {"12345"} gives the Uri
                // tel:12345; with no content the Intent is started with no data Uri.
                if(content!=null&&content.length>0){
                    String tel=content[0];
                    intentT.setData(Uri.parse("tel:" +tel));
                }
                break;
            case SystemOpentype.website:
                intentT = new Intent(Intent.ACTION_VIEW);
                if(content!=null&&content.length>0){
                    String url=content[0];
                    intentT.setData(Uri.parse(url));
                }
                break;
        }
        // An unknown type code leaves intentT null, so nothing is started.
        if(intentT!=null){
            context.startActivity(intentT);
        }
    }
}
