/*
 * Lists the organisations under one fire station type, and opens the station list for that type
 * when a row is tapped. doBusiness reads the type code from the "station" extra, shows a matching
 * label and picture, and calls getZbbyzdType. That method posts the code and the stored city. The
 * callback appends each returned organisation name to mDatas and shows it through MyAdapter. Rows
 * reuse their views through a tagged ViewHolder, and every row click passes the same type code to
 * ZFZListActivity.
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
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.ZbByzdTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消防装备查询  按消防站类型列出机构
 */
public class ZFCQListActivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.iv_zf)
    ImageView iv_zf;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.id_tree)
    ListView mTree;

    /**
     * Set at the start of doBusiness, before the request that reads the city from it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MyAdapter adapter;
    /**
     * Created with the activity and only ever appended to. The adapter shares this list object, so
     * added names appear after notifyDataSetChanged.
     */
    private List<ZbByzdTypeModel.DataBean.OrgBean> mDatas = new ArrayList<>();
    private String type;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_zf_list;
    }

    @Override
    protected void doBusiness() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("消防装备查询");
        // The type code arrives as a string under station. Codes 1 to 5 pick a label and a
        // picture. Any other code keeps what the layout shows but is still sent in the request.
        type = getIntent().getStringExtra("station");

        if (type.equals("1")){
            tv_text.setText("普通一级消防站");
            iv_zf.setImageResource(R.drawable.iv_yiji);
        }else  if (type.equals("2")){
            tv_text.setText("普通二级消防站");
            iv_zf.setImageResource(R.drawable.iv_erji);
        }else  if (type.equals("3")){
            tv_text.setText("小型消防站");
            iv_zf.setImageResource(R.drawable.iv_xiaoxin);
        }else  if (type.equals("4")){
            tv_text.setText("特勤消防站");
            iv_zf.setImageResource(R.drawable.iv_teqin);
        }else  if (type.equals("5")){
            tv_text.setText("战勤保障消防站");
            iv_zf.setImageResource(R.drawable.iv_zhanqin);
        }
        getZbbyzdType(type);
    }

    /**
     * 获取所属消防站列表
     */
    public void getZbbyzdType(String station) {
        // The request sends the station code and the stored city as form values.
        PostParams paramsl = new PostParams();
        paramsl.put("station",station);
        paramsl.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GET_ZBByzdType(this, paramsl, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                // A null response or a code other than 200 leaves the list unchanged.
                if (response != null) {
                    ZbByzdTypeModel entity = GsonTools.getVo(response.toString(), ZbByzdTypeModel.class);
                    if (entity.getCode() == 200) {
                        // Only each organisation's name is copied into a fresh bean. With two
                        // organisations returned, mDatas grows by two and the last adapter set
                        // shows both.
                        for (int i = 0; i < entity.getData().getOrgList().size(); i++) {
                            ZbByzdTypeModel.DataBean.OrgBean partidBean = new ZbByzdTypeModel.DataBean.OrgBean();
                            partidBean.setO_name(entity.getData().getOrgList().get(i).getO_name());
                            mDatas.add(partidBean);
                            adapter = new MyAdapter(ZFCQListActivity.this, mDatas);
                            mTree.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * The view binder turns this annotation into a debounced click listener on back that calls
     * this method.
     */
    @OnClick({R.id.back})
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
     * listview 适配器
     */
    public class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<ZbByzdTypeModel.DataBean.OrgBean> entities;

        public MyAdapter(Context context, List<ZbByzdTypeModel.DataBean.OrgBean> mDatas) {
            this.mContext = context;
            this.entities = mDatas;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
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
            // Inflation and id lookups happen only for a new row. Recycled rows get their holder
            // back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ZbByzdTypeModel.DataBean.OrgBean entity = entities.get(position);
            holder.id_treenode_label.setText(entity.getO_name());
            // Every row hides the tree icon and shows the more arrow, so a recycled row never
            // keeps a different state.
            holder.id_treenode_icon.setVisibility(View.GONE);
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The click passes the screen's type code rather than the row's organisation,
                    // so every row opens the same station list.
                    intent.putExtra("station",type);
                    intent.setClass(ZFCQListActivity.this, ZFZListActivity.class);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Holds one row's views, which ButterKnife.bind fills in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.id_treenode_label)
            TextView id_treenode_label;
            @Bind(R.id.id_treenode_icon)
            ImageView id_treenode_icon;
            @Bind(R.id.iv_more)
            ImageView iv_more;
            @Bind(R.id.ry)
            RelativeLayout ry;
            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }
    }
}
