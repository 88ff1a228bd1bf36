/*
 * Lists task dispatch records for the current user. setLayoutResID names the layout, and
 * doBusiness shows the back button, sets the title and calls getlist. getlist posts uid and city,
 * then copies each returned entry's id, text and created time into a fresh list backing a
 * HistoryAdapter. Each row shows the formatted date and the text, and hides the people and phone
 * views. Tapping a row opens LookOneWorkAcitivity with that entry's id as "sid".
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.app.fire.R;
import com.app.fire.home.model.WorkListModel;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WorkListActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.list)
    ListView list;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private HistoryAdapter adapter;
    /**
     * Replaced with a new list on every response; the adapter wraps this same list object.
     */
    private List<WorkListModel.DataBean.WorkListBean> lists;


    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        // Must be created before getlist, which reads uid and city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("任务派发记录");
        getlist();
    }

    public void getlist() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GET_WORK_LIST(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                WorkListModel model = GsonTools.getVo(obj.toString(), WorkListModel.class);
                // A new list is made even when the code is not 200, but only the loop below
                // attaches it to an adapter.
                lists = new ArrayList<>();
                if (model.getCode() == 200) {
                    for (int i = 0; i < model.getData().getWorkList().size(); i++) {

                        // Only id, text and created are copied; other response fields do not reach
                        // the rows.
                        WorkListModel.DataBean.WorkListBean bean = new WorkListModel.DataBean.WorkListBean();
                        bean.setId(model.getData().getWorkList().get(i).getId());
                        bean.setText(model.getData().getWorkList().get(i).getText());
                        bean.setCreated(model.getData().getWorkList().get(i).getCreated());
                        lists.add(bean);

                        // A new adapter over the same growing list is set on each pass, so the
                        // list shows every copied entry after the loop. An empty work list sets no
                        // adapter and leaves the previous one showing.
                        adapter = new HistoryAdapter(WorkListActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();


                    }
                } else {
                    ToastUtil.toast(WorkListActivity.this, "获取数据失败");
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(WorkListActivity.this, "获取数据失败");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * A non-static inner class, so it can call the enclosing activity's startActivity.
     */
    public class HistoryAdapter extends BaseAdapter {

        private Context mContext;

        private List<WorkListModel.DataBean.WorkListBean> entities;

        public HistoryAdapter(Context mContext, List<WorkListModel.DataBean.WorkListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows instead of failing.
            if (null == entities) {
                return 0;
            }
            return entities.size();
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
            ViewHolder holder;
            // A new row is inflated only when none is recycled; the holder travels in the view's
            // tag so recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listener below captures this row's entry.
            final WorkListModel.DataBean.WorkListBean entity = entities.get(position);

            // created is formatted by TimeUtil with the pattern yyyy-MM-dd, so only the date is
            // shown.
            holder.tv_xinshi.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
            holder.tv_danwei.setText(entity.getText());

            // The row layout is shared, so the people and phone views are hidden for task rows.
            holder.tv_people.setVisibility(View.GONE);
            holder.tv_tel.setVisibility(View.GONE);

            // Set again on every getView because a recycled row may now show a different entry.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("sid", entity.getId());
                    intent.setClass( HistoryAdapter.this.mContext, LookOneWorkAcitivity.class);
                    // Uses the enclosing activity's startActivity; mContext only names the source
                    // for the intent.
                    startActivity(intent);
                }
            });

            return convertView;
        }


        /**
         * Holds one row's views; the constructor fills them from the row view.
         */
        class ViewHolder {
            @Bind(R.id.tv_danwei)
            TextView tv_danwei;
            @Bind(R.id.tv_xinshi)
            TextView tv_xinshi;
            @Bind(R.id.tv_people)
            TextView tv_people;
            @Bind(R.id.tv_tel)
            TextView tv_tel;
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }
}
