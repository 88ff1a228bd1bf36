/*
 * Screen that fetches the ongoing alarms, lists them, and routes taps by the stored role.
 * doBusiness sets the header and button visibility, creates the preference helper, then calls
 * getlist. getlist requests the alarms and, on a 200 response with data, copies each alarm into a
 * fresh list behind a new HistoryAdapter. The adapter is an inner class that shares the activity's
 * sharePrefrenceUtil and startActivity, and each row tap opens one of two screens with the alarm's
 * sid.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

public class FabuJingQingActivity extends BaseActivityL {

    /**
     * These eight fields are filled by FabuJingQingActivity$$ViewBinder and are null before
     * binding and after unbind.
     */
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.bt_fabu)
    Button bt_fabu;
    @Bind(R.id.bt_fabu1)
    Button bt_fabu1;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    private HistoryAdapter             adapter;
    /**
     * 正在进行的警情
     */
    private List<GetIngAlarmModel.DataBean.AlarmListBean> lists;
    /**
     * Assigned in doBusiness before getlist runs; the adapter's row listeners read it later, so
     * rows only exist once it is set.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_getalarm;
    }

    @Override
    protected void doBusiness() {
        center_titile.setText("一键调度");
        iv_bg.setVisibility(View.GONE);
        bt_fabu1.setVisibility(View.VISIBLE);
        bt_fabu.setVisibility(View.GONE);
        sharePrefrenceUtil = new SharePrefrenceUtil(FabuJingQingActivity.this);
        // equals needs the whole stored value to match this fixed string; any other value hides
        // the button that the line above just showed.
        if (sharePrefrenceUtil.getRoleIds().equals("R95zktbCZbHcySTjghnLzn")) {
            bt_fabu1.setVisibility(View.VISIBLE);
        } else {
            bt_fabu1.setVisibility(View.GONE);
        }
        getlist();
    }

    /**
     * 获取正在进行的警情
     */
    public void getlist() {
        PostParams pp = new PostParams();
        // The request carries only a fixed city value; no user or paging data is sent.
        pp.put("city", "taiyuan");
        HttpNetUtils.GET_IngAlarm(this, pp, new RespListener(this) {
            @Override
            public void getResp(JSONObject jsonObj) {
                GetIngAlarmModel mode = GsonTools.getVo(jsonObj.toString(), GetIngAlarmModel.class);
                // lists gets a new empty list on every response, even a failing one, while an
                // existing adapter keeps its old list, so earlier rows stay on screen until a
                // successful load installs a new adapter.
                lists = new ArrayList<>();
                // Only code 200 with non-null data changes the screen; any other code falls
                // through with no message to the user.
                if (mode.getCode() == 200) {
                    if (mode.getData() != null) {
                        // An empty alarm list shows the empty-state image and text instead of the list.
                        boolean empty = mode.getData().getAlarmList().isEmpty();
                        list.setVisibility(empty ? View.GONE : View.VISIBLE);
                        imageview.setVisibility(empty ? View.VISIBLE : View.GONE);
                        textview.setVisibility(empty ? View.VISIBLE : View.GONE);
                        // Copies eight fields of each parsed alarm into a new bean; any other
                        // field of the parsed alarm is not carried into the list.
                        for (int i = 0; i < mode.getData().getAlarmList().size(); i++) {
                            GetIngAlarmModel.DataBean.AlarmListBean bean = new GetIngAlarmModel.DataBean.AlarmListBean();
                            bean.setCpid(mode.getData().getAlarmList().get(i).getCpid());
                            bean.setCpname(mode.getData().getAlarmList().get(i).getCpname());
                            bean.setGrade(mode.getData().getAlarmList().get(i).getGrade());
                            bean.setCreated(mode.getData().getAlarmList().get(i).getCreated());
                            bean.setStatus(mode.getData().getAlarmList().get(i).getStatus());
                            bean.setLng(mode.getData().getAlarmList().get(i).getLng());
                            bean.setLat(mode.getData().getAlarmList().get(i).getLat());
                            bean.setSid(mode.getData().getAlarmList().get(i).getSid());
                            lists.add(bean);
                        }
                        // A new adapter over the new list replaces the previous one, so no old
                        // rows mix with fresh ones.
                        adapter = new HistoryAdapter(FabuJingQingActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void doFailed() {
                // Only a toast is shown; the list and the empty-state views keep whatever state
                // they had before.
                ToastUtil.toast(FabuJingQingActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * The generated binder routes both buttons here, so any new id added to the annotation also
     * needs a case below.
     */
    @OnClick({R.id.bt_fabu1, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_fabu1:
                startActivity(new Intent(FabuJingQingActivity.this, NewJingqingActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Non-static so getView's listeners can call the activity's startActivity and read its
     * sharePrefrenceUtil.
     */
    public class HistoryAdapter extends BaseAdapter {
        private Context                                         mContext;
        private List<GetIngAlarmModel.DataBean.AlarmListBean>   entities = null;

        public HistoryAdapter(Context mContext, List<GetIngAlarmModel.DataBean.AlarmListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView is never asked for an item.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A view handed in for reuse already carries its holder in the tag; only a new
            // inflation creates and stores a holder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_getalarm, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GetIngAlarmModel.DataBean.AlarmListBean entity = entities.get(i);
            holder.cpname.setText(entity.getCpname());
            holder.grade.setText(entity.getGrade());
            // Both views are hidden on every row, so their bound content is never shown.
            holder.status.setVisibility(View.GONE);
            holder.zhandou.setVisibility(View.GONE);
            // The creation time is formatted by TimeUtil into the year-month-day hour:minute
            // pattern.
            holder.time.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd HH:mm"));
            // The listener is replaced on every getView so a reused row opens the alarm of its
            // current position, captured in the final entity.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("RoleIds", sharePrefrenceUtil.getRoleIds());
                    // The same exact role string as in doBusiness decides the target: a match
                    // opens EndZhanDouActivity with sid only, and any other role opens
                    // DiaoDuDetailsActivity with sid plus coordinates.
                    if (sharePrefrenceUtil.getRoleIds().equals("R95zktbCZbHcySTjghnLzn")) {
                        Intent intent = new Intent();
                        intent.putExtra("sid", entity.getSid());
                        intent.setClass(mContext, EndZhanDouActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("sid", entity.getSid());
                        // Appending "" turns the coordinate into a String extra, so the receiver
                        // must read lng and lat as strings; a null object would arrive as the text
                        // "null".
                        intent.putExtra("lng", entity.getLng() + "");
                        intent.putExtra("lat", entity.getLat() + "");
                        intent.setClass(mContext, DiaoDuDetailsActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return view;

        }

        /**
         * Filled by the generated ViewHolder$$ViewBinder from the row view in the constructor; one
         * holder lives as long as its row view.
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
            @Bind(R.id.zhandou)
            ImageView zhandou;
            @Bind(R.id.ry)
            RelativeLayout ry;
            @Bind(R.id.ly)
            LinearLayout ly;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
