/*
 * Shows one dispatch incident on a Baidu map and lets the user load related data around it.
 * onCreate reads the incident id and coordinates from the launching intent, centres the map on a
 * fire marker, wires the buttons and calls getlist. getlist fills the header texts, replaces lat
 * and lng with the server's values and builds the list of responding units, one car-list request
 * per unit. The company, unit and car loaders each tag their markers with a bundle holding a type
 * and an index into the list that loader just stored, and the shared marker click listener uses
 * that pair to open the matching dialog. The radius field, set by the four distance buttons,
 * limits the company query, the nearby place search and the water-source filter.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.clusterutil.clustering.Cluster;
import com.app.fire.known.clusterutil.clustering.ClusterItem;
import com.app.fire.known.clusterutil.clustering.ClusterManager;
import com.app.fire.known.model.Armer;
import com.app.fire.known.model.GetAllOrgListModel;
import com.app.fire.known.model.GetCarsByOrgIdModel;
import com.app.fire.known.model.GetCompanyModel;
import com.app.fire.known.model.GetGPSCarModel;
import com.app.fire.known.model.GetGoCarsModel;
import com.app.fire.known.model.GetIngAlarmById;
import com.app.fire.known.model.TYWaterModel;
import com.app.fire.known.overlayutil.PoiOverlay;
import com.app.fire.known.widget.AllOrgDialog;
import com.app.fire.known.widget.CarsDetailsDialog;
import com.app.fire.known.widget.CarsDialog;
import com.app.fire.known.widget.CompanDiaolog;
import com.app.fire.known.widget.SearchDiaLog;
import com.app.fire.known.widget.TYWaterDialog;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DiaoDuDetailsActivity extends Activity implements BaiduMap.OnMapLoadedCallback,
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    /**
     * Static list shared by every instance. In this class onCreate adds the current instance,
     * onDestroy removes it, and DemoRoutePlanListener scans it by class name before opening a
     * guide screen.
     */
    public static List<Activity> activityList = new LinkedList<>();
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Initial map status, the incident point at zoom 14, kept so that onMapLoaded can apply it
     * again.
     */
    private MapStatus ms;
    private TextView tv_car_search_org;
    private TextView tv_org_search_car;
    private ImageView bt_500;
    private ImageView bt_1000;
    private ImageView bt_1500;
    private ImageView bt_2000;
    private ImageView back;
    private SlidingDrawer slidingDrawer;
    private Button handler;
    private ListView listView;
    private HistoryAdapter adapter;
    private LinearLayout ly;
    private Button bt_pano;
    /**
     * Bundle key under which onJumpToNavigator passes the route start node to the guide activity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Folder name that initDirs creates under the external storage root and that initNavi passes
     * to the navigation engine.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";

    /**
     * Incident id from the launching intent. It is sent as sid by getlist, by each per-unit car
     * query and by getGoCars.
     */
    String sid;
    /**
     * Incident place name, set by getlist. It stays null until that response has been handled.
     */
    private String searchName;
    /**
     * Incident coordinates, first parsed from the intent and then overwritten by getlist with the
     * server's values. Later redraws and queries use whichever values were set last.
     */
    private double lng;
    private double lat;
    private TextView center_titile;
    private TextView tv_place;//地址
    private TextView tv_cpname;//场所名称
    private TextView tv_foor;//层级
    private TextView tv_grade;//等级
    private TextView tv_describe;//火灾描述
    private TextView traffice;
    private TextView bt_danwei;
    /**
     * Companies from the latest getCompany response. The index entry on each cop marker's bundle
     * points into this list.
     */
    private List<GetCompanyModel.DataBean.CopListBean> getCompanyLists;
    /**
     * Full car list from the latest getGoCars response. It is set when a GPS lookup succeeds, and
     * the cars marker indexes point into it.
     */
    private List<GetGoCarsModel.DataBean.AllcarBean> getAllcarsLists;
    private List<GetGoCarsModel.DataBean.AllcarBean> AllcarsLists;
    /**
     * Units from the latest getAllOrgList response, indexed by the zd markers.
     */
    private List<GetAllOrgListModel.DataBean.AllOrgBean> getAllOrgListModelList;
    private TextView bt_car;
    private CarsDialog dialog;
    private CompanDiaolog companDiaolog;
    private CarsDetailsDialog carsDetailsDialog;
    private AllOrgDialog allOrgDialog;
    private TextView bt_water;
    private TextView bt_yuan;

    /**
     * The value 2 marks a nearby place search, so onGetPoiResult also redraws the fire marker and
     * the radius circle. Any other value skips that step.
     */
    int searchType = 0;
    private PoiSearch mPoiSearch = null;
    /**
     * Search radius in metres, starting at 1000. The distance buttons set it to 500, 1000, 1500 or
     * 2000.
     */
    private int radius = 1000;
    private SuggestionSearch mSuggestionSearch = null;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private TextView bt_luxian;
    private SearchDiaLog searchDiaLog;
    private TextView bt_weihua;
    private ImageView imageview1;
    private List<Armer> list = new ArrayList<>();
    /**
     * Rows of the responding-unit list. getlist replaces this list, and each car-list response
     * with at least one car appends a row to it.
     */
    private List<GetIngAlarmById.DataBean.OrgListBean> lists;
    /**
     * Holds the water-source points added by getShuiYuanList. The clear-and-redraw paths call
     * clearItems together with the map clear.
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * External storage root found by initDirs. It stays null when storage is not mounted, and then
     * the navigation engine is not started.
     */
    private String mSDCardPath = null;
    /**
     * Result text of the navigation engine's key check, written in onAuthResult.
     */
    String authinfo = null;

    /**
     * 内部TTS播报状态回传handler
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            // Message code 1 shows a start toast and code 2 an end toast; any other code is
            // dropped.
            switch (type) {
                case 1: {
                    showToastMsg("Handler : TTS play start");
                    break;
                }
                case 2: {
                    showToastMsg("Handler : TTS play end");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 内部TTS播报状态回调接口
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        // Both callbacks go through showToastMsg, so the toast appears on the UI thread whichever
        // thread calls them.
        @Override
        public void playEnd() {
            showToastMsg("TTSPlayStateListener : TTS play end");
        }

        @Override
        public void playStart() {
            showToastMsg("TTSPlayStateListener : TTS play start");
        }
    };

    /**
     * Posts the toast to the UI thread, so any thread may call this method. msg is final so that
     * the Runnable can capture it.
     */
    public void showToastMsg(final String msg) {
        DiaoDuDetailsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DiaoDuDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * TTS player callback whose methods only log each call. playTTSText and getTTSState return a
     * fixed 1.
     */
    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

        @Override
        public void stopTTS() {
            Log.e("test_TTS", "stopTTS");
        }

        @Override
        public void resumeTTS() {
            Log.e("test_TTS", "resumeTTS");
        }

        @Override
        public void releaseTTSPlayer() {
            Log.e("test_TTS", "releaseTTSPlayer");
        }

        @Override
        public int playTTSText(String speech, int bPreempt) {
            Log.e("test_TTS", "playTTSText_" + speech + "_" + bPreempt);

            return 1;
        }

        @Override
        public void phoneHangUp() {
            Log.e("test_TTS", "phoneHangUp");
        }

        @Override
        public void phoneCalling() {
            Log.e("test_TTS", "phoneCalling");
        }

        @Override
        public void pauseTTS() {
            Log.e("test_TTS", "pauseTTS");
        }

        @Override
        public void initTTSPlayer() {
            Log.e("test_TTS", "initTTSPlayer");
        }

        @Override
        public int getTTSState() {
            Log.e("test_TTS", "getTTSState");
            return 1;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组间之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // Registering here pairs with the removal in onDestroy, so the static list holds this
        // instance only while it is alive.
        activityList.add(this);
        // setContentView inflates the MapView, so it must come after SDKInitializer.initialize.
        setContentView(R.layout.activity_diaodudeteails);
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        // Place search results come back through onGetPoiResult and onGetPoiDetailResult on this
        // activity.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // Supplies the stored device longitude and latitude used as the route origin by bt_luxian
        // and routeplanToNavi.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
        ly = (LinearLayout) findViewById(R.id.ly);
        back = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.list);
        tv_car_search_org = (TextView) findViewById(R.id.tv_car_search_org);
        tv_org_search_car = (TextView) findViewById(R.id.tv_org_search_car);
        bt_yuan = (TextView) findViewById(R.id.bt_yuan);
        bt_500 = (ImageView) findViewById(R.id.bt_500);
        bt_1000 = (ImageView) findViewById(R.id.bt_1000);
        bt_1500 = (ImageView) findViewById(R.id.bt_1500);
        bt_2000 = (ImageView) findViewById(R.id.bt_2000);
        bt_pano = (Button) findViewById(R.id.bt_pano);
        handler = (Button) findViewById(R.id.handle);
        traffice = (TextView) findViewById(R.id.traffice);
        bt_danwei = (TextView) findViewById(R.id.bt_danwei);
        bt_luxian = (TextView) findViewById(R.id.bt_luxian);
        bt_car = (TextView) findViewById(R.id.bt_car);
        bt_weihua = (TextView) findViewById(R.id.bt_weihua);
        bt_water = (TextView) findViewById(R.id.bt_water);
        imageview1 = (ImageView) findViewById(R.id.imageview1);
        center_titile = (TextView) findViewById(R.id.center_titile);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_cpname = (TextView) findViewById(R.id.tv_cpname);
        tv_foor = (TextView) findViewById(R.id.tv_foor);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        mMapView = (MapView) findViewById(R.id.bmapView);
        center_titile.setText("一键调度");
        Intent intent = getIntent();
        // The caller must supply sid; getlist sends it unchanged.
        sid = intent.getStringExtra("sid");
        Log.e("sid", sid);

        // Turns on the navigation SDK's log output.
        BNOuterLogUtil.setLogSwitcher(true);

        // 初始化导航引擎
        if (initDirs()) {
            // The engine starts only when external storage is mounted and the app folder exists or
            // could be set up.
            initNavi();
        }

        // Both extras must be numeric strings; a missing or malformed value makes parseDouble
        // throw and onCreate fail. These values only set the first view and the fire marker,
        // because getlist replaces them later.
        lat = Double.parseDouble(intent.getStringExtra("lat"));
        lng = Double.parseDouble(intent.getStringExtra("lng"));
        //获取列表
        getlist();

        ms = new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(14).build();
        mBaiduMap = mMapView.getMap();
        // onMapLoaded applies ms again once the map has loaded, in addition to the animation
        // started just below.
        mBaiduMap.setOnMapLoadedCallback(this);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // Created before the listeners below because they are registered on it.
        mClusterManager = new ClusterManager<>(this, mBaiduMap);

        // Hides the map's built-in zoom buttons.
        mMapView.showZoomControls(false);


        // Fire marker at the incident point. The clear-and-redraw paths further down add this same
        // marker again after clearing the map.
        LatLng ll = new LatLng(lat, lng);
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_fire);
        // build MarkerOption，用于在地图上添加Marker
        OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooMarker);
        // Map status changes go to the cluster manager.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        // Each loader puts a bundle on its markers holding a type and an index into the list that
        // loader stored, so an index is valid only against the latest response of that type.
        // Markers without a bundle, such as the fire marker, are ignored, and returning true
        // consumes every tap. Once onGetPoiResult installs a place overlay as the marker listener,
        // this handler no longer runs.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle b = marker.getExtraInfo();
                if (b != null) {
                    // zd marks unit markers from getAllOrgList, cars marks markers from getGoCars
                    // and cop marks markers from getCompany; any other type does nothing.
                    if (b.getString("type").equals("zd")) {
                        Log.e("org", getAllOrgListModelList.get(b.getInt("index")).getDanweiType());

                        // The dialog gets the unit's longitude and latitude as strings, longitude
                        // first, then the unit's name and oid, followed by three empty strings.
                        allOrgDialog = new AllOrgDialog(DiaoDuDetailsActivity.this,
                                Double.toString
                                        (getAllOrgListModelList.get(b.getInt("index")).getLng()),
                                Double.toString
                                        (getAllOrgListModelList.get(b.getInt("index")).getLat()),
                                getAllOrgListModelList.get(b.getInt("index")).getO_name(),
                                getAllOrgListModelList.get(b.getInt("index")).getOid(),
                                "", "", "");
                        allOrgDialog.show();
                    } else if (b.getString("type").equals("cars")) {
                        // Passes the car's type and unit name. The index refers to
                        // getAllcarsLists, which holds the whole car list in server order.
                        carsDetailsDialog = new CarsDetailsDialog
                                (
                                        DiaoDuDetailsActivity.this,
                                        getAllcarsLists.get(b.getInt("index")).getType(),
                                        getAllcarsLists.get(b.getInt("index")).getO_name()
                                );
                        carsDetailsDialog.show();
                    } else if (b.getString("type").equals("cop")) {
                        // Passes the tapped company's name, place, people and tel fields, then its
                        // longitude before its latitude.
                        companDiaolog = new CompanDiaolog(
                                DiaoDuDetailsActivity.this,
                                getCompanyLists.get(b.getInt("index")).getName(),
                                getCompanyLists.get(b.getInt("index")).getPlace(),
                                getCompanyLists.get(b.getInt("index")).getPeople(),
                                getCompanyLists.get(b.getInt("index")).getTel(),
                                getCompanyLists.get(b.getInt("index")).getLng(),
                                getCompanyLists.get(b.getInt("index")).getLat()
                        );
                        companDiaolog.show();
                    }
                }

                return true;
            }
        });
        // Tapping a cluster shows a toast with the number of water sources the cluster groups.
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                Toast.makeText(DiaoDuDetailsActivity.this, "有" + cluster.getSize() + "个水源", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        // Tapping a single water source opens its detail dialog. The local lat and lng shadow the
        // fields and are passed as strings, longitude first, together with the item's stored
        // attributes.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {

            @Override
            public boolean onClusterItemClick(MyItem item) {
                String lat = String.valueOf(item.getPosition().latitude);
                String lng = String.valueOf(item.getPosition().longitude);
                String code = item.getCode();
                String wushui = item.getWushui();
                String address = item.getAddress();
                String ture = item.getTure();
                String yali = item.getYali();
                new TYWaterDialog(DiaoDuDetailsActivity.this, lng, lat, code, wushui, address, ture, yali).show();
                return false;
            }
        });

        // The drawer handle's background follows the drawer state: iv_next while open and iv_next1
        // while closed.
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                handler.setBackground(getResources().getDrawable(R.drawable.iv_next));
            }
        });
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                handler.setBackground(getResources().getDrawable(R.drawable.iv_next1));
            }
        });

        bt_1500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radius = 1500;
                mBaiduMap.clear();
                mClusterManager.clearItems();
                //更新地图
                LatLng cenpt = new LatLng(lat, lng);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                LatLng ll = new LatLng(lat, lng);
                BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_fire);
                // build MarkerOption，用于在地图上添加Marker
                OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(ooMarker);
            }
        });
        // Each search tab colours itself in the accent colour, greys out the other tab and opens
        // SearchDiaLog, in car mode here and in org mode for the other tab.
        tv_car_search_org.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_car_search_org.setTextColor(Color.parseColor("#FFab39"));
                tv_org_search_car.setTextColor(Color.parseColor("#333333"));
                searchDiaLog = new SearchDiaLog(DiaoDuDetailsActivity.this, "car");
                searchDiaLog.show();
            }
        });
        tv_org_search_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_org_search_car.setTextColor(Color.parseColor("#FFab39"));
                tv_car_search_org.setTextColor(Color.parseColor("#333333"));
                searchDiaLog = new SearchDiaLog(DiaoDuDetailsActivity.this, "org");
                searchDiaLog.show();
            }
        });
        // Each distance button highlights its own icon, resets the other three, stores its radius,
        // clears the map and the clustered water sources, recentres at zoom 14 and redraws the
        // fire marker. Company, unit, car and water-source markers are gone afterwards, so the
        // user reloads a layer to see it at the new radius.
        bt_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_1000.setImageResource(R.drawable.juli_13);
                bt_1500.setImageResource(R.drawable.juli_05);
                bt_2000.setImageResource(R.drawable.juli_07);
                bt_500.setImageResource(R.drawable.juli_01);
                radius = 1000;
                mBaiduMap.clear();
                // Clearing the cluster items together with the map keeps the cluster manager from
                // holding water sources that are no longer drawn.
                mClusterManager.clearItems();
                //更新地图
                LatLng cenpt = new LatLng(lat, lng);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);

                LatLng ll = new LatLng(lat, lng);
                BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_fire);
                // build MarkerOption，用于在地图上添加Marker
                OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(ooMarker);
            }
        });
        bt_1500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_1000.setImageResource(R.drawable.juli_03);
                bt_1500.setImageResource(R.drawable.juli_14);
                bt_2000.setImageResource(R.drawable.juli_07);
                bt_500.setImageResource(R.drawable.juli_01);
                radius = 1500;
                mBaiduMap.clear();
                mClusterManager.clearItems();
                //更新地图
                LatLng cenpt = new LatLng(lat, lng);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                LatLng ll = new LatLng(lat, lng);
                BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_fire);
                // build MarkerOption，用于在地图上添加Marker
                OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(ooMarker);
            }
        });
        bt_2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_1000.setImageResource(R.drawable.juli_03);
                bt_1500.setImageResource(R.drawable.juli_05);
                bt_2000.setImageResource(R.drawable.juli_15);
                bt_500.setImageResource(R.drawable.juli_01);
                // Same reset as the other distance buttons, with a 2000 m radius and the juli_15
                // icon highlighted.
                radius = 2000;
                mBaiduMap.clear();
                mClusterManager.clearItems();
                //更新地图
                LatLng cenpt = new LatLng(lat, lng);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                LatLng ll = new LatLng(lat, lng);
                BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_fire);
                // build MarkerOption，用于在地图上添加Marker
                OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(ooMarker);
            }
        });
        bt_500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_1000.setImageResource(R.drawable.juli_03);
                bt_1500.setImageResource(R.drawable.juli_05);
                bt_2000.setImageResource(R.drawable.juli_07);
                bt_500.setImageResource(R.drawable.juli_12);
                // Same reset with a 500 m radius and the juli_12 icon highlighted.
                radius = 500;
                mBaiduMap.clear();
                mClusterManager.clearItems();
                //更新地图
                LatLng cenpt = new LatLng(lat, lng);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);

                LatLng ll = new LatLng(lat, lng);
                BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_fire);
                // build MarkerOption，用于在地图上添加Marker
                OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(ooMarker);
            }
        });
        // Loads companies within radius and adds their markers on top of whatever is already on
        // the map.
        bt_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCompany();
            }
        });
        // Clears the map, then loads the water sources within radius.
        bt_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShuiYuanList();


            }
        });
        // Opens the plan list with the incident's place name as the search extra; the extra is
        // null if getlist has not answered yet.
        bt_yuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("search", searchName);
                intent.setClass(DiaoDuDetailsActivity.this, YuAnListAcitivity.class);
                startActivity(intent);
            }
        });
        // Only turns live traffic on; setTraffic is the handler that can also turn it off.
        traffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setTrafficEnabled(true);
            }
        });
        // Sends the incident point as lng and lat and the stored device position as dlng and dlat,
        // all as strings, to the route screen.
        bt_luxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent2 = new Intent(DiaoDuDetailsActivity.this, BaiduMapDaohangActivity.class);
                intent2.putExtra("lng", String.valueOf(lng));
                intent2.putExtra("lat", String.valueOf(lat));
                intent2.putExtra("dlng", sharePrefrenceUtil.getLongitude());
                intent2.putExtra("dlat", sharePrefrenceUtil.getLatitude());
                startActivity(intent2);
            }
        });

        // Opens PanoramaActivity at the incident point, with the coordinates passed as strings.
        bt_pano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiaoDuDetailsActivity.this, PanoramaActivity.class);
                intent.putExtra("lng", String.valueOf(lng));
                intent.putExtra("lat", String.valueOf(lat));
                startActivity(intent);
            }
        });
        // Opens a fixed page in WebActivity with an empty title.
        bt_weihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.hazmat-portal.example/");
                bundle.putString("title", "");
                Intent intent = new Intent(DiaoDuDetailsActivity.this, WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Toggles the info panel ly between visible and gone and swaps the arrow icon to match.
        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly.getVisibility() == View.VISIBLE) {
                    ly.setVisibility(View.GONE);
                    imageview1.setImageResource(R.drawable.iv_next);
                } else {
                    ly.setVisibility(View.VISIBLE);
                    imageview1.setImageResource(R.drawable.iv_next1);
                }
            }
        });
        // CarsDialog reports the chosen option as a string key. tv_chu_cars runs getGoCars,
        // tv_zhongdui runs getAllOrgList and tv_weichu_cars opens GetCarFeActicity; any other key
        // is ignored.
        bt_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new CarsDialog(DiaoDuDetailsActivity.this, new CarsDialog.OnChooseCityListener() {
                    @Override
                    public void onchooseCity(String s) {
                        if (s.equals("tv_chu_cars")) {
                            getGoCars();
                        } else if (s.equals("tv_zhongdui")) {
                            getAllOrgList();
                        } else if (s.equals("tv_weichu_cars")) {
                            startActivity(new Intent(DiaoDuDetailsActivity.this, GetCarFeActicity.class));
                        }
                    }
                });
                dialog.show();
            }
        });


    }

    /**
     * Returns false when external storage is not mounted or when mkdir throws, and true otherwise;
     * an existing folder counts as success. It also sets mSDCardPath for initNavi.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    private String getSdcardDir() {
        // The storage root counts only when the state is MEDIA_MOUNTED; any other state gives
        // null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private void initNavi() {

        // Starts the navigation engine with the storage root and the app folder. The engine
        // reports TTS status to ttsHandler and ttsPlayStateListener, and on initSuccess
        // initSetting applies the guidance options.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new
                BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        // Status 0 means the key check passed; any other status stores the
                        // engine's message in authinfo.
                        if (0 == status) {
                            authinfo = "key校验成功!";
                        } else {
                            authinfo = "key校验失败, " + msg;
                        }
                        DiaoDuDetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void initStart() {
                    }

                    @Override
                    public void initSuccess() {
                        initSetting();
                    }

                    @Override
                    public void initFailed() {
                    }
                }

                , null, ttsHandler, ttsPlayStateListener);

    }

    //发起导航
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // Only BD09LL builds the nodes: the start is the stored device position and the end is the
        // incident point. Any other type leaves both nodes null, so nothing is launched. A stored
        // coordinate that is not a number makes parseDouble throw.
        switch (coType) {
            case BD09LL: {

                sNode = new BNRoutePlanNode(Double.parseDouble(sharePrefrenceUtil.getLongitude()), Double.parseDouble(sharePrefrenceUtil.getLatitude()), "", null, coType);
                eNode = new BNRoutePlanNode(lng, lat, "", null, coType);
                Log.e("lat", lat + "==" + lng + "==" + sharePrefrenceUtil.getLatitude() + "==" + sharePrefrenceUtil.getLongitude());
                break;
            }


            default:
                ;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The start node is handed to the listener so it can pass the node on to the guide
            // screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * Route-plan callbacks for launchNavigator. The listener keeps the start node to hand on when
     * navigation opens.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // 已有导航页面时不再重复打开
            for (Activity ac : activityList) {

                // Matches by class-name suffix against the static list, so only activities that
                // added themselves to it are found.
                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {

                    return;
                }
            }
            // Passes the start node under ROUTE_PLAN_NODE as a Serializable extra.
            Intent intent = new Intent(DiaoDuDetailsActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, (BNRoutePlanNode) mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(DiaoDuDetailsActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs only after the engine reports initSuccess.
     */
    private void initSetting() {
        // 设置显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航Voice模式
        BNaviSettingManager.setVoiceMode(1);
        // 设置实时路况条
        BNaviSettingManager.setRealRoadCondition(1);
    }


    /**
     * Clears the map and the cluster items, adds the fire marker again, then searches for places
     * matching the keyword around the incident within radius. Results are sorted nearest first,
     * and only the first page of at most 15 is requested. The answer arrives in onGetPoiResult,
     * where searchType 2 triggers the radius circle. The View argument is not read.
     */
    public void searchNearbyProcess(View v) {
        mBaiduMap.clear();
        mClusterManager.clearItems();
        LatLng ll = new LatLng(lat, lng);
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_fire);
        // build MarkerOption，用于在地图上添加Marker
        OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooMarker);
        searchType = 2;
        LatLng center = new LatLng(lat, lng);
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword("单位")
                .sortType(PoiSortType.distance_from_near_to_far).location(center).radius(radius).pageNum(0).pageCapacity(15);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Queries companies within radius, sent as banjin in metres, around the incident point,
     * together with a fixed city value.
     */
    public void getCompany() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("banjin", radius + "");
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        HttpNetUtils.GET_COMPANY_RADIUS(DiaoDuDetailsActivity.this, params, new RespListener(DiaoDuDetailsActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                GetCompanyModel model = GsonTools.getVo(obj.toString(), GetCompanyModel.class);

                // Only code 200 is handled; other codes and request failures leave the map
                // unchanged without feedback.
                if (model.getCode() == 200) {
                    // A fresh list for each response, so the index i in each marker's bundle
                    // points into this response's entries.
                    getCompanyLists = new ArrayList<>();
                    for (int i = 0; i < model.getData().getCopList().size(); i++) {
                        getCompanyLists.add(model.getData().getCopList().get(i));
                        // LatLng takes latitude first; the company fields are read in that order.
                        LatLng ll = new LatLng(model.getData().getCopList().get(i).getLat(), model.getData().getCopList().get(i).getLng());
                        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.icon54);
                        Bundle b = new Bundle();
                        b.putInt("index", i);
                        b.putString("type", "cop");
                        OverlayOptions option = new MarkerOptions()
                                .position(ll).draggable(false).icon(centerBitmap).extraInfo(b);
                        mMapView.getMap().addOverlay(option);
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Loads every unit for the fixed city and marks each one with the iv_zd icon. No radius filter
     * is applied and the map is not cleared.
     */
    public void getAllOrgList() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        HttpNetUtils.GET_ALL_ORGlIST(DiaoDuDetailsActivity.this, params, new RespListener(DiaoDuDetailsActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                GetAllOrgListModel model = GsonTools.getVo(obj.toString(), GetAllOrgListModel.class);
                if (model.getCode() == 200) {
                    // A new list for each response; the zd marker indexes point into it.
                    getAllOrgListModelList = new ArrayList<>();
                    for (int i = 0; i < model.getData().getAllOrg().size(); i++) {
                        getAllOrgListModelList.add(model.getData().getAllOrg().get(i));
                        LatLng ll = new LatLng(model.getData().getAllOrg().get(i).getLat(), model.getData().getAllOrg().get(i).getLng());
                        //加载支队图标
                        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.iv_zd);
                        Bundle b = new Bundle();
                        b.putInt("index", i);
                        b.putString("type", "zd");
                        OverlayOptions option = new MarkerOptions()
                                .position(ll).draggable(false).icon(centerBitmap).extraInfo(b);
                        mMapView.getMap().addOverlay(option);
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND shows a toast. NO_ERROR redraws the map. Any other
        // error code returns without feedback.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // This clear also removes the fire marker, which showNearbyArea adds back only for
            // searchType 2.
            mBaiduMap.clear();
            PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
            // From here on, marker taps go to the place overlay instead of the listener installed
            // in onCreate.
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result);
            overlay.addToMap();
            // Zooms the map to fit all result markers.
            overlay.zoomToSpan();

            switch (searchType) {
                case 2:
                    showNearbyArea();
                    break;
            }

            return;
        }
    }

    /**
     * Tapping a search result asks for that place's details by uid, and onGetPoiDetailResult shows
     * them.
     */
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index is the position of the tapped place in the current result's list of places.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(poi.uid));
            return true;
        }
    }

    /**
     * Adds the fire marker again and draws the radius circle. The fill colour has a zero alpha
     * byte, so only the 5-pixel, semi-transparent black outline shows. radius is read when this
     * runs, so the circle matches the radius at the time the result arrived.
     */
    public void showNearbyArea() {

        LatLng center = new LatLng(lat, lng);
        // 准备 marker option
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_fire);
        OverlayOptions ooMarker = new MarkerOptions().position(center)
                .icon(centerBitmap);

        // 添加marker
        mBaiduMap.addOverlay(ooMarker);
        // 添加圆
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x000000FF)
                .center(center).stroke(new Stroke(5, 0xAA000000))
                .radius(radius);
        mBaiduMap.addOverlay(ooCircle);


    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the map and both search instances. It also leaves the static list, so
        // onJumpToNavigator no longer sees this instance.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        activityList.remove(this);
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView. onDestroy()
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Shows the tapped place's name and address, or an apology toast on any error code.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
    }

    /**
     * Applies the initial centre and zoom again once the map has loaded.
     */
    @Override
    public void onMapLoaded() {
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * Rows of responding units, each showing the unit name and its slash-joined car types, with
     * the other row views hidden.
     */
    public class HistoryAdapter extends BaseAdapter {
        private List<GetIngAlarmById.DataBean.OrgListBean> entities;
        private Context mContext;

        public HistoryAdapter(Context mContext, List<GetIngAlarmById.DataBean.OrgListBean> entities) {
            super();
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and binds only for new rows; a recycled row reuses the holder stored in its
            // tag.
            if (convertView == null) {
                // With a null parent, the layout parameters of the row's root are not used.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_getalarm, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetIngAlarmById.DataBean.OrgListBean entity = entities.get(position);
            Log.e("type", "" + entity.getType());
            holder.cpname.setText(entity.getO_name());
            // grade shows the slash-joined car types that getlist builds for the unit.
            holder.grade.setText(entity.getType());

            // These views are hidden on every bind, so recycled rows always look the same.
            holder.status.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.ly.setVisibility(View.GONE);
            holder.more.setVisibility(View.GONE);
            holder.zhandou.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Fields stay non-private because ButterKnife's generated binder assigns them directly.
         */
        class ViewHolder {
            @Bind(R.id.cpname)
            TextView cpname;
            @Bind(R.id.grade)
            TextView grade;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.status)
            TextView status;
            @Bind(R.id.more)
            ImageView more;
            @Bind(R.id.zhandou)
            ImageView zhandou;
            @Bind(R.id.ry)
            RelativeLayout ry;
            @Bind(R.id.ly)
            LinearLayout ly;

            public ViewHolder(View view) {
                // Fills the fields through the generated ViewBinder for this holder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Loads the incident by sid and fills the header texts. It replaces lat and lng, then requests
     * the cars of each responding unit and adds a row only when that unit has at least one car.
     * Rows appear in the order the car-list responses are handled, not in unit order.
     */
    public void getlist() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("sid", sid);
        HttpNetUtils.GET_AlarmById(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {


                GetIngAlarmById model = GsonTools.getVo(obj.toString(), GetIngAlarmById.class);
                // Reset before the code check, so a non-200 response leaves an empty list that is
                // never shown.
                lists = new ArrayList<>();
                if (model.getCode() == 200) {
                    // The place name kept here is what bt_yuan later passes to the plan list.
                    searchName = model.getData().getT_alarm_rec().getCpname();
                    tv_cpname.setText(model.getData().getT_alarm_rec().getCpname());
                    tv_place.setText(model.getData().getT_alarm_rec().getPlace());
                    tv_describe.setText(model.getData().getT_alarm_rec().getDescribe());
                    tv_grade.setText(model.getData().getT_alarm_rec().getGrade());
                    tv_foor.setText(model.getData().getT_alarm_rec().getFloor());
                    // From here on the fields hold the server's coordinates rather than the
                    // intent's. The map centre set in onCreate is not moved.
                    lng = model.getData().getT_alarm_rec().getLng();
                    lat = model.getData().getT_alarm_rec().getLat();
                    for (int i = 0; i < model.getData().getOrgList().size(); i++) {
                        // A fresh bean per unit with only the name and zid copied. The inner
                        // callback captures it and fills in the type.
                        GetIngAlarmById.DataBean.OrgListBean bean = new GetIngAlarmById.DataBean.OrgListBean();

                        bean.setO_name(model.getData().getOrgList().get(i).getO_name());
                        bean.setZid(model.getData().getOrgList().get(i).getZid());

                        PostParams params1 = new PostParams();
                        params1.put("city", "taiyuan");
                        params1.put("orgid", model.getData().getOrgList().get(i).getZid());
                        params1.put("sid", sid);
                        HttpNetUtils.GET_CARBYORGID(DiaoDuDetailsActivity.this, params1, new RespListener(DiaoDuDetailsActivity.this) {
                            @Override
                            public void getResp(JSONObject obj) {
                                GetCarsByOrgIdModel model1 = GsonTools.getVo(obj.toString(), GetCarsByOrgIdModel.class);
                                // Joins car types with slashes: types A, B and C give A/B/C. The
                                // first type gets no leading slash because sbs is still empty at
                                // that point.
                                String sbs = "";
                                // A unit with no cars gets no row.
                                if (model1.getData().getCarList().size() != 0) {
                                    for (int k = 0; k < model1.getData().getCarList().size(); k++) {
                                        if (!TextUtils.isEmpty(sbs)) {
                                            sbs = sbs + "/" + model1.getData().getCarList().get(k).getType();
                                        } else {
                                            sbs = model1.getData().getCarList().get(k).getType();
                                        }
                                    }
                                    bean.setType(sbs);
                                    lists.add(bean);
                                    // A new adapter over the same list is set after every appended
                                    // row.
                                    adapter = new HistoryAdapter(DiaoDuDetailsActivity.this, lists);
                                    listView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void doFailed() {

                            }
                        });
                    }
                }


            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DiaoDuDetailsActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * Loads the incident's cars, then, for each car with an account_id, asks the GPS service for
     * its position and adds a car marker there. Cars without an account_id get no marker but keep
     * their slot in the index numbering.
     */
    public void getGoCars() {

        final PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("sid", sid);
        HttpNetUtils.GET_CarById(DiaoDuDetailsActivity.this, params, new RespListener(DiaoDuDetailsActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                GetGoCarsModel model = GsonTools.getVo(obj.toString(), GetGoCarsModel.class);
                AllcarsLists = new ArrayList<>();

                if (model.getCode() == 200) {
                    for (int i = 0; i < model.getData().getAllcar().size(); i++) {
                        if (!TextUtils.isEmpty(model.getData().getAllcar().get(i).getAccount_id())) {
                            final PostParams params = new PostParams();
                            params.put("account_id", model.getData().getAllcar().get(i).getAccount_id());
                            // Copied into a final local so the inner callback tags the right car
                            // index.
                            final int finalI = i;
                            HttpNetUtils.GPS_SEARCH_CAR(DiaoDuDetailsActivity.this, params, new RespListener(DiaoDuDetailsActivity.this) {
                                @Override
                                public void getResp(JSONObject obj) {
                                    GetGPSCarModel model1 = GsonTools.getVo(obj.toString(), GetGPSCarModel.class);
                                    // Only r equal to 1 is handled; any other value adds no marker
                                    // for this car.
                                    if (model1.getR() == 1) {
                                        getAllcarsLists = new ArrayList<>();
                                        // The whole car list in server order, so finalI matches
                                        // the index read by the marker click handler.
                                        getAllcarsLists = model.getData().getAllcar();

                                        // Only the first location entry is used. The string holds
                                        // longitude, a comma and then latitude: for "10.5,20.25",
                                        // the text before the first comma gives lng 10.5 and the
                                        // text after the last comma gives lat 20.25. A string
                                        // without a comma makes substring throw.
                                        String bdlnglat = model1.getDt().get(0).getLocation().getBd_lonlat();
                                        // These locals shadow the incident's lat and lng fields.
                                        final double lng = Double.parseDouble(bdlnglat.substring(0, bdlnglat.indexOf(",")));
                                        final double lat = Double.parseDouble(bdlnglat.substring(bdlnglat.lastIndexOf(",") + 1));
                                        Log.e("bdlatlng", bdlnglat.substring(0, bdlnglat.indexOf(",")) + "==" + bdlnglat.substring(bdlnglat.lastIndexOf(",") + 1));
                                        LatLng ll = new LatLng(lat, lng);
                                        //加载消防车图标
                                        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                                                .fromResource(R.drawable.icon_car);
                                        Bundle b = new Bundle();
                                        // Tags the marker with the car's position in the server
                                        // list.
                                        b.putInt("index", finalI);
                                        b.putString("type", "cars");
                                        OverlayOptions option = new MarkerOptions()
                                                .position(ll).draggable(false).icon(centerBitmap).extraInfo(b);
                                        mMapView.getMap().addOverlay(option);
                                    }
                                }

                                @Override
                                public void doFailed() {

                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DiaoDuDetailsActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * Sets live traffic from a CheckBox's checked state. The view must be a CheckBox, or the cast
     * throws.
     */
    public void setTraffic(View view) {
        mBaiduMap.setTrafficEnabled(((CheckBox) view).isChecked());
    }

    /**
     * Clears the map and the clusters before the request is sent. When a 200 response arrives, it
     * keeps only the water sources within radius, draws the circle and the fire marker, and zooms
     * to 17 on the incident.
     */
    public void getShuiYuanList() {
        mBaiduMap.clear();
        mClusterManager.clearItems();
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("codeOrPosition", "");
        HttpNetUtils.SEARCH_TY_WATER(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    TYWaterModel entity = GsonTools.getVo(obj.toString(), TYWaterModel.class);
                    // For a null object or any code other than 200, the map stays cleared.
                    if (entity.getCode() == 200) {
                        for (int i = 0; i < entity.getData().getShuiyuanList().size(); i++) {
                            new TYWaterModel.DataBean.ShuiyuanListBean();
                            // The ## pattern rounds the distance to a whole number without
                            // grouping, so parseInt can read it. For example, 842.6 m becomes 843,
                            // and with radius 1000 the point is kept. A point whose rounded
                            // distance equals radius is dropped.
                            DecimalFormat df = new DecimalFormat("##");
                            if (radius > Integer.parseInt(df.format(getDistanceFromXtoY(lat, lng, entity.getData().getShuiyuanList().get(i).getLat(), entity.getData().getShuiyuanList().get(i).getLng())))) {
                                Log.e("ddd", String.valueOf(entity.getData().getShuiyuanList().get(i).getLng()));
                                LatLng ll = new LatLng(entity.getData().getShuiyuanList().get(i).getLat(), entity.getData().getShuiyuanList().get(i).getLng());
                                // Each kept point goes into its own one-item list, which is added
                                // to the cluster manager separately.
                                List<MyItem> items = new ArrayList<MyItem>();
                                // MyItem expects code, wushui, address, ture and yali in that
                                // order, so position is passed as the address, kefoushiyong as
                                // ture and maiya as yali.
                                items.add(new MyItem(ll,
                                        entity.getData().getShuiyuanList().get(i).getCode(),
                                        entity.getData().getShuiyuanList().get(i).getWushui(),
                                        entity.getData().getShuiyuanList().get(i).getPosition(),
                                        entity.getData().getShuiyuanList().get(i).getKefoushiyong(),
                                        entity.getData().getShuiyuanList().get(i).getMaiya()
                                ));
                                mClusterManager.addItems(items);
                            }
                        }
                        LatLng llCircle = new LatLng(lat, lng);
                        // Same circle as in showNearbyArea: transparent fill, with only the
                        // outline at radius metres showing.
                        OverlayOptions ooCircle = new CircleOptions().fillColor(0x000000FF)
                                .center(llCircle)
                                .stroke(new Stroke(5, 0xAA000000))
                                .radius(radius);
                        mBaiduMap.addOverlay(ooCircle);
                        LatLng ll = new LatLng(lat, lng);
                        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_fire);
                        // build MarkerOption，用于在地图上添加Marker
                        OverlayOptions ooMarker = new MarkerOptions().position(ll).icon(centerBitmap);
                        // 在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(ooMarker);
                        //更新地图
                        LatLng cenpt = new LatLng(lat, lng);
                        //定义地图状态
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(cenpt)
                                .zoom(17.0f)
                                .build();
                        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        //改变地图状态
                        mBaiduMap.setMapStatus(mMapStatusUpdate);
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DiaoDuDetailsActivity.this, "获取数据失败");
            }
        });
    }

    //计算两点距离
    public double getDistanceFromXtoY(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Great-circle distance in metres by the spherical law of cosines. pk = 180/π, about
        // 57.2958, and dividing degrees by it gives the angle used below. t1+t2 equals
        // cos(a1)·cos(b1)·cos(a2−b2). For example, two points 0.01° of latitude apart on the same
        // meridian give 0.01/57.2958 × 6366000, about 1111 m.
        double pk = 180 / Math.PI;

        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;

        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        double tt = Math.acos(t1 + t2 + t3);

        // Arc length equals the sphere radius times the central angle in radians.
        return 6366000 * tt;
    }

    /**
     * 每一个水源位置存储
     */
    public class MyItem implements ClusterItem {
        /**
         * Position read by the cluster manager. The other fields hold the water-source attributes
         * that the item click passes to TYWaterDialog.
         */
        private final LatLng mPosition;
        private String mCode;
        private String mAddress;
        private String mTure;

        private String mWushui;
        private String mYali;

        public MyItem(LatLng latLng, String code, String wushui, String address, String ture, String yali) {
            mPosition = latLng;
            mCode = code;
            mAddress = address;
            mTure = ture;
            mWushui = wushui;
            mYali = yali;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getCode() {
            return mCode;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Returns a new descriptor from icon_gcoding on each call.
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        }

        @Override
        public String getAddress() {
            return mAddress;
        }

        @Override
        public String getTure() {
            return mTure;
        }

        @Override
        public String getWushui() {
            return mWushui;
        }

        @Override
        public String getYali() {
            return mYali;
        }
    }
}
