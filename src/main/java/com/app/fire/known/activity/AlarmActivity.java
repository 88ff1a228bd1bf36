/*
 * Shows the history for one alarm. doBusiness reads the sid extra and starts a request that
 * carries a fixed city and that sid. On code 200, the response listener parses the JSON into
 * GetIngAlarmById, fills the header TextViews from the alarm record and collects the org names
 * into a list shown through HistoryAdapter. A failed request only shows a toast. The view binder
 * writes the @Bind fields directly, so they must stay non-private.
 */
package com.app.fire.known.activity;

import android.content.Context;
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
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetIngAlarmById;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AlarmActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.cpname)
    TextView cpname;
    @Bind(R.id.place)
    TextView place;
    @Bind(R.id.floor)
    TextView floor;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.list)
    ListView list;
    /**
     * Rebuilt in getResp over lists; stays null until a code-200 response with at least one org.
     */
    private HistoryAdapter adapter;
    /**
     * Holds only org names. getResp replaces it with a new list on every response, even a non-200
     * one.
     */
    private List<GetIngAlarmById.DataBean.OrgListBean> lists;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_alarm;
    }

    /**
     * ivBack and tv_title must already be bound, or these calls throw. getStringExtra gives null
     * when no sid extra was sent.
     */
    @Override
    protected void doBusiness()
    {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("警情历史");
        String sid = getIntent().getStringExtra("sid");
        getlist(sid);
    }
    public void getlist(String sid)
    {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("sid",sid);
        HttpNetUtils.GET_AlarmById(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj)
            {
                // Gson maps the whole response into the model, but only data.t_alarm_rec and
                // data.orgList are read. Any code other than 200 leaves the screen unchanged.
                GetIngAlarmById model = GsonTools.getVo(obj.toString(), GetIngAlarmById.class);
                lists=new ArrayList<GetIngAlarmById.DataBean.OrgListBean>();
                if (model.getCode()==200)
                {
                    cpname.setText(model.getData().getT_alarm_rec().getCpname());
                    place.setText(model.getData().getT_alarm_rec().getPlace());
                    describe.setText(model.getData().getT_alarm_rec().getDescribe());
                    grade.setText(model.getData().getT_alarm_rec().getGrade());
                    floor.setText(model.getData().getT_alarm_rec().getFloor());
                    // Only o_name is copied into each new bean. The adapter is recreated and set
                    // on each pass, so after the loop it covers the full list. An empty orgList
                    // leaves the ListView without an adapter.
                    for (int i = 0; i < model.getData().getOrgList().size(); i++) {
                        GetIngAlarmById.DataBean.OrgListBean item = new GetIngAlarmById.DataBean.OrgListBean();
                        item.setO_name(model.getData().getOrgList().get(i).getO_name());
                        lists.add(item);
                        adapter=new HistoryAdapter(AlarmActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void doFailed()
            {
              ToastUtil.toast(AlarmActivity.this,"获取数据失败");
            }
        });
    }
    /**
     * Reached through the back button's listener in the view binder. Only iv_back is handled, and
     * it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    public class HistoryAdapter extends BaseAdapter {
        private List<GetIngAlarmById.DataBean.OrgListBean> entities;
        private Context mContext;

        public HistoryAdapter(Context context, List<GetIngAlarmById.DataBean.OrgListBean> entities) {
            this.mContext = context;
            this.entities = entities;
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

        /**
         * Reuses a recycled row and its holder from the view tag, and inflates and binds only when
         * convertView is null. Only the org name is shown. The other widgets in the row layout are
         * hidden on every call, which keeps recycled rows consistent.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder = null;
            if (convertView == null) {
                // Inflated with no parent, so the layout params of the XML root are not applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_getalarm, null);
                viewholder = new ViewHolder(convertView);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            GetIngAlarmById.DataBean.OrgListBean entity = entities.get(position);
            viewholder.cpname.setText(entity.getO_name());
            viewholder.grade.setVisibility(View.GONE);
            viewholder.status.setVisibility(View.GONE);
            viewholder.time.setVisibility(View.GONE);
            viewholder.ly.setVisibility(View.GONE);
            viewholder.more.setVisibility(View.GONE);
            viewholder.zhandou.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches one row's widgets. The constructor binds them through ButterKnife using the
         * matching view binder, so these fields must stay non-private.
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
                ButterKnife.bind(this, view);
            }

        }
    }
}
