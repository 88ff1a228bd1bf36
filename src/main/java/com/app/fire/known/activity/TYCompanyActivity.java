/*
 * Shows one key unit's detail page. doBusiness reads the "sid" extra and the saved city, then
 * posts both to the company endpoint. On code 200 the reply fills the name, phone, address and
 * people fields and builds a list of the unit's parts. Each part is copied into a new bean holding
 * only name, place and image key, and CopListAdapter shows those beans in a ListView inside a
 * ScrollView, loading a thumbnail with Glide when an image key is present. onClick finishes the
 * activity for the back view.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.CompanyModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TYCompanyActivity extends BaseActivityL {
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_people)
    TextView tv_people;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created in doBusiness before getCompany reads the city from it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;

    private CopListAdapter adapter;
    /**
     * Rebuilt on each successful reply, so a repeated request replaces the rows rather than adding
     * to them.
     */
    private List<CompanyModel.DataBean.CoppartListBean> beanList;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company;
    }

    @Override
    protected void doBusiness() {
        // May be null when the extra is absent; it is sent to the server unchanged.
        String sid = getIntent().getStringExtra("sid");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("重点单位");
        getCompany(sid);
    }


    public void getCompany(String search) {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("sid", search);
        HttpNetUtils.GET_COMPANY(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null body or a code other than 200 leaves every field and the list empty, with
                // no message.
                if (obj != null) {
                    CompanyModel entity = GsonTools.getVo(obj.toString(), CompanyModel.class);
                    if (entity.getCode() == 200) {
                        tv_name.setText(entity.getData().getT_coperation().getName());
                        tv_tel.setText(entity.getData().getT_coperation().getTel());
                        tv_address.setText(entity.getData().getT_coperation().getPlace());
                        tv_people.setText(entity.getData().getT_coperation().getPeople());
                        beanList = new ArrayList<>();
                        // Copies only name, place and srctwo from each part, so 3 parts yield 3
                        // beans whose other fields keep their defaults.
                        for (int i = 0; i < entity.getData().getCoppartList().size(); i++) {
                            CompanyModel.DataBean.CoppartListBean bean = new CompanyModel.DataBean.CoppartListBean();
                            bean.setName(entity.getData().getCoppartList().get(i).getName());
                            bean.setPlace(entity.getData().getCoppartList().get(i).getPlace());
                            bean.setSrctwo(entity.getData().getCoppartList().get(i).getSrctwo());
                            beanList.add(bean);
                            // The adapter is rebuilt and set on every pass, so after the loop the
                            // list shows the full beanList; with zero parts the list keeps
                            // whatever adapter it had.
                            adapter = new CopListAdapter(TYCompanyActivity.this, beanList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // Filling the list changes the content height, so the scroll is reset to
                        // bring the header fields back into view.
                        scrollView.scrollTo(0, 0);
                    }

                }
            }

            @Override
            public void doFailed() {
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Shows each bean as a row. getItem and getItemId return fixed null and 0, so only getView
     * reads the data.
     */
    public class CopListAdapter extends BaseAdapter {

        class ViewHolder {
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_place)
            TextView tv_place;
            @Bind(R.id.iv_srctwo)
            ImageView iv_srctwo;

        }

        private Context mContext;
        private List<CompanyModel.DataBean.CoppartListBean> entities;
        private String imgRoot;

        public CopListAdapter(Context mContext, List<CompanyModel.DataBean.CoppartListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of throwing.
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
            ViewHolder holder = null;
            // A row is inflated only when there is no view to reuse; the ViewHolder kept as the
            // tag lets recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_company, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CompanyModel.DataBean.CoppartListBean entity = entities.get(position);
            holder.tv_name.setText(entity.getName());
            holder.tv_place.setText(entity.getPlace());

            // Visibility is set in both branches because rows are recycled; a reused row would
            // otherwise keep the previous row's image visibility.
            if (!TextUtils.isEmpty(entity.getSrctwo())) {
                holder.iv_srctwo.setVisibility(View.VISIBLE);
                // The image address is built from the row's srctwo key plus a fixed city query
                // value, and the placeholder shows until loading ends.
                Glide.with(mContext).load("https://images.example/img/" + entity.getSrctwo() + ".htm?city=" + "taiyuan")
                        .centerCrop()
                        .placeholder(R.drawable.moren1_1)
                        .crossFade()
                        .into(holder.iv_srctwo);
            } else {
                holder.iv_srctwo.setVisibility(View.GONE);
            }


            return convertView;
        }
    }

}
