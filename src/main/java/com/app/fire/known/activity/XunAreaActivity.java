/*
 * Shows either the patrol checkpoints or the hazard reports for one region passed in by intent, in
 * a single ListView, with the choice made once from the type extra. doBusiness reads the extras,
 * highlights the matching tab label and starts one network request. The response callback copies
 * the returned entries into a field list and attaches HistoryAdapter for patrol entries or
 * ListAdapter for hazard entries. Both adapters inflate the same row layout and open WebActivity
 * with a detail address built from the entry's sid, while the history text passes the region and
 * type on to CalendarActivity.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.XgByRegionModel;
import com.app.fire.known.model.YingModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//巡检与隐患总页面
public class XunAreaActivity extends BaseActivityL {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.tv_record)
    TextView tv_record;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_history)
    TextView tv_history;
    @Bind(R.id.imageview)
    ImageView imageview;
    /**
     * Region and mode are taken from the intent in doBusiness and reused when the history screen
     * is opened.
     */
    private String areas;
    private String type;
    private ListAdapter listAdapter;
    private HistoryAdapter adapter;
    /**
     * Rebuilt on each successful response: lists holds patrol entries and list1s holds hazard
     * entries, and doBusiness requests only the one for the current mode.
     */
    private List<XgByRegionModel.DataBean.CopListBean> lists;
    private List<YingModel.DataBean.ShotListBean> list1s;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_xunarea;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("巡更与隐患");
        Intent intent = getIntent();
        areas = intent.getStringExtra("areas");
        type = intent.getStringExtra("type");
        // Only the exact value 巡检 selects patrol mode and any other value falls to hazard mode;
        // tv1 is highlighted for patrol and tv2 for hazards.
        if (type.equals("巡检")) {
            tv1.setTextColor(getResources().getColor(R.color.tab_pressed));
            tv2.setTextColor(getResources().getColor(R.color.hangye_text_color));
            getList(areas);
        } else {
            tv1.setTextColor(getResources().getColor(R.color.hangye_text_color));
            tv2.setTextColor(getResources().getColor(R.color.tab_pressed));
            getLists(areas);
        }

    }


    /**
     * iv_back closes the screen; tv_history opens CalendarActivity, passing the region under the
     * key area rather than areas, together with the unchanged type.
     */
    @OnClick({R.id.iv_back, R.id.tv_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history:
                Intent intent = new Intent();
                intent.putExtra("area", areas);
                intent.putExtra("type", type);
                intent.setClass(XunAreaActivity.this, CalendarActivity.class);
                startActivity(intent);
                break;
        }
    }

    //根据当前区域查看巡检记录
    public void getList(String area) {
        // Sends the region under the key area, whereas the hazard request uses region; the city
        // value is fixed.
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("area", area);
        HttpNetUtils.XG_BY_TEGION(XunAreaActivity.this, params, new RespListener(XunAreaActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                XgByRegionModel model = GsonTools.getVo(obj.toString(), XgByRegionModel.class);
                // Responses whose code is not 200 are ignored, and doFailed is empty, so a failed
                // request leaves the list unchanged and shows no message.
                if (model.getCode() == 200) {
                    // An empty checkpoint list only reveals imageview; the record counter and the
                    // list are left untouched.
                    if (model.getData().getCopList().size() == 0) {
                        imageview.setVisibility(View.VISIBLE);
                    } else {
                        lists = new ArrayList<XgByRegionModel.DataBean.CopListBean>();
                        // The counter reads checked over total, so checkedNum 3 and copNum 10 give
                        // (3/10).
                        tv_record.setText("(" + model.getData().getCheckedNum() + "/" + model.getData().getCopNum() + ")");
                        for (int i = 0; i < model.getData().getCopList().size(); i++) {
                            // Each entry is copied into a new bean carrying only created, status,
                            // name and sid, which are the fields HistoryAdapter reads.
                            XgByRegionModel.DataBean.CopListBean copListBean = new XgByRegionModel.DataBean.CopListBean();
                            copListBean.setCreated(model.getData().getCopList().get(i).getCreated());
                            copListBean.setStatus(model.getData().getCopList().get(i).getStatus());
                            copListBean.setName(model.getData().getCopList().get(i).getName());
                            copListBean.setSid(model.getData().getCopList().get(i).getSid());
                            lists.add(copListBean);
                            // A new adapter over the growing list is set on each pass of the loop,
                            // so after the last pass the ListView shows every copied entry.
                            adapter = new HistoryAdapter(XunAreaActivity.this, lists);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }


    //根据当前区域查看隐患记录
    public void getLists(String area) {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("region", area);
        HttpNetUtils.YIN_BY_TEGION(XunAreaActivity.this, params, new RespListener(XunAreaActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                YingModel model = GsonTools.getVo(obj.toString(), YingModel.class);
                if (model.getCode() == 200) {
                    // Handled like the patrol request: non-200 codes are ignored and an empty list
                    // only shows imageview, but no counter is set in this mode.
                    if (model.getData().getShotList().size() == 0) {
                        imageview.setVisibility(View.VISIBLE);
                    } else {
                        list1s = new ArrayList<YingModel.DataBean.ShotListBean>();
                        for (int i = 0; i < model.getData().getShotList().size(); i++) {
                            // Copies created, name, address, describe and sid; ListAdapter
                            // displays name, address and date and uses sid for the detail page.
                            YingModel.DataBean.ShotListBean shotListBean = new YingModel.DataBean.ShotListBean();
                            shotListBean.setCreated(model.getData().getShotList().get(i).getCreated());
                            shotListBean.setName(model.getData().getShotList().get(i).getName());
                            shotListBean.setAddress(model.getData().getShotList().get(i).getAddress());
                            shotListBean.setDescribe(model.getData().getShotList().get(i).getDescribe());
                            shotListBean.setSid(model.getData().getShotList().get(i).getSid());
                            list1s.add(shotListBean);
                            listAdapter = new ListAdapter(XunAreaActivity.this, list1s);
                            list.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }


    //巡更与隐患数据适配器
    public class ListAdapter extends BaseAdapter {
        /**
         * Adapter for hazard rows; entities is the list passed in by the activity, and a null list
         * counts as zero rows.
         */
        private Context mContext;
        private List<YingModel.DataBean.ShotListBean> entities;

        public ListAdapter(Context mContext, List<YingModel.DataBean.ShotListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return null == entities ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return null and 0 for every position, and getView reads rows
            // from entities directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a fresh row is inflated and its holder stored as the tag only
            // when convertView is null. Otherwise the stored holder is reused, so every view must
            // be reset on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xun_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            final YingModel.DataBean.ShotListBean entity = entities.get(position);
            holder.tv_name.setText(entity.getName());
            holder.tv_address.setText(entity.getAddress());
            // created is formatted by TimeUtil.long2String with the pattern yyyy-MM-dd, so only
            // the day is shown.
            holder.tv_time.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));

            //现场详情
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail address ends with the entry's sid and is shown in WebActivity
                    // with an empty title.
                    bundle.putString("url", "https://service.example/open/yhJsp.htm?city=taiyuan&sid=" + entity.getSid());
                    bundle.putString("title", "");
                    Intent intent = new Intent(XunAreaActivity.this, WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_address)
            TextView tv_address;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.more)
            ImageView more;
            @Bind(R.id.iv_xun)
            ImageView iv_xun;

            /**
             * ButterKnife.bind fills the annotated fields from the row through the generated
             * holder binder.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    //巡检数据适配器
    public class HistoryAdapter extends BaseAdapter {
        /**
         * Adapter for patrol checkpoint rows; it reuses the hazard row layout and leaves that
         * layout's address view untouched.
         */
        private Context mContext;
        private List<XgByRegionModel.DataBean.CopListBean> entities;


        public HistoryAdapter(Context mContext, List<XgByRegionModel.DataBean.CopListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return null == entities ? 0 : entities.size();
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xun_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            final XgByRegionModel.DataBean.CopListBean entity = entities.get(position);
            holder.tv_name.setText(entity.getName());
            holder.tv_time.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));

            // The formatted day is kept in a final local so the click listener can add it as the
            // date parameter after sid.
            final String time = TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd");

            // 巡检详情
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://service.example/open/xgJsp.htm?city=taiyuan&sid="+entity.getSid()+"&date="+time);
                    bundle.putString("title", "");
                    Intent intent = new Intent(XunAreaActivity.this, WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Status must equal checked exactly to show the checked icon. Any other status
            // restores the row's original drawable, which a recycled row would otherwise keep from
            // an earlier checked entry.
            if (entity.getStatus().equals("checked"))
                holder.iv_xun.setImageResource(R.drawable.iv_yixun);
            else
                holder.iv_xun.setImageDrawable(holder.defaultXun);
            return convertView;
        }

        class ViewHolder {
            /**
             * The drawable the layout gives iv_xun, captured once when the holder is created and
             * before any entry changes the icon.
             */
            Drawable defaultXun;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.more)
            ImageView more;
            @Bind(R.id.iv_xun)
            ImageView iv_xun;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                defaultXun = iv_xun.getDrawable();
            }
        }
    }
}
