/*
 * Shows vehicle positions on a map. On create it centres the map on a fixed point at zoom 12 and
 * asks the server for the vehicle lists. For each entry in the first list that has an account id,
 * it starts a separate GPS lookup. Each successful lookup adds a car marker and recentres the map
 * on that car at zoom 17, so with several vehicles the view ends on whichever reply arrives last.
 * A server code of 300 shows a no-permission toast, and failed requests do nothing. The map view's
 * resume, pause and destroy calls follow the activity lifecycle.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetCarFenModel;
import com.app.fire.known.model.GetGPSCarModel;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TYCarFenActivity extends Activity {
    // 地图相关
    MapView mMapView = null;
    BaiduMap mBaiduMap;

    ImageView iv_back;
    TextView tv_title;
    private List<GetCarFenModel.DataBean.CarDMListBean> dmListBeen;
    private List<GetCarFenModel.DataBean.CarDongListBean> dongListBeen;
    private List<GetCarFenModel.DataBean.CarWXListBean> wxListBeen;
    /**
     * Supplies the uid for the vehicle request; it is created in onCreate before getGoCars reads
     * it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_cars);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);

        iv_back = ((ImageView) findViewById(R.id.iv_back));
        tv_title = ((TextView) findViewById(R.id.tv_title));

        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("车辆定位");
        // Map handle that the camera setup and every later marker and recentre call in the
        // response callbacks go through; it needs the view already inflated by setContentView.
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  //设置普通地图

        //地图中心坐标
        LatLng cenpt = new LatLng(37.859337, 112.552461);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(12)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request starts only after the map and views are set up, because its callbacks draw
        // straight onto mBaiduMap.
        getGoCars();
    }

    /**
     * Posts city and uid to the vehicle endpoint; the callback walks the first car list and chains
     * one GPS request per usable account id.
     */
    public void getGoCars() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.GetCarFen(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                //解析数据
                GetCarFenModel model = GsonTools.getVo(obj.toString(), GetCarFenModel.class);
                dmListBeen = new ArrayList<>();
                dongListBeen = new ArrayList<>();
                wxListBeen = new ArrayList<>();
                // Only code 200 leads to GPS lookups; 300 shows a toast and any other code leaves
                // the map at its starting view.
                if (model.getCode() == 200) {
                    //gps定位车的状态
                    for (int i = 0; i < model.getData().getCarDMList().size(); i++) {
                        // Entries with a null or empty account id are skipped, so a list of 5
                        // entries with 2 blank ids issues 3 lookups.
                        if (TextUtils.isEmpty(model.getData().getCarDMList().get(i).getAccount_id())) {
                            continue;
                        }
                        // A fresh params object per entry shadows the outer one, so each GPS
                        // request carries only its own account_id.
                        PostParams params = new PostParams();
                        params.put("account_id", model.getData().getCarDMList().get(i).getAccount_id());
                        HttpNetUtils.GPS_SEARCH_CAR(TYCarFenActivity.this, params, new RespListener(TYCarFenActivity.this) {
                            @Override
                            public void getResp(JSONObject obj) {
                                GetGPSCarModel gpsModel = GsonTools.getVo(obj.toString(), GetGPSCarModel.class);
                                // Only r == 1 is drawn, and only the first dt entry's location is
                                // used; other results leave the map unchanged.
                                if (gpsModel.getR() == 1) {
                                    // 坐标格式为 "经度,纬度"
                                    String bdlnglat = gpsModel.getDt().get(0).getLocation().getBd_lonlat();
                                    // Longitude is the text before the first comma and latitude
                                    // the text after the last one. For "10.5,20.25" this gives lng
                                    // 10.5 and lat 20.25. A value with no comma or a non-numeric
                                    // part makes substring or parseDouble throw.
                                    double lng = Double.parseDouble(bdlnglat.substring(0, bdlnglat.indexOf(",")));
                                    double lat = Double.parseDouble(bdlnglat.substring(bdlnglat.lastIndexOf(",") + 1));
                                    Log.e("bdlatlng", bdlnglat.substring(0, bdlnglat.indexOf(",")) + "==" + bdlnglat.substring(bdlnglat.lastIndexOf(",") + 1));
                                    // LatLng takes latitude first, so the pair parsed in
                                    // longitude-first order is passed swapped.
                                    LatLng ll = new LatLng(lat, lng);
                                    //构建Marker图标
                                    BitmapDescriptor centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_car);
                                    //构建MarkerOption
                                    MarkerOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                                    //在地图上添加Marker
                                    mBaiduMap.addOverlay(ooMarker);

                                    //地图中心坐标
                                    LatLng cenpt = new LatLng(lat, lng);
                                    //定义地图状态
                                    MapStatus mMapStatus = new MapStatus.Builder()
                                            .target(cenpt)
                                            .zoom(17)
                                            .build();
                                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                                    // Every successful reply moves the camera to its own car,
                                    // replacing the view set by any earlier reply.
                                    mBaiduMap.setMapStatus(mMapStatusUpdate);

                                }
                            }

                            @Override
                            public void doFailed() {
                            }
                        });
                    }
                } else if (model.getCode() == 300) {
                    ToastUtil.toast(TYCarFenActivity.this, "没有权限");
                }
            }


            @Override
            public void doFailed() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own resume and pause hooks, so they are forwarded here to keep map
        // rendering in step with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own destroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }


}
