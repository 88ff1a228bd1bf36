/*
 * Shows the stored user's approval history in a list and opens a detail screen for a tapped entry.
 * initView sets the title, installs a touch listener on the list and calls getHistory. getHistory
 * sends the uid and city from shared preferences, copies each returned entry into a HistoryBean
 * and hands the list to the inner YdbgHistoryAdapter. The adapter renders each bean into a
 * recycled row through a ViewHolder and, when the row container is tapped, starts ShenpiAcitivity
 * with that entry's sid. The back button finishes the screen.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.ShenPiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShenpiHistoryAcitivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.list)
    ListView list;

    private String city;
    private MainApplication application;
    private YdbgHistoryAdapter adapter;
    /**
     * Rebuilt on every successful response; the adapter is given this same list object.
     */
    private List<ShenPiModel.DataEntity.HistoryBean> historyList;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.aciitvity_shenbihistory;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        // Must be created before getHistory runs, because getHistory reads uid and city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("办公审批");

        // consume all touch events so the list itself never scrolls
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }
                return true;
            }
        });

        getHistory();

    }

    /**
     * The list is only filled from the listener's getResp callback; both doFailed and a non-200
     * code show the same failure toast.
     */
    public void getHistory() {
        application = (MainApplication) getApplication();
        city = application.getName();

        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GET_SHENPI_HISTORY(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    // getCode and getData are read directly on the parsed model, so the response
                    // body is expected to carry both.
                    ShenPiModel entity = GsonTools.getVo(obj.toString(), ShenPiModel.class);
                    if (entity.getCode() == 200) {
                        // A fresh list on each 200 response, so a second response replaces the
                        // earlier rows rather than appending to them.
                        historyList = new ArrayList<>();
                        // Copies seven fields of each shenpiList entry into a new HistoryBean;
                        // three entries give a historyList of size 3.
                        for (int i = 0; i < entity.getData().getShenpiList().size(); i++) {
                            ShenPiModel.DataEntity.HistoryBean bean = new ShenPiModel.DataEntity.HistoryBean();
                            bean.setCreated(entity.getData().getShenpiList().get(i).getCreated());
                            bean.setDay(entity.getData().getShenpiList().get(i).getDay());
                            bean.setQjtype(entity.getData().getShenpiList().get(i).getQjtype());
                            bean.setType(entity.getData().getShenpiList().get(i).getType());
                            bean.setStatus(entity.getData().getShenpiList().get(i).getStatus());
                            bean.setU_real_name(entity.getData().getShenpiList().get(i).getU_real_name());
                            bean.setSid(entity.getData().getShenpiList().get(i).getSid());
                            historyList.add(bean);

                            // The adapter is created and attached inside the loop, so after the
                            // last pass the list shows every bean; an empty shenpiList leaves the
                            // earlier adapter, or none, in place.
                            adapter = new ShenpiHistoryAcitivity.YdbgHistoryAdapter(ShenpiHistoryAcitivity.this, historyList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        ToastUtil.toast(ShenpiHistoryAcitivity.this, "获取记录失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(ShenpiHistoryAcitivity.this, "获取记录失败");

            }
        });
    }

    /**
     * Non-static, so a row tap can call startActivity on the enclosing activity.
     */
    public class YdbgHistoryAdapter extends BaseAdapter {

        private Context mContext;
        private List<ShenPiModel.DataEntity.HistoryBean> entities;

        public YdbgHistoryAdapter(Context mContext, List<ShenPiModel.DataEntity.HistoryBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of a NullPointerException.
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
            YdbgHistoryAdapter.ViewHolder holder;
            // A new row is inflated with no parent and its holder is cached in the view tag; a
            // recycled view reuses that holder and skips the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shenpihistory, null);
                holder = new YdbgHistoryAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (YdbgHistoryAdapter.ViewHolder) convertView.getTag();
            }

            final ShenPiModel.DataEntity.HistoryBean entity = entities.get(position);

            holder.tv_creattime.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
            holder.tv_name.setText(entity.getU_real_name());
            holder.tv_type.setText(entity.getType());
            // The day count gets a unit suffix, e.g. 3 becomes "3 天".
            holder.tv_time.setText(entity.getDay() + " 天");
            holder.tv_chuli.setText(entity.getStatus());

            // A new listener replaces the old one on every getView call, so a recycled row opens
            // the sid of the position it now shows.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("sid",entity.getSid());
                    intent.setClass(mContext, ShenpiAcitivity.class);
                    ShenpiHistoryAcitivity.this.startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, from the row view passed in.
         */
        class ViewHolder {
            @Bind(R.id.tv_creattime)
            TextView tv_creattime;
            @Bind(R.id.tv_type)
            TextView tv_type;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_chuli)
            TextView tv_chuli;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
