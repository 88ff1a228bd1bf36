/*
 * Shows the companies matching a query passed in the launching intent. initView reads and displays
 * the query, then getShuiYuanList asks the server. The response handler turns the JSON into a
 * fresh list and hands it to the inner CopListAdapter, which renders one row per company. A row
 * tap opens TYCompanyActivity with the row's sid, but only when the city stored in preferences is
 * "taiyuan". sharePrefrenceUtil is created in initView and read by both the request and every row
 * click.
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
import com.app.fire.known.model.CopListCoditonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CopListByCoditionActivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.list)
    ListView list;
    /**
     * Replaced rather than appended to on each response; the adapter keeps the list instance it
     * was built with.
     */
    private List<CopListCoditonModel.DataBean.CopListBean> waterList;
    private CopListAdapter adapter;
    private String search;
    private MainApplication application;
    private String city;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shuiyuanlist;
    }

    @Override
    protected void doBusiness() {


    }

    @Override
    public void initView() {

        search = getIntent().getStringExtra("search");
        // Must exist before getShuiYuanList runs, since the request reads the stored city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(CopListByCoditionActivity.this);
        center_titile.setText("重点单位信息查询");
        tv_search.setText(search);
        getShuiYuanList(search);

    }

    /**
     * Posts the stored city (not the application name read below) and the query as nameOrPeople.
     * Results arrive asynchronously in getResp. doFailed does nothing, so on failure the list
     * keeps whatever it showed before.
     */
    public void getShuiYuanList(final String search) {
        application = (MainApplication) getApplication();
        city = application.getName();
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("nameOrPeople", search);
        HttpNetUtils.SEARCH_COMPANY(this, params, new RespListener(this) {
            @Override
            public void doFailed() {


            }

            @Override
            public void getResp(JSONObject obj) {
                // A null response leaves the screen unchanged.
                if (obj != null) {
                    CopListCoditonModel model;
                    model = GsonTools.getVo(obj.toString(), CopListCoditonModel.class);
                    // A code other than 200 leaves this new list empty and never attached, so the
                    // previous rows remain.
                    waterList = new ArrayList<>();
                    if (model.getCode() == 200) {
                        // Each server bean is copied field by field (name, place, people and tel,
                        // plus sid) into a new bean.
                        for (int i = 0; i < model.getData().getCopList().size(); i++) {
                            CopListCoditonModel.DataBean.CopListBean entity = new CopListCoditonModel.DataBean.CopListBean();
                            entity.setName(model.getData().getCopList().get(i).getName());
                            entity.setPlace(model.getData().getCopList().get(i).getPlace());
                            entity.setPeople(model.getData().getCopList().get(i).getPeople());
                            entity.setTel(model.getData().getCopList().get(i).getTel());
                            entity.setSid(model.getData().getCopList().get(i).getSid());
                            waterList.add(entity);
                            // The adapter is rebuilt and reattached on every iteration. For
                            // example, three results give three setAdapter calls, the last showing
                            // three rows. An empty copList sets no adapter at all.
                            adapter = new CopListAdapter(CopListByCoditionActivity.this, waterList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    }
                }

            }
        });


    }

    /**
     * Given the back view, finishes the activity; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    public class CopListAdapter extends BaseAdapter {
        private Context mContext;
        private List<CopListCoditonModel.DataBean.CopListBean> entities;

        public CopListAdapter(Context context, List<CopListCoditonModel.DataBean.CopListBean> list) {
            this.mContext = context;
            this.entities = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int i) {
            // getView reads rows straight from entities rather than through getItem.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag. A new row is inflated without a
            // parent and bound once.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_coditionlist, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final CopListCoditonModel.DataBean.CopListBean entity = entities.get(i);
            holder.tv_danwei.setText(entity.getName());
            // Each detail gets a fixed label prefix; a people value of "X" shows as "负责人 :X".
            holder.tv_people.setText("负责人 :" + entity.getPeople());
            holder.tv_place.setText("地址 :" + entity.getPlace());
            holder.tv_tel.setText("电话 :" + entity.getTel());


            // The listener is replaced on every bind, so a recycled row always acts on the entity
            // at its current position.
            holder.ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the stored city "taiyuan" leads anywhere; in any other city the tap
                    // does nothing.
                    if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
                        Intent intent = new Intent();
                        intent.putExtra("sid", entity.getSid());
                        intent.setClass(CopListByCoditionActivity.this, TYCompanyActivity.class);
                        startActivity(intent);
                        return;
                    }

                }
            });


            return view;
        }


        class ViewHolder {
            @Bind(R.id.tv_danwei)
            TextView tv_danwei;
            @Bind(R.id.tv_place)
            TextView tv_place;
            @Bind(R.id.tv_people)
            TextView tv_people;
            @Bind(R.id.tv_tel)
            TextView tv_tel;
            @Bind(R.id.ly)
            LinearLayout ly;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }


}
