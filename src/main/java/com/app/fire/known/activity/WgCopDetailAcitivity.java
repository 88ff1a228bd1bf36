/*
 * Shows one record fetched from the server by the id in the launching intent, then shows the
 * straight-line distance from the device to that record's coordinates. onCreate binds the views,
 * wires the buttons and starts the request. The response callback fills the text views, stores the
 * destination coordinates and only then starts location. The location callback stores the device
 * position and writes the distance. The button handlers read fields those callbacks fill, so a
 * press before they run passes null destination strings and "0.0" device coordinates.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.WgCopDetailModel;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class WgCopDetailAcitivity extends Activity {
    private TextView name;
    private TextView o_name;
    private TextView place;
    private TextView tel;
    private TextView people;
    private Button bt_ditu;
    private Button bt_daohang;
    private Button bt_xun;
    private ImageView back;
    private TextView km;

    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    /**
     * Record id from the "id" extra; it is sent in the detail request and forwarded to
     * XunjingActivity as "cprid".
     */
    String id;
    /**
     * Destination coordinates as text, set from lat1/lng1 when the detail arrives and passed as
     * the "lat"/"lng" extras to both map screens.
     */
    private String lat;
    private String lng;
    /**
     * Device position from the location callback; stays 0.0 until a fix arrives.
     */
    private double dlat;
    private double dlng;
    /**
     * Destination coordinates from the detail response, used as the second point of the distance.
     */
    private double lat1;
    private double lng1;
    private BigDecimal bd;
    private BigDecimal bd1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aciticity_wgcopdetail);
        name = (TextView) findViewById(R.id.name);
        o_name = (TextView) findViewById(R.id.o_name);
        place = (TextView) findViewById(R.id.place);
        tel = (TextView) findViewById(R.id.tel);
        people = (TextView) findViewById(R.id.people);
        bt_ditu = (Button) findViewById(R.id.bt_ditu);
        km = (TextView) findViewById(R.id.km);
        bt_daohang = (Button) findViewById(R.id.bt_daohang);
        bt_xun = (Button) findViewById(R.id.bt_xun);
        back = (ImageView) findViewById(R.id.iv_back);
        id = getIntent().getStringExtra("id");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        getWgCoperaDetail(id);
        bt_ditu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WgCopDetailAcitivity.this, BaiduMapAcitivity.class);
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                startActivity(intent);
                // Called right after startActivity so the zoom animations apply to this
                // transition.
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });
        bt_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(WgCopDetailAcitivity.this, BaiduMapDaohangActivity.class);
                intent1.putExtra("lng",lng);
                intent1.putExtra("lat",lat);
                // Device position is sent as strings, like lat/lng; with no fix yet these are
                // "0.0".
                intent1.putExtra("dlng",dlng+"");
                intent1.putExtra("dlat",dlat+"");
                startActivity(intent1);
            }
        });
        bt_xun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WgCopDetailAcitivity.this,XunjingActivity.class);
                intent.putExtra("cprid",id);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
    }
    /**
     * Posts the stored city and uid with the record id. Only a non-null response with code 200
     * updates the screen; another code changes nothing, and a failed request shows a toast.
     */
    public void getWgCoperaDetail(String id) {
        PostParams params = new PostParams();
        application = (MainApplication) getApplication();
        application.getName();

        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("id",id);

        HttpNetUtils.GETWgCoperaDetail(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    WgCopDetailModel modle = GsonTools.getVo(obj.toString(), WgCopDetailModel.class);
                    if (modle.getCode() == 200) {
                        // Only the first detail entry is shown, so a 200 response must carry a
                        // non-empty list here.
                        name.setText(modle.getData().getWgCopDetail().get(0).getName());
                        o_name.setText(modle.getData().getWgCopDetail().get(0).getO_name());
                        tel.setText(modle.getData().getWgCopDetail().get(0).getTel());
                        people.setText(modle.getData().getWgCopDetail().get(0).getPeople());
                        place.setText(modle.getData().getWgCopDetail().get(0).getPlace());
                        lng1 = modle.getData().getWgCopDetail().get(0).getLng();
                        lat1 = modle.getData().getWgCopDetail().get(0).getLat();
                        lng = String.valueOf(lng1);
                        lat = String.valueOf(lat1);
                        // Location starts only after lat1/lng1 are set, so the distance never uses
                        // unset destination coordinates.
                        startLocation();
                    }
                }

            }

            @Override
            public void doFailed() {
                ToastUtil.toast(WgCopDetailAcitivity.this, "获取数据失败");
            }
        });
    }
    /**
     * Arguments are in degrees and the result is in metres. For example, (0,0) to (0,1) gives
     * acos(cos 1°) = 0.017453 rad, times 6366000, which is about 111108 m.
     */
    public static double getDistanceFromXtoY(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Degrees per radian (about 57.2958), so dividing by it converts degrees to radians.
        double pk = (180 / Math.PI);
        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;
        // t1 + t2 equals cos(a1)·cos(b1)·cos(a2−b2), and adding t3 gives the cosine of the central
        // angle between the points.
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        double tt = Math.acos(t1 + t2 + t3);
        // 6366000 is the earth radius in metres, turning the angle into an arc length.
        return 6366000 * tt;

    }
    private void startLocation() {
        MainApplication application = (MainApplication) getApplication();
        //获取地图定位依赖类
        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The distance is shown only when the fix has a non-empty city.
                if ((bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity()))) {
                    dlat = bdLocation.getLatitude();
                    dlng = bdLocation.getLongitude();
                    Log.e("ddd",String.valueOf(dlat));
                    Log.e("ddd",String.valueOf(dlng));
                    Log.e("ddd",String.valueOf(lng1));
                    Log.e("ddd",String.valueOf(lat1));
                    // "#.00" always keeps two decimals and drops a zero integer part, so 1234.567
                    // becomes "1234.57" and 0.5 becomes ".50".
                    DecimalFormat df = new DecimalFormat("#.00");

                    // The device position is the first point and the record's position is the
                    // second.
                    km.setText(df.format(getDistanceFromXtoY(dlat,dlng,lat1,lng1))+"m");
                 } else if (bdLocation != null) {
                    // Without a city the fix is still kept for navigation, but the distance text
                    // is left as it was.
                    dlat = bdLocation.getLatitude();
                    dlng = bdLocation.getLongitude();
                }

            }
        };
        // Hands the listener to the application's location request; fixes arrive in
        // onReceiveLocation above.
        application.getAsyncLocation(listener);
    }
}
