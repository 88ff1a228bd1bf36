/*
 * Shows the alarm list returned by HttpNetUtils.GET_EndAlarm for a fixed city, one row per alarm.
 * doBusiness shows the back icon, sets the title and calls getlist; on a 200 code the response
 * entries are copied into a new list and handed to HistoryAdapter. The adapter fills item_getalarm
 * rows through a ViewHolder kept in each row's tag, and a tap on a row opens AlarmActivity with
 * that alarm's sid.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetIngAlarmModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetEndAlarmActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.list)
    ListView list;
    /**
     * Replaced by a new list on each response; the adapter keeps a reference to the list it was
     * built with.
     */
    private List<GetIngAlarmModel.DataBean.AlarmListBean> lists;
    private HistoryAdapter adapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("警情历史");
        getlist();
    }


    /**
     * Sends city=taiyuan. Only a code of 200 changes what is shown, so any other code leaves the
     * earlier rows in place, or an empty screen on the first call; request failures only reach
     * doFailed's toast.
     */
    public void getlist() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        HttpNetUtils.GET_EndAlarm(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                GetIngAlarmModel getIngAlarm = GsonTools.getVo(response.toString(), GetIngAlarmModel.class);
                lists = new ArrayList<>();
                if (getIngAlarm.getCode() == 200) {
                    for (int i = 0; i < getIngAlarm.getData().getAlarmList().size(); i++) {
                        // Only cpid, cpname, grade, created, status and sid are copied; lat and
                        // lng are left unset, and nothing on this screen reads them.
                        GetIngAlarmModel.DataBean.AlarmListBean alarmListBean = new GetIngAlarmModel.DataBean.AlarmListBean();
                        alarmListBean.setCpid(getIngAlarm.getData().getAlarmList().get(i).getCpid());
                        alarmListBean.setCpname(getIngAlarm.getData().getAlarmList().get(i).getCpname());
                        alarmListBean.setGrade(getIngAlarm.getData().getAlarmList().get(i).getGrade());
                        alarmListBean.setCreated(getIngAlarm.getData().getAlarmList().get(i).getCreated());
                        alarmListBean.setStatus(getIngAlarm.getData().getAlarmList().get(i).getStatus());
                        alarmListBean.setSid(getIngAlarm.getData().getAlarmList().get(i).getSid());
                        lists.add(alarmListBean);
                        // The adapter is rebuilt on each pass, so for three entries three adapters
                        // are made and the last one shows all three rows; an empty alarm list
                        // skips the loop and sets no adapter.
                        adapter = new HistoryAdapter(GetEndAlarmActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(GetEndAlarmActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * Reads the entity list by position on each getView call; a null list gives zero rows through
     * getCount.
     */
    public class HistoryAdapter extends BaseAdapter {
        /** 上下文 */
        private Context mContext;

        /** 实体列表 */
        private List<GetIngAlarmModel.DataBean.AlarmListBean> entities;

        public HistoryAdapter(Context context, List<GetIngAlarmModel.DataBean.AlarmListBean> items) {
            super();
            this.mContext = context;
            this.entities = items;

        }

        @Override
        public int getCount() {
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
        public View getView(int position, View converView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated and bound only when ListView has none to recycle; recycled
            // rows already carry the ViewHolder set as their tag below.
            if (converView == null) {
                converView = LayoutInflater.from(mContext).inflate(R.layout.item_getalarm, null);
                holder = new ViewHolder(converView);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            final GetIngAlarmModel.DataBean.AlarmListBean entity = entities.get(position);
            holder.cpname.setText(entity.getCpname());
            holder.grade.setText(entity.getGrade());
            holder.status.setText(entity.getStatus());
            // zhandou and ly are hidden on every call, so recycled rows never show them either.
            holder.zhandou.setVisibility(View.GONE);
            holder.time.setText(TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd HH:mm"));
            holder.ly.setVisibility(View.GONE);
            // A fresh listener is set on each call, so a recycled row opens the alarm it now
            // shows; only the sid is passed, and startActivity is the enclosing activity's.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("sid",entity.getSid());
                    intent.setClass(mContext, AlarmActivity.class);
                    startActivity(intent);
                }
            });

            return converView;
        }

        class ViewHolder {
            @Bind(R.id.cpname)
            TextView cpname;
            @Bind(R.id.grade)
            TextView grade;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.status)
            TextView status;
            @Bind(R.id.zhandou)
            ImageView zhandou;
            @Bind(R.id.ly)
            LinearLayout ly;
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only iv_back is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
