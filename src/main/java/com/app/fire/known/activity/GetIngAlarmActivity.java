/*
 * Shows the alarm list returned by HttpNetUtils.GET_IngAlarm for a fixed city and links to two
 * other screens. doBusiness sets the bar texts, shows bt_fabu only for one stored role id, then
 * calls getlist, which copies each response entry into a new list and hands it to HistoryAdapter.
 * Rows show 战斗中 in place of the status 未结束 and, when tapped, pass sid, lng and lat to
 * DiaoDuDetailsActivity. onClick maps back, choosecity and bt_fabu taps to finishing,
 * GetEndAlarmActivity and FabuJingQingActivity.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetIngAlarmModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * doBusiness reads center_titile, choosecity and bt_fabu, and getlist touches list, imageview and
 * textview, so all seven views must be bound before doBusiness runs.
 */
public class GetIngAlarmActivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.choosecity)
    TextView choosecity;
    @Bind(R.id.bt_fabu)
    Button bt_fabu;
    @Bind(R.id.list)
    ListView list;
    private List<GetIngAlarmModel.DataBean.AlarmListBean> lists;
    private HistoryAdapter adapter;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_getalarm;
    }

    @Override
    protected void doBusiness() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("一键调度");
        // choosecity is given the history label and made visible; onClick opens
        // GetEndAlarmActivity from it.
        choosecity.setText("历史警情");
        choosecity.setVisibility(View.VISIBLE);
        // Only a role-id string exactly equal to this constant shows the publish button; any other
        // value hides it. equals is called on the getRoleIds result directly, so that result must
        // not be null.
        if (sharePrefrenceUtil.getRoleIds().equals("R95zktbCZbHcySTjghnLzn")) {
            bt_fabu.setVisibility(View.VISIBLE);
        } else {
            bt_fabu.setVisibility(View.GONE);
        }
        getlist();
    }

    /**
     * Sends city=taiyuan. A code other than 200, or null data, changes nothing on screen; request
     * failures only reach doFailed's toast.
     */
    public void getlist() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        HttpNetUtils.GET_IngAlarm(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                GetIngAlarmModel getIngAlarm = GsonTools.getVo(response.toString(), GetIngAlarmModel.class);
                lists = new ArrayList<>();
                // Unlike the history screen, this also checks that data is non-null. On success
                // the list is shown and imageview and textview are hidden, unless the alarm list
                // is empty, which shows them instead. Any other outcome leaves their visibility
                // unchanged.
                if (getIngAlarm.getCode() == 200 && getIngAlarm.getData() != null) {
                    // isEmpty is called on getAlarmList directly, so a 200 response with data also
                    // needs a non-null alarm list.
                    boolean empty = getIngAlarm.getData().getAlarmList().isEmpty();
                    list.setVisibility(empty ? View.GONE : View.VISIBLE);
                    imageview.setVisibility(empty ? View.VISIBLE : View.GONE);
                    textview.setVisibility(empty ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < getIngAlarm.getData().getAlarmList().size(); i++) {
                        // Eight fields are copied, including lat and lng, which the row tap
                        // forwards to DiaoDuDetailsActivity.
                        GetIngAlarmModel.DataBean.AlarmListBean alarmListBean = new GetIngAlarmModel.DataBean.AlarmListBean();
                        alarmListBean.setCpid(getIngAlarm.getData().getAlarmList().get(i).getCpid());
                        alarmListBean.setCpname(getIngAlarm.getData().getAlarmList().get(i).getCpname());
                        alarmListBean.setGrade(getIngAlarm.getData().getAlarmList().get(i).getGrade());
                        alarmListBean.setCreated(getIngAlarm.getData().getAlarmList().get(i).getCreated());
                        alarmListBean.setStatus(getIngAlarm.getData().getAlarmList().get(i).getStatus());
                        alarmListBean.setSid(getIngAlarm.getData().getAlarmList().get(i).getSid());
                        alarmListBean.setLat(getIngAlarm.getData().getAlarmList().get(i).getLat());
                        alarmListBean.setLng(getIngAlarm.getData().getAlarmList().get(i).getLng());
                        lists.add(alarmListBean);
                        // The adapter is rebuilt on each pass, so for three entries three adapters
                        // are made and the last one shows all three rows; an empty list skips the
                        // loop and sets no new adapter.
                        adapter = new HistoryAdapter(GetIngAlarmActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(GetIngAlarmActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * Fills item_getalarm rows like the history adapter, but rewrites one status value and opens
     * DiaoDuDetailsActivity with coordinates.
     */
    public class HistoryAdapter extends BaseAdapter {
        /**
         * 上下文
         */
        private Context mContext;

        /**
         * 实体列表
         */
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
            // status must be non-null here because equals is called on it; for example 未结束 becomes
            // 战斗中, while any other status is shown as received.
            if(entity.getStatus().equals("未结束")){
                holder.status.setText("战斗中");
            }else {
                holder.status.setText(entity.getStatus());
            }

            holder.time.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd HH:mm"));

            holder.ly.setVisibility(View.GONE);
            // A fresh listener is set on each call, so a recycled row opens the alarm it now shows
            // rather than an earlier one.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("sid", entity.getSid());
                    // lng and lat travel as String extras made by String.valueOf, not as numbers.
                    intent.putExtra("lng", String.valueOf(entity.getLng()));
                    intent.putExtra("lat", String.valueOf(entity.getLat()));
                    intent.setClass(mContext, DiaoDuDetailsActivity.class);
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
            @Bind(R.id.ly)
            LinearLayout ly;
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

    }

    /**
     * One handler serves the three clickable ids; the view binder wires each of them to this
     * method.
     */
    @OnClick({R.id.back, R.id.choosecity, R.id.bt_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choosecity:
                // Opens the history screen on top of this one, which stays on the back stack.
                startActivity(new Intent(this, GetEndAlarmActivity.class));
                break;
            case R.id.bt_fabu:
                // Reachable only while bt_fabu is visible, which doBusiness allows for the
                // matching role id alone.
                startActivity(new Intent(this, FabuJingQingActivity.class));
                break;
        }
    }
}
