/*
 * Shows two duty lists for the type passed in the Intent extra "type": benzhibanList fills one and
 * nextzhibanList the other, both from a single response. doBusiness sets the labels with the type
 * as prefix, starts the request and blocks touches on both lists. The response callback copies
 * each entry's time and zzzbType into fresh lists, and each list backs its own adapter. The two
 * adapters share the item_zhiban row and fill it the same way. The back arrow finishes the
 * activity.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.ZhiBanByNameModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhibanByNameActivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.list1)
    ListView list1;

    /**
     * Backs list with this week's entries; rebuilt on each response.
     */
    private HistoryAdapter adapter;
    /**
     * Backs list1 with next week's entries; rebuilt on each response.
     */
    private NextHistoryAdapter adapter1;
    private List<ZhiBanByNameModel.DataBean.BenzhibanListBean> lists1;
    private List<ZhiBanByNameModel.DataBean.NextzhibanListBean> lists2;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_zhibanbyname;
    }


    @Override
    protected void doBusiness() {

        // If the extra is absent, type is null and string concatenation puts the text null at the
        // start of both labels.
        String type = getIntent().getStringExtra("type");
        tv_text.setText(type + "本周值班情况");
        tv_next.setText(type + "下周值班情况");
        center_titile.setText("值班排查");

        // The request is asynchronous, so the touch listeners below are in place before any rows
        // arrive.
        getHistory(type);

        // Both lists consume every touch event, so they do not scroll
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });

        list1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });


    }

    public void getHistory(String orgType) {


        PostParams param = new PostParams();
        // orgType is the type from the Intent, while city is a fixed value here rather than one
        // read from preferences.
        param.put("orgType", orgType);
        param.put("city", "suozhou");
        HttpNetUtils.GET_ZHIBAN(this, param, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response skips all processing and shows no toast.
                if (obj != null) {
                    ZhiBanByNameModel entity = GsonTools.getVo(obj.toString(), ZhiBanByNameModel.class);
                    // Both lists are replaced before the code check, so a later call discards
                    // earlier entries.
                    lists1 = new ArrayList<ZhiBanByNameModel.DataBean.BenzhibanListBean>();
                    lists2 = new ArrayList<ZhiBanByNameModel.DataBean.NextzhibanListBean>();
                    // Only code 200 fills the lists; any other code leaves the existing adapters
                    // and shows nothing.
                    if (entity.getCode() == 200) {
                        int num1 = entity.getData().getBenzhibanList().size();
                        for (int i = 0; i < num1; i++) {
                            ZhiBanByNameModel.DataBean.BenzhibanListBean entity1 = new ZhiBanByNameModel.DataBean.BenzhibanListBean();
                            entity1.setZzzbType(entity.getData().getBenzhibanList().get(i).getZzzbType());
                            entity1.setTime(entity.getData().getBenzhibanList().get(i).getTime());
                            lists1.add(entity1);
                            // Runs inside the loop. With two entries, two adapters are built and
                            // list keeps the second, which shows both rows. An empty benzhibanList
                            // leaves list untouched.
                            adapter = new HistoryAdapter(ZhibanByNameActivity.this, lists1);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }


                        // The next-week array is handled only after the first loop finishes, from
                        // the same parsed response.
                        int num2 = entity.getData().getNextzhibanList().size();
                        for (int i = 0; i < num2; i++) {
                            ZhiBanByNameModel.DataBean.NextzhibanListBean entity2 = new ZhiBanByNameModel.DataBean.NextzhibanListBean();
                            entity2.setZzzbType(entity.getData().getNextzhibanList().get(i).getZzzbType());
                            entity2.setTime(entity.getData().getNextzhibanList().get(i).getTime());
                            lists2.add(entity2);
                            adapter1 = new NextHistoryAdapter(ZhibanByNameActivity.this, lists2);
                            list1.setAdapter(adapter1);
                            adapter1.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {
                // Only network failure shows a toast here; a non-200 code does not.
                ToastUtil.toast(ZhibanByNameActivity.this, "获取数据失败");

            }
        });

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back arrow is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Adapter for this week's entries.
     */
    public class HistoryAdapter extends BaseAdapter {
        private Context mContext;
        private List<ZhiBanByNameModel.DataBean.BenzhibanListBean> entities;

        public HistoryAdapter(Context context, List<ZhiBanByNameModel.DataBean.BenzhibanListBean> list) {
            mContext = context;
            entities = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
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
            ViewHolder holder;
            if (null == convertView) {
                // item_zhiban is shared with NextHistoryAdapter, so both ViewHolders bind the same
                // ids.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhiban, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final ZhiBanByNameModel.DataBean.BenzhibanListBean entity = entities.get(position);

            // tv1 shows the time, and tv2 through tv5 each show the same zzzbType value.
            holder.tv1.setText(entity.getTime());
            holder.tv2.setText(entity.getZzzbType());
            holder.tv3.setText(entity.getZzzbType());
            holder.tv4.setText(entity.getZzzbType());
            holder.tv5.setText(entity.getZzzbType());

            return convertView;
        }


        class ViewHolder {
            @Bind(R.id.tv1)
            TextView tv1;
            @Bind(R.id.tv2)
            TextView tv2;
            @Bind(R.id.tv3)
            TextView tv3;
            @Bind(R.id.tv4)
            TextView tv4;
            @Bind(R.id.tv5)
            TextView tv5;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Mirrors HistoryAdapter but reads NextzhibanListBean entries for list1; a layout or binding
     * change in one adapter needs the same change here.
     */
    public class NextHistoryAdapter extends BaseAdapter {
        private Context mContext;
        private List<ZhiBanByNameModel.DataBean.NextzhibanListBean> entities;

        public NextHistoryAdapter(Context context, List<ZhiBanByNameModel.DataBean.NextzhibanListBean> list) {
            mContext = context;
            entities = list;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                // Inflates and binds only when no recycled view is given; the holder in the tag
                // saves the five lookups on reuse.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhiban, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final ZhiBanByNameModel.DataBean.NextzhibanListBean entity = entities.get(position);

            // Same row filling as this week's adapter: time in tv1, zzzbType in the other four.
            holder.tv1.setText(entity.getTime());
            holder.tv2.setText(entity.getZzzbType());
            holder.tv3.setText(entity.getZzzbType());
            holder.tv4.setText(entity.getZzzbType());
            holder.tv5.setText(entity.getZzzbType());

            return convertView;
        }


        class ViewHolder {
            @Bind(R.id.tv1)
            TextView tv1;
            @Bind(R.id.tv2)
            TextView tv2;
            @Bind(R.id.tv3)
            TextView tv3;
            @Bind(R.id.tv4)
            TextView tv4;
            @Bind(R.id.tv5)
            TextView tv5;

            public ViewHolder(View view) {
                // Throws if item_zhiban lacks any of tv1 to tv5.
                ButterKnife.bind(this, view);
            }
        }
    }


}
