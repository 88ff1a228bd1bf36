/*
 * Shows a list of history entries fetched for the uid and city stored in SharePrefrenceUtil.
 * initView sets the title, installs a touch listener on the list and calls getHistory. The
 * callback of getHistory copies each entry of the response's qingjia list into a HistoryBean and
 * hands the growing historyList to a fresh YdbgHistoryAdapter. The adapter renders date, type, day
 * count and status per row, and opens LookQingjia with the row's sid on tap. The header's three
 * text views each start a separate activity and back finishes this one, all through onClick.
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
import com.app.fire.known.model.YdbgHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QingjiaHistoryAcitivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.tv_qingjia)
    TextView tv_qingjia;
    @Bind(R.id.tv_paiche)
    TextView tv_paiche;
    @Bind(R.id.tv_waichu)
    TextView tv_waichu;
    @Bind(R.id.list)
    ListView list;

    private SharePrefrenceUtil sharePrefrenceUtil;
    private YdbgHistoryAdapter adapter;
    private MainApplication application;
    private String city;
    /**
     * Rebuilt from scratch on each successful response; the adapter reads this same list object.
     */
    private List<YdbgHistoryModel.DataEntity.HistoryBean> historyList;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_qingjiahistory;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("办公申请");
        // Every action returns true, so the ListView's own onTouchEvent never receives the touch;
        // the ACTION_MOVE case returns the same value as the default.
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;

                    default:
                        return true;


                }

            }
        });
        getHistory();
    }

    /**
     * Posts uid and city, both taken from SharePrefrenceUtil rather than from the application's
     * name. It handles three outcomes: a null response body does nothing, a code other than 200 or
     * a failed request shows the same toast, and code 200 fills the list.
     */
    public void getHistory() {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.POST_YIDONGBANGONG_HISTORY(this, params, new RespListener(QingjiaHistoryAcitivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    YdbgHistoryModel entity = GsonTools.getVo(obj.toString(), YdbgHistoryModel.class);
                    if (entity.getCode() == 200) {

                        // Only the six fields the row and its click need are copied: created, day,
                        // qjtype, type, status and sid.
                        historyList = new ArrayList<>();
                        for (int i = 0; i < entity.getData().getQingjiaList().size(); i++) {
                            YdbgHistoryModel.DataEntity.HistoryBean historyBean = new YdbgHistoryModel.DataEntity.HistoryBean();
                            historyBean.setCreated(entity.getData().getQingjiaList().get(i).getCreated());
                            historyBean.setDay(entity.getData().getQingjiaList().get(i).getDay());
                            historyBean.setQjtype(entity.getData().getQingjiaList().get(i).getQjtype());
                            historyBean.setType(entity.getData().getQingjiaList().get(i).getType());
                            historyBean.setStatus(entity.getData().getQingjiaList().get(i).getStatus());
                            historyBean.setSid(entity.getData().getQingjiaList().get(i).getSid());
                            historyList.add(historyBean);
                            // The adapter is set within the loop, so each pass shows all entries
                            // copied so far; with an empty qingjia list no adapter is set and the
                            // list keeps whatever it showed before.
                            adapter = new QingjiaHistoryAcitivity.YdbgHistoryAdapter(QingjiaHistoryAcitivity.this, historyList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        ToastUtil.toast(QingjiaHistoryAcitivity.this, "获取记录失败");
                    }

                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(QingjiaHistoryAcitivity.this, "获取记录失败");
            }
        });

    }

    /**
     * Dispatches by view id; the binder routes all four clickable views here.
     */
    @OnClick({R.id.tv_qingjia, R.id.tv_paiche, R.id.tv_waichu, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qingjia:
                startActivity(new Intent(QingjiaHistoryAcitivity.this, ShenQingActivity.class));
                break;
            case R.id.tv_paiche:
                startActivity(new Intent(QingjiaHistoryAcitivity.this, PaiCheAcitiivty.class));
                break;
            case R.id.tv_waichu:
                startActivity(new Intent(QingjiaHistoryAcitivity.this, WaiChuAcitvity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Non-static inner class, so it can call the activity's startActivity from a row's click
     * listener.
     */
    public class YdbgHistoryAdapter extends BaseAdapter {

        private Context mContext;
        private List<YdbgHistoryModel.DataEntity.HistoryBean> entities;

        public YdbgHistoryAdapter(Context context, List<YdbgHistoryModel.DataEntity.HistoryBean> entity) {
            this.mContext = context;
            this.entities = entity;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, giving zero rows.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders; rows are read from entities by position
            // inside getView.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row carries its holder in the tag, so views are looked up only once per
            // inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qingjiahistory, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final YdbgHistoryModel.DataEntity.HistoryBean entity = entities.get(i);
            // created is a long turned into a year-month-day string by TimeUtil; day is a long
            // shown as its decimal text, so 3 becomes "3".
            String creattime = TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd");
            holder.tv_creattime.setText(creattime);
            String type = entity.getType();
            holder.tv_type.setText(type);
            long time = entity.getDay();
            holder.tv_time.setText(time + "");
            String chuli = entity.getStatus();
            holder.tv_chuli.setText(chuli);

            // A new listener is set on every bind so a recycled row opens the entry it now shows,
            // passing that entry's sid to LookQingjia.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("sid", entity.getSid());
                    intent.setClass(mContext, LookQingjia.class);
                    startActivity(intent);
                }
            });

            return convertView;
        }


        /**
         * Fields are filled by ButterKnife.bind in the constructor, so the inflated row must
         * contain all five ids.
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
            @Bind(R.id.ry)
            RelativeLayout ry;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }


    }

}
