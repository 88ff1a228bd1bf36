/*
 * Shows a list of units fetched from the server, each with its name, district, address and
 * straight-line distance from coordinates passed in the launching intent, and opens a detail
 * screen when a row is tapped. initView reads the oid, lng and lat extras, requests a location fix
 * and calls getWgCopera. The response callback of getWgCopera copies the server entries into beans
 * and hands them to the inner adapter. The adapter's getView fills each recycled row through its
 * ViewHolder and measures the distance from dlat/dlng to the row's coordinates with
 * getDistanceFromXtoY. The adapter writes into the activity's holder, lat1 and lng1 fields, which
 * all rows share.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.WgCoperaModle;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FHWgCoperaAcitivity extends BaseActivityL{
    @Bind(R.id.mylist)
    ListView list;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private WgCoperaAdapter adapter;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    /**
     * Reference point for every row's distance, in degrees; set once in initView from the intent,
     * or to 0 when no longitude extra is present.
     */
    private double dlng;
    private double dlat;
    /**
     * Scratch copies of the current row's coordinates, overwritten on each getView call.
     */
    private double lng1;
    private double lat1;
    /**
     * Holds the row most recently passed to getView; the adapter reassigns it for every row.
     */
    WgCoperaAdapter.ViewHolder holder;
    private List<WgCoperaModle.DataEntity.WgCoperaBean> wgCoperaBeanList;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_wgcopera;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        startLocation();
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        Intent intent=getIntent();
        String oid=intent.getStringExtra("oid");
        // Only a non-empty lng extra triggers parsing, and lat is then parsed as well, so the two
        // are expected together; otherwise distances are measured from latitude 0, longitude 0.
        if (!TextUtils.isEmpty(intent.getStringExtra("lng"))){
            dlng=Double.parseDouble(intent.getStringExtra("lng"));
            dlat=Double.parseDouble(intent.getStringExtra("lat"));
        }else{
            ToastUtil.toast(this,"请打开定位权限");
            dlng=0;
            dlat=0;
        }

        startLocation();
        getWgCopera(oid);

    }
    /**
     * Posts city and uid from shared preferences to the server, plus pid when it is given. On code
     * 200 the returned list is copied into wgCoperaBeanList and shown, and a failed request shows
     * a toast.
     */
    public void getWgCopera(String pid) {
        PostParams params = new PostParams();
        application = (MainApplication) getApplication();
        application.getName();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        if (pid!=null){
            params.put("pid", pid);
        }
        HttpNetUtils.GETWgCopera(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                if (response != null) {
                    WgCoperaModle modle= GsonTools.getVo(response.toString(), WgCoperaModle.class);
                    // Any code other than 200 leaves the list as it was and shows no message.
                    if (modle.getCode()==200){
                        wgCoperaBeanList = new ArrayList<>();
                        // Each pass copies one entry's six fields, then binds the list to a fresh
                        // adapter over the growing list, so every entry is shown after the last
                        // pass; an empty list sets no adapter.
                        for (int i=0;i<modle.getData().getWgCopList().size();i++){
                            WgCoperaModle.DataEntity.WgCoperaBean wgCoperaBean=new WgCoperaModle.DataEntity.WgCoperaBean();
                            wgCoperaBean.setO_name(modle.getData().getWgCopList().get(i).getO_name());
                            wgCoperaBean.setName(modle.getData().getWgCopList().get(i).getName());
                            wgCoperaBean.setZhplace(modle.getData().getWgCopList().get(i).getZhplace());
                            wgCoperaBean.setSid(modle.getData().getWgCopList().get(i).getSid());
                            wgCoperaBean.setLat(modle.getData().getWgCopList().get(i).getLat());
                            wgCoperaBean.setLng(modle.getData().getWgCopList().get(i).getLng());
                            wgCoperaBeanList.add(wgCoperaBean);
                            adapter = new WgCoperaAdapter(FHWgCoperaAcitivity.this,wgCoperaBeanList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(FHWgCoperaAcitivity.this,"获取数据失败");
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * The listener only reports a failed fix or one without a city. It does not store the reported
     * position, so distances still use the intent's coordinates.
     */
    private void startLocation(){
        MainApplication application = (MainApplication) getApplication();
        BDLocationListener listener2=new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {
                    ToastUtil.toast(FHWgCoperaAcitivity.this,"获取您的位置失败");
                }
            }
        };
        application.getAsyncLocation(listener2);
    }
    public class WgCoperaAdapter extends BaseAdapter {
        private Context mContext;
        private List<WgCoperaModle.DataEntity.WgCoperaBean> entities;
        public WgCoperaAdapter(Context mContext,List<WgCoperaModle.DataEntity.WgCoperaBean> entities) {
            this.mContext=mContext;
            this.entities=entities;
        }

        @Override
        public int getCount() {
            return entities==null? 0 :entities.size();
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
            holder=null;
            // Inflates and binds a new row only when no recycled view is passed in; a recycled
            // view carries its holder in its tag.
            if (convertView==null){
                convertView=LayoutInflater.from(mContext).inflate(R.layout.wgcopera_item,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            final WgCoperaModle.DataEntity.WgCoperaBean entity=entities.get(position);
            holder.name.setText("单位："+entity.getName());
            holder.o_name.setText("所属辖区："+entity.getO_name());
            holder.adress.setText("地址："+entity.getZhplace());
            lng1 = entity.getLng();
            lat1 = entity.getLat();

            Log.e("ddd",dlat+"dlat");Log.e("ddd",dlng+"dlng");
            Log.e("ddd",lng1+"lng1");Log.e("ddd",lat1+"lat1");
            // Formats with two fixed decimals and no forced integer digit, so 1234.567 prints as
            // 1234.57 and 0.5 as .50.
            DecimalFormat df=new DecimalFormat("##.00");
            double aa=getDistanceFromXtoY(dlat,dlng,lat1,lng1);
            holder.km.setText("距您："+df.format(aa)+"m");
            // Tapping the row opens the detail screen with the row's sid as the id extra.
            holder.ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,WgCopDetailAcitivity.class);
                    intent.putExtra("id",entity.getSid());
                    startActivity(intent);
                }
            });
            return convertView;
        }
        // Great-circle distance in metres between two points given in degrees.
        public double getDistanceFromXtoY(double latA, double longA,
                                          double latB, double longB)
        {
            // Degrees per radian; dividing each angle by it converts the angle to radians.
            double pk = 180 / Math.PI;

            double a1 = latA / pk;
            double a2 = longA / pk;
            double b1 = latB / pk;
            double b2 = longB / pk;

            // The three terms add up to the spherical law of cosines, because cos a2 cos b2 + sin
            // a2 sin b2 equals the cosine of the longitude difference.
            double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
            double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
            double t3 = Math.sin(a1) * Math.sin(b1);
            double tt = Math.acos(t1 + t2 + t3);

            // Multiplying the central angle in radians by a radius of 6366000 m gives the arc
            // length. For two equator points one degree apart, tt is about 0.017453 and the result
            // about 111108 m.
            return 6366000 * tt;
        }
        class ViewHolder{
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.o_name)
            TextView o_name;
            @Bind(R.id.adress)
            TextView adress;
            @Bind(R.id.km)
            TextView km;
            @Bind(R.id.ly)
            LinearLayout ly;
            /**
             * ButterKnife fills the five fields from the row view by id, so the row layout must
             * contain all of them.
             */
            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
