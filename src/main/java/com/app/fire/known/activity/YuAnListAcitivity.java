/*
 * Shows the emergency plans found for a search term passed in the launching Intent, and opens a
 * plan's file address when its row is tapped. initView reads the term, displays it and calls
 * getShuiYuanList. That method posts the term and the stored city to the server. The response
 * callback copies the returned entries into waterList and hands that list to a CopListAdapter on
 * the ListView. The adapter reuses row views through a tagged ViewHolder and starts YuAnActivity
 * with the entry's file address as the "url" extra.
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

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.YuAnModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YuAnListAcitivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.list)
    ListView list;

    /**
     * Created in initView before the request is made, because getShuiYuanList reads the city from
     * it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;

    private String search;
    private MainApplication application;
    private String city;
    private CopListAdapter adapter;
    /**
     * Replaced by a new list on each non-null response, so entries from an earlier response are
     * not kept. The adapter holds this same list object.
     */
    private List<YuAnModel.DataBean.CopyuanListBean> waterList;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shuiyuanlist;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        // The term comes from the "search" extra. It is shown in the search box as received and
        // sent unchanged as the query.
        search = getIntent().getStringExtra("search");
        center_titile.setText("消防应急预案");
        tv_search.setText(search);
        getShuiYuanList(search);
    }

    /**
     * 按单位名称搜索预案列表
     */
    public void getShuiYuanList(String search) {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams paramsl = new PostParams();
        // The term goes under nameorcopname and the city from shared preferences goes under city.
        paramsl.put("nameorcopname", search);
        paramsl.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.SEARCH_YUAN(this, paramsl, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                // A null response leaves the list and adapter untouched. Otherwise the JSON text
                // is mapped to YuAnModel, and only a code of 200 fills the list.
                if (response != null) {
                    YuAnModel entity = GsonTools.getVo(response.toString(), YuAnModel.class);
                    waterList = new ArrayList<>();
                    if (entity.getCode() == 200) {
                        // Each entry is copied field by field into a fresh bean: name, place,
                        // person in charge, phone and file address. The adapter is set after every
                        // addition, so with three entries returned the last adapter holds all
                        // three.
                        for (int i = 0; i < entity.getData().getCopyuanList().size(); i++) {
                            YuAnModel.DataBean.CopyuanListBean copyuanListBean = new YuAnModel.DataBean.CopyuanListBean();
                            copyuanListBean.setCname(entity.getData().getCopyuanList().get(i).getCname());
                            copyuanListBean.setPlace(entity.getData().getCopyuanList().get(i).getPlace());
                            copyuanListBean.setPeople(entity.getData().getCopyuanList().get(i).getPeople());
                            copyuanListBean.setTel(entity.getData().getCopyuanList().get(i).getTel());
                            copyuanListBean.setFileAddress(entity.getData().getCopyuanList().get(i).getFileAddress());
                            waterList.add(copyuanListBean);
                            adapter = new CopListAdapter(YuAnListAcitivity.this, waterList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed request leaves whatever list was already shown.
            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Closes the screen when the clicked id is back. Any other view is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the entry list. It keeps the list reference rather than a copy, so entries
     * added to that list appear after notifyDataSetChanged.
     */
    public class CopListAdapter extends BaseAdapter {
        private Context mContext;
        private List<YuAnModel.DataBean.CopyuanListBean> entities;

        public CopListAdapter(Context context, List<YuAnModel.DataBean.CopyuanListBean> mDatas) {
            this.mContext = context;
            this.entities = mDatas;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of failing.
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
            // A row is inflated only when the ListView offers no recycled view. The holder is
            // stored as the tag, so a reused row skips the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coditionlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final YuAnModel.DataBean.CopyuanListBean entity = entities.get(position);
            holder.tv_danwei.setText(entity.getCname());
            // Each value gets a label in front of it. For an entry whose tel is 12345, this row's
            // phone line reads 电话 ：12345.
            holder.tv_people.setText("负责人 ："+entity.getPeople());
            holder.tv_place.setText("地址 ："+entity.getPlace());
            holder.tv_tel.setText("电话 ："+entity.getTel());

            // A new listener is set on every call, so a recycled row opens the entry it now shows
            // and not the one it showed before.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The plan's file address is passed to YuAnActivity under the key url.
                    intent.putExtra("url",entity.getFileAddress());
                    intent.setClass(YuAnListAcitivity.this,YuAnActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views. ButterKnife.bind fills the fields in the constructor, so a holder
         * is ready as soon as it is created.
         */
        class ViewHolder {
            @Bind(R.id.tv_danwei)
            TextView tv_danwei;
            @Bind(R.id.tv_place)
            TextView tv_place;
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
