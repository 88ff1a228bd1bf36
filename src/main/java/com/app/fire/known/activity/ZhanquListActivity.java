/*
 * Lists article titles fetched for the city stored in preferences, and opens the detail screen for
 * whichever row is tapped. doBusiness uses the bound views and then calls getlist. getlist sends
 * the city, and its response callback copies each entry's aid, title and thumbnail into a fresh
 * list that backs a HistoryAdapter. Each row's click listener passes that row's aid and title in
 * an Intent to DetailActivity. The back arrow finishes the activity.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.ZhanquListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhanquListActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.list)
    ListView list;
    /**
     * Created in doBusiness; getlist reads the city from it, so getlist must not run before
     * doBusiness has set it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    private HistoryAdapter adapter;
    /**
     * Overwritten by getView with the aid of whichever row it drew last, so its value follows
     * drawing order, not taps; row clicks read their own entity instead.
     */
    private String aid;
    /**
     * Replaced by a new list on every response, so a second call to getlist discards earlier
     * entries rather than appending to them.
     */
    private List<ZhanquListModel.DataBean.ZhanquListBean> lists;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }


    @Override
    protected void doBusiness() {
        // Must come before getlist, which reads the city through this object.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("战区网格化");
        // The request completes later; until its response arrives the list view has no adapter and
        // shows no rows.
        getlist();
    }

    public void getlist() {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GET_ZHANQULIST(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // Parses the whole JSON response into the model with Gson before the status code
                // is checked.
                ZhanquListModel model = GsonTools.getVo(obj.toString(), ZhanquListModel.class);
                lists = new ArrayList<ZhanquListModel.DataBean.ZhanquListBean>();
                // Only code 200 counts as success; any other code shows the failure toast and
                // leaves whatever adapter the list already had.
                if (model.getCode() == 200) {
                    for (int i = 0; i < model.getData().getZhanquList().size(); i++) {
                        // Only aid, title and thumbnail are copied into the new entry; any other
                        // fields of the returned entry are not carried over.
                        ZhanquListModel.DataBean.ZhanquListBean entity=new  ZhanquListModel.DataBean.ZhanquListBean();
                        entity.setAid(model.getData().getZhanquList().get(i).getAid());
                        entity.setArticleTitle(model.getData().getZhanquList().get(i).getArticleTitle());
                        entity.setThumb(model.getData().getZhanquList().get(i).getThumb());

                        lists.add(entity);
                        // This runs inside the loop, so each pass builds a new adapter over the
                        // shared list. With three entries the list view ends with the third
                        // adapter, which shows all three rows. An empty zhanquList never reaches
                        // this line.
                        adapter = new HistoryAdapter(ZhanquListActivity.this, lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.toast(ZhanquListActivity.this, "获取数据失败");
                }
            }

            @Override
            public void doFailed() {
                // Network failure shows the same toast as a non-200 code.
                ToastUtil.toast(ZhanquListActivity.this, "获取数据失败");
            }
        });
    }


    /**
     * Inner, non-static class, so getView can call the activity's startActivity and write its aid
     * field.
     */
    public class HistoryAdapter extends BaseAdapter {
        private Context mContext;
        private List<ZhanquListModel.DataBean.ZhanquListBean> entities;

        public HistoryAdapter(Context context, List<ZhanquListModel.DataBean.ZhanquListBean> list) {
            mContext = context;
            entities = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of throwing.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read by position from entities inside getView, not through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and binds a row only when there is no view to recycle; the holder is kept
            // in the view's tag so a recycled row skips the lookups.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final ZhanquListModel.DataBean.ZhanquListBean entity = entities.get(position);
            aid = entity.getAid();
            Log.e("aid", entity.getAid());
            holder.tv_danwei.setText(entity.getArticleTitle());
            // Hidden on every bind, including recycled rows.
            holder.ly.setVisibility(View.GONE);
            // A new listener is attached on each bind, so a recycled row opens the entry it now
            // shows rather than the one it first held.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent();
                    // DetailActivity receives the tapped row's aid and title under the keys aid
                    // and title.
                    intent.putExtra("aid", entity.getAid());
                    intent.putExtra("title", entity.getArticleTitle());
                    intent.setClass(mContext, DetailActivity.class);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_danwei)
            TextView tv_danwei;
            @Bind(R.id.ly)
            LinearLayout ly;
            @Bind(R.id.ry)
            RelativeLayout ry;

            /**
             * Fills the three fields from the row view; an id missing from item_waterlist makes
             * this throw.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back arrow is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

}
