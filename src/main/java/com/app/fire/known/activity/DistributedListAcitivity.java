/*
 * Fetches a list of task records for the stored user and city from the server and shows one row
 * per record. doBusiness sets up the title bar and calls getlist, and onResume calls getlist
 * again, so the rows are fetched anew each time the screen returns to the front. getlist posts uid
 * and city, turns the JSON reply into DisributedListModel beans and hands a fresh list to a new
 * HistoryAdapter. Tapping a row opens GetDistributedActivity with that record's fields as extras,
 * and the back arrow finishes the screen.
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
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.DisributedListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//我的派发任务
public class DistributedListAcitivity extends BaseActivityL {

    /**
     * Replaced by a new instance on every reply with code 200; never reused across fetches.
     */
    private HistoryAdapter adapter;
    /**
     * Rebuilt from scratch in each reply, so rows from an earlier fetch never mix with a newer
     * one.
     */
    private List<DisributedListModel.DataBean.DistributedListBean> lists;
    private SharePrefrenceUtil sharePrefrenceUtil;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.list)
    ListView list;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        // Must exist before getlist runs, because getlist reads the uid and city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("待办任务");
        getlist();
    }

    public void getlist() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.DISTRIBUTED_LIST(this, params, new RespListener(this) {

            @Override
            public void getResp(JSONObject jo) {
                DisributedListModel model = GsonTools.getVo(jo.toString(), DisributedListModel.class);
                // Created before the code check; on a code other than 200 this empty list is never
                // used and the adapter already on screen keeps its old rows.
                lists = new ArrayList<>();
                if (model.getCode() == 200) {
                    for (int i = 0; i < model.getData().getDistributedList().size(); i++) {
                        // Only these nine fields are copied into the row bean; every other field
                        // keeps its default value.
                        DisributedListModel.DataBean.DistributedListBean bean = new DisributedListModel.DataBean.DistributedListBean();
                        bean.setId(model.getData().getDistributedList().get(i).getId());
                        bean.setText(model.getData().getDistributedList().get(i).getText());
                        bean.setUsname(model.getData().getDistributedList().get(i).getUsname());
                        bean.setCreated(model.getData().getDistributedList().get(i).getCreated());
                        bean.setCuserid(model.getData().getDistributedList().get(i).getCuserid());
                        bean.setWorkid(model.getData().getDistributedList().get(i).getWorkid());
                        bean.setUpname(model.getData().getDistributedList().get(i).getUpname());
                        bean.setStatus(model.getData().getDistributedList().get(i).getStatus());
                        bean.setUserid(model.getData().getDistributedList().get(i).getUserid());
                        lists.add(bean);
                    }
                    // The new adapter is set on the ListView in place of the old one;
                    // notifyDataSetChanged then only asks it to redraw.
                    adapter = new HistoryAdapter(DistributedListAcitivity.this, lists);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toast(DistributedListAcitivity.this, "获取数据失败");
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DistributedListAcitivity.this, "获取数据失败");
            }

        });
    }


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only iv_back is listed in @OnClick and wired by the binder, so the default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so each return to this screen, for example back from
        // GetDistributedActivity, shows the server's current rows.
        getlist();
    }

    /**
     * Non-static inner class, so the row listener can call the enclosing activity's startActivity.
     */
    public class HistoryAdapter extends BaseAdapter {

        private Context mContext;
        private List<DisributedListModel.DataBean.DistributedListBean> entities;

        public HistoryAdapter(Context mContext, List<DisributedListModel.DataBean.DistributedListBean> entities) {

            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates item_waterlist and binds a ViewHolder only for a new view; a recycled view
            // brings its holder back through the tag, so the id lookups run once per view.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final DisributedListModel.DataBean.DistributedListBean entity = entities.get(i);
            // The created value is formatted by TimeUtil with the pattern yyyy-MM-dd.
            holder.tv_xinshi.setText(TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd"));
            holder.tv_danwei.setText(entity.getText());
            holder.tv_people.setText("派发人: " + entity.getUsname());
            // The record's status text is what goes into the tv_tel view.
            holder.tv_tel.setText(entity.getStatus());
            // A new listener is set on each bind so it captures this row's entity, not the record
            // a recycled view showed before.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent();
                    it.putExtra("id", entity.getId());
                    it.putExtra("usname", entity.getUsname());
                    it.putExtra("userid", entity.getUserid());
                    it.putExtra("upname",entity.getUpname());
                    it.putExtra("workid",entity.getWorkid());
                    it.putExtra("text",entity.getText());
                    // setClass makes the intent explicit; startActivity below is the activity's
                    // method, reached through the inner class.
                    it.setClass(mContext, GetDistributedActivity.class);
                    startActivity(it);
                }
            });
            return view;
        }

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

            /**
             * ButterKnife fills the four text views and ry from the row view passed in.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
