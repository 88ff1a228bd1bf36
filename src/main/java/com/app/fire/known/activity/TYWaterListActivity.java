/*
 * Screen that searches the Taiyuan water-source service and shows the results twice: as rows in a
 * ListView and as clustered markers on a Baidu map. onCreate builds the map and the
 * ClusterManager, then starts the request. The response callback fills WaterList, the adapter, the
 * cluster items and the shared map status ms. Tapping a row moves the map to that source. Tapping
 * a marker opens a TYWaterDialog with its details, and tapping a cluster toasts how many sources
 * it holds.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.app.fire.known.model.TYWaterModel;
import com.app.fire.known.widget.TYWaterDialog;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity registers itself as the map-loaded callback, so onMapLoaded runs once the map
 * finishes loading.
 */
public class TYWaterListActivity extends Activity implements BaiduMap.OnMapLoadedCallback {
    private ImageView back;
    private ListView list;
    /**
     * Filled only by a successful response. The adapter reads it and getShuiYuanList checks it for
     * emptiness.
     */
    private List<TYWaterModel.DataBean.ShuiyuanListBean> WaterList;
    private CopListAdapter adapter;
    MapView mMapView;
    BaiduMap mBaiduMap;
    /**
     * Shared camera target, set from the first returned source at zoom 16. Both the response
     * handler and onMapLoaded apply it.
     */
    MapStatus ms;
    /**
     * Owns the marker items. It is registered below as the map's status-change and marker-click
     * listener, so it can re-cluster and dispatch clicks.
     */
    private ClusterManager<MyItem> mClusterManager;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK has to be initialized before setContentView inflates the MapView in the
        // layout.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.acitivity_ty_water_list);
        // Free-text search taken from the launching intent. It is sent as the codeOrPosition
        // parameter and may be absent.
        String search = getIntent().getStringExtra("search");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        TextView centerTV = (TextView) findViewById(R.id.center_titile);
        back = (ImageView) findViewById(R.id.back);
        list = (ListView) findViewById(R.id.list);
        centerTV.setText("水源查询");
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        // The request is asynchronous. The list, the cluster items and ms are only populated
        // later, inside the response callback.
        getShuiYuanList(search);
        // Without these two registrations, zooming would not re-cluster markers, and marker taps
        // would never reach the cluster and item listeners set below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // cluster.getSize() is the number of water sources grouped under the tapped
                // cluster marker.
                Toast.makeText(TYWaterListActivity.this, "有" + cluster.getSize() + "个水源", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        mClusterManager
                .setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
                    @Override
                    public boolean onClusterItemClick(MyItem item) {
                        // The dialog receives longitude before latitude. The values come from the
                        // item's fields: ture carries kefoushiyong and yali carries maiya, as
                        // mapped in getShuiYuanList.
                        String lat = String.valueOf(item.getPosition().latitude);
                        String lng = String.valueOf(item.getPosition().longitude);
                        String code = item.getCode();
                        String wushui = item.getWushui();
                        String address = item.getAddress();
                        String ture = item.getTure();
                        String yali = item.getYali();
                        new TYWaterDialog(TYWaterListActivity.this, lng, lat, code, wushui, address, ture, yali).show();
                        return false;
                    }
                });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // activity 销毁时同时销毁地图控件
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    //圆点
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String mCode;
        private String mWushui;
        private String mAddress;
        private String mTure;
        private String mYali;

        /**
         * Arguments are stored as given. Callers pass position as address, kefoushiyong as ture
         * and maiya as yali.
         */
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
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);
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

    /**
     * Posts city=taiyuan and the search text to the water-source endpoint. On success it rebuilds
     * WaterList, the list adapter and the cluster items. On failure it shows a toast and leaves
     * the current data unchanged.
     */
    public void getShuiYuanList(String search) {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("codeOrPosition", search);
        HttpNetUtils.SEARCH_TY_WATER(TYWaterListActivity.this, params, new RespListener(TYWaterListActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response body is ignored silently, with no failure toast.
                if (obj != null) {
                    TYWaterModel entity = GsonTools.getVo(obj.toString(), TYWaterModel.class);
                    // Only status 200 updates the screen. Any other code leaves the list and map
                    // as they were.
                    if (entity.getCode() == 200) {
                        WaterList = new ArrayList<>();
                        for (int i = 0; i < entity.getData().getShuiyuanList().size(); i++) {
                            // The list bean copies only code, position, kefoushiyong, lat and lng.
                            // Wushui and maiya go only to the map item below.
                            TYWaterModel.DataBean.ShuiyuanListBean bean = new TYWaterModel.DataBean.ShuiyuanListBean();
                            Log.e("ddd", String.valueOf(entity.getData().getShuiyuanList().get(i).getLng()));
                            bean.setCode(entity.getData().getShuiyuanList().get(i).getCode());
                            bean.setPosition(entity.getData().getShuiyuanList().get(i).getPosition());
                            bean.setKefoushiyong(entity.getData().getShuiyuanList().get(i).getKefoushiyong());
                            bean.setLat(entity.getData().getShuiyuanList().get(i).getLat());
                            bean.setLng(entity.getData().getShuiyuanList().get(i).getLng());
                            WaterList.add(bean);
                            // The adapter is built and attached on each pass, so after the last
                            // iteration the list shows every entry collected so far.
                            adapter = new CopListAdapter(TYWaterListActivity.this, WaterList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The target always uses index 0. With three results, for example, ms
                            // ends up centred on the first source at zoom 16, whatever i is.
                            ms = new MapStatus.Builder().target(new LatLng(entity.getData().getShuiyuanList().get(0).getLat(), entity.getData().getShuiyuanList().get(0).getLng())).zoom(16).build();
                            LatLng ll = new LatLng(entity.getData().getShuiyuanList().get(i).getLat(), entity.getData().getShuiyuanList().get(i).getLng());
                            // Each pass adds a one-element list, so the ClusterManager receives
                            // one item per returned source.
                            List<MyItem> items = new ArrayList<MyItem>();
                            items.add(new MyItem(ll, entity.getData().getShuiyuanList().get(i).getCode(), entity.getData().getShuiyuanList().get(i).getWushui(), entity.getData().getShuiyuanList().get(i).getPosition()
                                    , entity.getData().getShuiyuanList().get(i).getKefoushiyong(), entity.getData().getShuiyuanList().get(i).getMaiya()));
                            mClusterManager.addItems(items);
                        }
                        // The camera only moves when at least one source was returned, which is
                        // also when ms has been set.
                        if (!WaterList.isEmpty()) {
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        }
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(TYWaterListActivity.this, "获取数据失败");
            }
        });
    }


    /**
     * Binds the water-source beans to rows reusing the dialog_water layout. A row click centres
     * the map on that source.
     */
    public class CopListAdapter extends BaseAdapter {
        private Context mContext;
        private List<TYWaterModel.DataBean.ShuiyuanListBean> entities;

        public CopListAdapter(Context context, List<TYWaterModel.DataBean.ShuiyuanListBean> entities) {
            this.mContext = context;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView shows nothing instead of failing.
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
            // Standard recycling: a new row is inflated and tagged with its holder only when
            // convertView is null. Otherwise the holder is read back from the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.dialog_water, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listener below captures this row's own bean, even when
            // the view is recycled.
            final TYWaterModel.DataBean.ShuiyuanListBean entity = entities.get(position);
            holder.tv_title.setText("编号 : " + entity.getCode());
            holder.tv1.setText("位置 : " + entity.getPosition());
            // The shared layout has more fields than a list row needs, so tv2, tv3 and tv5 are
            // hidden and only code, position and availability show.
            holder.tv2.setVisibility(View.GONE);
            holder.tv3.setVisibility(View.GONE);
            holder.tv4.setText("是否可用 :" + entity.getKefoushiyong());
            holder.tv5.setVisibility(View.GONE);
            // setMapStatus jumps immediately to zoom 18, closer than the zoom 16 overview, without
            // the animation used elsewhere.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LatLng cenpt = new LatLng(entity.getLat(), entity.getLng());
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(cenpt)
                            .zoom(18)
                            .build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                }
            });
            Log.e("www", entity.getPosition());
            return convertView;
        }

        /**
         * The fields are filled by the generated
         * TYWaterListActivity$CopListAdapter$ViewHolder$$ViewBinder by matching ids.
         */
        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv1)
            TextView tv1;
            @Bind(R.id.tv2)
            TextView tv2;
            @Bind(R.id.tv3)
            TextView tv3;
            @Bind(R.id.tv5)
            TextView tv5;
            @Bind(R.id.tv4)
            TextView tv4;
            @Bind(R.id.ry)
            RelativeLayout ry;

            /**
             * Binding happens once per inflated row view. Recycled rows reuse this holder through
             * the view tag.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
