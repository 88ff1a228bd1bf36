/*
 * Lists every organization that GET_ALL_ORG returns for city taiyuan, marks each as assigned or
 * unassigned, and returns a choice to the caller. doBusiness reads the oids extra and calls
 * getlist, whose response rebuilds lists and a new HistoryAdapter. Tapping a row opens
 * GetAllOrgByIdActivity for a result. A result code of 20 stores the chosen name, id and position
 * and reloads the list so that this row carries the name as its type. The right-hand text returns
 * id, orgzdid and names with result code 21 and finishes.
 */
package com.app.fire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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
import com.app.fire.known.activity.GetAllOrgByIdActivity;
import com.app.fire.known.model.GetAllOrgModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class GetAllOrgActivity extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.list)
    ListView list;
    private String names;
    private HistoryAdapter adapter;
    private String oids;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        // getView reads oids, so this extra must be present before the list binds. A
        // row counts as assigned when its oid occurs as a whole id inside this string.
        oids = getIntent().getStringExtra("oids");
        tv_title.setText("发布警情");
        tv_right.setText("确定");
        ivBack.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        getlist();
    }
    /**
     * Holds the name from the last result with code 20. getlist puts it on the row at position.
     */
    private String type;
    private String id;
    /**
     * Defaults to 0 before any result arrives, so on the first load getlist gives row 0 the type,
     * which is still null at that point.
     */
    private int position;
    private String orgzdid;
    /**
     * Rebuilt from scratch on every getlist response. The adapter holds a reference to this same
     * list.
     */
    private List<GetAllOrgModel.DataBean.AllOrgZdBean> lists;
    /**
     * Matches oid only where no letter or digit is next to it. For ids "12,305" and oid "30", the
     * 30 inside 305 is followed by 5, so there is no match, while oid "305" matches. Pattern.quote
     * keeps every character of oid literal.
     */
    private static boolean containsId(String ids, String oid) {
        return Pattern.compile("(?<![0-9A-Za-z])" + Pattern.quote(oid) + "(?![0-9A-Za-z])").matcher(ids).find();
    }
    /**
     * Posts city taiyuan to GET_ALL_ORG, parses the JSON with GsonTools into GetAllOrgModel, and
     * fills the list only when the code is 200.
     */
    public void getlist() {
        PostParams postParams = new PostParams();
        postParams.put("city","taiyuan");
        HttpNetUtils.GET_ALL_ORG(this, postParams, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                GetAllOrgModel getAllOrgModel = GsonTools.getVo(obj.toString(), GetAllOrgModel.class);
                lists=new ArrayList<>();
                // For any other code, lists stays empty and the adapter already on the list view
                // is not replaced.
                if (getAllOrgModel.getCode() == 200) {
                    for (int i=0;i<getAllOrgModel.getData().getAllOrgZd().size();i++){
                        // Each row is copied into a fresh bean that holds only the name, the oid
                        // and, for the row at position, the type.
                        GetAllOrgModel.DataBean.AllOrgZdBean bean=new GetAllOrgModel.DataBean.AllOrgZdBean();
                        if(i==position){
                            bean.setTypes(type);
                        }
                        bean.setO_name(getAllOrgModel.getData().getAllOrgZd().get(i).getO_name());
                        bean.setOid(getAllOrgModel.getData().getAllOrgZd().get(i).getOid());
                        lists.add(bean);
                        // A new adapter over the same lists is created and set on every pass of
                        // the loop, so the one from the last pass remains.
                        adapter = new HistoryAdapter(GetAllOrgActivity.this,lists);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }
    /**
     * Back finishes with no result. The right-hand text sends id, orgzdid and names back under
     * result code 21 and then finishes.
     */
    @OnClick({R.id.iv_back,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.putExtra("id",id);
                intent.putExtra("orgzdid",orgzdid);
                intent.putExtra("names",names);
                setResult(21,intent);
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 20 is handled, whatever the request code. A position string such as "3"
        // is parsed to 3, so after getlist runs, row 3 carries name as its type.
        if(20==resultCode){
            type=data.getExtras().getString("name");
            id=data.getExtras().getString("id");
            position=Integer.valueOf(data.getExtras().getString("position"));
            getlist();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The type History adapter.
     */
    public class HistoryAdapter extends BaseAdapter {
        /**
         * Shared by all rows. getView reassigns it on each call before using it.
         */
        ViewHolder holder = null;
        private List<GetAllOrgModel.DataBean.AllOrgZdBean> entities;
        private Context mContext;
        /**
         * Filled by initDate with false for each row index when the adapter is built.
         */
        private HashMap<Integer, Boolean> isSelected;
        /**
         * Instantiates a new History adapter.
         *
         * @param mContext the m context
         * @param entities the entities
         */
        public HistoryAdapter(Context mContext,List<GetAllOrgModel.DataBean.AllOrgZdBean> entities){
            this.mContext = mContext;
            this.entities = entities;
            isSelected = new HashMap<Integer, Boolean>();
            initDate();
        }
        private void initDate() {
            for (int i = 0; i < entities.size(); i++) {
                getIsSelected().put(i, false);
            }
        }
        @Override
        public int getCount() {
            // Null entities count as zero rows.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            final GetAllOrgModel.DataBean.AllOrgZdBean entity = entities.get(position);
            holder.tv_danwei.setText(entity.getO_name());
            // Only the name and the status line are shown. The other three texts are hidden on
            // every bind, so a recycled row never keeps them visible.
            holder.tv_xinshi.setVisibility(View.GONE);
            holder.tv_station.setVisibility(View.VISIBLE);
            holder.tv_people.setVisibility(View.GONE);
            holder.tv_tel.setVisibility(View.GONE);

            // Status falls back in two steps. A row is assigned if its oid is found in oids,
            // otherwise if it is found in the stored orgzdid string. Both checks match whole
            // ids only.
            if(!containsId(oids, entity.getOid())){
                holder.tv_station.setText("未分配");
                if(!containsId(sharePrefrenceUtil.getOrgzdid(), entity.getOid())){
                    holder.tv_station.setText("未分配");
                }else{
                    holder.tv_station.setText("已分配");
                }

            }else{
                holder.tv_station.setText("已分配");
            }
            // The listener is set again on every bind so a recycled row opens the entity it now
            // shows. It passes the oid, the name and the position as a string with request code
            // 99.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.putExtra("oid",entity.getOid());
                    intent.putExtra("position",String.valueOf(position));
                    intent.putExtra("name",entity.getO_name());
                    intent.setClass(mContext,GetAllOrgByIdActivity.class);
                    startActivityForResult(intent,99);
                }
            });
            return convertView;
        }
        /**
         * Gets is selected.
         *
         * @return the is selected
         */
        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        /**
         * Sets is selected.
         *
         * @param isSelected the is selected
         */
        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Its fields are filled by ButterKnife.bind through the generated ViewHolder binder.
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
            @Bind(R.id.tv_station)
            TextView tv_station;
            @Bind(R.id.checkBox1)
            CheckBox cb;
            @Bind(R.id.ry)
            RelativeLayout ry;
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
