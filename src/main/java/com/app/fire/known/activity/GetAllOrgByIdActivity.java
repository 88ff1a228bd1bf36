/*
 * Shows the cars of one organisation as a checkable list and returns the chosen ones to the
 * caller. doBusiness reads oid, name and position from the starting intent and calls getlist.
 * getlist requests the organisation's cars and, on code 200, copies each car's cid and type into a
 * list shown through ChooseAdapter. Ticking rows makes the adapter write comma-joined cids and
 * slash-joined types into the activity's id and name fields. The right-hand button prepends these
 * to strings kept in SharePrefrenceUtil and finishes with result code 20.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetAllOrgByIdModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择某个Org下的车辆
 */

public class GetAllOrgByIdActivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.list)
    ListView list;
    private ChooseAdapter adapter;
    /**
     * Holds only cid and type for each car, copied from the latest successful response.
     */
    private List<GetAllOrgByIdModel.DataBean.CarlistBean> lists;
    /**
     * Comma-joined cids of the ticked rows, written by the adapter's click listener. It is null
     * before the first tick, and rebuildChosen sets it back to null when no row stays ticked.
     */
    private String id;
    /**
     * Slash-joined types, kept in the same order as the cids in id.
     */
    private String name;
    /**
     * Passed unchanged from the starting intent to the result intent.
     */
    private String position;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Organisation id from the intent. It is sent as the request's oid and also placed in front of
     * the stored car entry.
     */
    private String oid;
    private String cars;
    /**
     * Organisation name from the intent, prepended to the stored organisation names on confirm.
     */
    private String O_name;
    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        // Created before getlist runs, because onClick reads and writes the stored strings through
        // it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("发布警情");
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        // Any extra missing from the intent reads as null.
        Intent intent = getIntent();
        oid = intent.getStringExtra("oid");
        O_name = intent.getStringExtra("name");
        position = intent.getStringExtra("position");
        getlist(oid);
    }



    /**
     * Requests the cars of the given organisation with a fixed city parameter and fills the list
     * from inside RespListener's callbacks.
     */
    public void getlist(String oid) {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("oid",oid);
        HttpNetUtils.GET_ALL_ORG_BYID(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response changes nothing and shows no message.
                if (obj != null) {
                    GetAllOrgByIdModel model = GsonTools.getVo(obj.toString(), GetAllOrgByIdModel.class);
                    // Any code other than 200 shows a failure toast and leaves the list as it was.
                    if (model.getCode() == 200) {
                        lists = new ArrayList<>();
                        // With an empty carlist the body never runs, so no adapter is attached and
                        // the list shows nothing new.
                        for (int i = 0; i < model.getData().getCarlist().size(); i++) {
                            // Each car is copied field by field, so cid and type are the only
                            // fields that reach the adapter.
                            GetAllOrgByIdModel.DataBean.CarlistBean car = new GetAllOrgByIdModel.DataBean.CarlistBean();
                            car.setCid(model.getData().getCarlist().get(i).getCid());
                            car.setType(model.getData().getCarlist().get(i).getType());
                            lists.add(car);
                            adapter = new ChooseAdapter(GetAllOrgByIdActivity.this, lists);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.toast(GetAllOrgByIdActivity.this, "亲，获取数据失败");
                    }
                }
            }


            // A failed request only shows a toast and leaves the list unchanged.
            @Override
            public void doFailed() {
                ToastUtil.toast(GetAllOrgByIdActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * Back closes the screen without a result. The right-hand button stores the current choice and
     * returns it.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // With oid 7 and ticked cids a and b, cars becomes 7-a,b.
                cars = oid+"-"+id;
                // The new entry goes in front of the stored text with ';' between them, so a store
                // holding x then holds 7-a,b;x. Organisation ids are joined with ',' and names
                // with '/' in the same newest-first way, so the three stored strings grow together
                // on each confirm.
                sharePrefrenceUtil.setCars(cars+";"+sharePrefrenceUtil.getCars());
                sharePrefrenceUtil.setOrgzdid(oid+","+sharePrefrenceUtil.getOrgzdid());
                sharePrefrenceUtil.setOrgzdname(O_name+"/"+sharePrefrenceUtil.getOrgzdname());
                Log.e("id",sharePrefrenceUtil.getCars());
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("position", position);
                // The caller receives result code 20 with id, name and position as extras.
                setResult(20, intent);
                finish();
                break;
        }
    }

    /**
     * 选择list
     */
    public class ChooseAdapter extends BaseAdapter {
        /**
         * The same list object the activity filled; rows read it by index.
         */
        private List<GetAllOrgByIdModel.DataBean.CarlistBean> entities;
        private Context mContext;
        /**
         * Maps each row index to its ticked state. initDate fills every index with false, so
         * looking up a row in range never yields null when the Boolean is unboxed.
         */
        private HashMap<Integer, Boolean> isSelected;
        /**
         * Shared by all getView calls; each call first points it at the holder of the row being
         * drawn.
         */
        ViewHolder holder = null;

        /**
         * Because initDate iterates the list here, entities must be non-null when the adapter is
         * built, even though getCount allows null.
         */
        public ChooseAdapter(Context mContext, List<GetAllOrgByIdModel.DataBean.CarlistBean> entities) {
            super();
            this.mContext = mContext;
            this.entities = entities;
            isSelected = new HashMap<Integer, Boolean>();
            // 初始化数据
            initDate();
        }

        // 初始化 isSelected 的数据
        private void initDate() {
            for (int i = 0; i < entities.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        @Override
        public int getCount() {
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

        /**
         * Reuses a recycled row view when one is given and shows the car's type. It then attaches
         * a fresh listener that toggles the row's flag and updates id and name, and sets the
         * checkbox from the stored flag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row keeps its ViewHolder as the view's tag, so a later reuse skips the id
            // lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.vlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GetAllOrgByIdModel.DataBean.CarlistBean ent = entities.get(position);
            holder.tvName.setText(ent.getType());
            Log.e("cid",ent.getCid());
            // Each call replaces the previous listener, so a recycled checkbox always acts on the
            // position it now shows.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticking clears the flag and rebuilds id and name from the rows still
                    // ticked.
                    if (isSelected.get(position)) {
                        isSelected.put(position, false);
                        setIsSelected(isSelected);
                        rebuildChosen();
                    } else {
                        isSelected.put(position, true);
                        setIsSelected(isSelected);
                        // On the first tick, id and name start from this car alone.
                        if (TextUtils.isEmpty(id)){
                            id = ent.getCid();
                            name = ent.getType();
                        }else {
                            // The cid is compared against each joined cid as a whole, so it is
                            // appended only if not already present.
                            if (!Arrays.asList(id.split(",")).contains(ent.getCid())) {
                                id = id+","+ent.getCid();
                                name = name+"/"+ent.getType();
                            }
                        }
                        Log.e("id", id);
                        Log.e("name", name);
                    }
                }
            });
            // Needed because the row view may come from another position. setChecked does not
            // invoke the click listener, so it changes no selection.
            holder.cb.setChecked(getIsSelected().get(position));
            return convertView;
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        /**
         * Rebuilds id and name in row order rather than tick order. With rows 0, 1 and 2 ticked
         * (cids c0, c1, c2; types t0, t1, t2), unticking row 1 gives id c0,c2 and name t0/t2. If
         * no row stays ticked, both end up null.
         */
        private void rebuildChosen() {
            id = null;
            name = null;
            for (int i = 0; i < entities.size(); i++) {
                if (isSelected.get(i)) {
                    GetAllOrgByIdModel.DataBean.CarlistBean car = entities.get(i);
                    id = id == null ? car.getCid() : id + "," + car.getCid();
                    name = name == null ? car.getType() : name + "/" + car.getType();
                }
            }
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Holds the name label and checkbox of one row, bound from the row view when the holder is
         * created.
         */
        class ViewHolder {
            @Bind(R.id.tv_device_name)
            TextView tvName;
            @Bind(R.id.checkBox1)
            CheckBox cb;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
