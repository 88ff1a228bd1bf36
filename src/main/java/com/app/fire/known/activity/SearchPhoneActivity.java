/*
 * Searches contacts by a text and a city, then shows the matches as a list of rows. The user can
 * tap a row to open the dialer with that contact's number. initView reads the search text and city
 * name from the launching intent and then calls getSearchPhone. getSearchPhone posts the query
 * through HttpNetUtils and parses the JSON reply with Gson. It copies the name, position, phone
 * and head image of each match into searchphone, which MyAppoinmentAdapter displays. The adapter's
 * ViewHolder owns the dial listener and reads the row's current phone when tapped.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.MyListView;
import com.app.fire.known.model.SearchPhoneModel;
import com.app.fire.known.model.T_userdetailsModel;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchPhoneActivity extends BaseActivityL {
    private MainApplication application;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list1)
    MyListView list1;    //用户列表
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private MyAppoinmentAdapter adapter;
    private Context context;
    /**
     * Filled from the intent extra "searchString" in initView and sent as the query parameter.
     */
    String searchString;
    private List<T_userdetailsModel> searchphone;
    private List<T_userdetailsModel> searchphone1;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Romanized city key chosen in initView; stays null when the city name matches none of the
     * branches.
     */
    String city;
    private List<SearchPhoneModel.DataEntity.t_userdetails> entities=new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;
    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_search_phone;
    }

    @Override
    protected void doBusiness() {
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        searchString= intent.getStringExtra("searchString");
        // Each branch calls getStringExtra again, so a missing "city" extra fails on the first
        // equals. The chain maps eleven city names to lowercase keys.
        if(intent.getStringExtra("city").equals("太原")){
            city="taiyuan";
        }else if(intent.getStringExtra("city").equals("大同")){
            city="datong";
        }else if(intent.getStringExtra("city").equals("朔州")){
            city="suozhou";
        }else if(intent.getStringExtra("city").equals("阳泉")){
            city="yangquan";
        }else if(intent.getStringExtra("city").equals("晋中")){
            city="jinzhong";
        }else if(intent.getStringExtra("city").equals("忻州")){
            city="xinzhou";
        }else if(intent.getStringExtra("city").equals("临汾")){
            city="linfen";
        }else if(intent.getStringExtra("city").equals("长治")){
            city="changzhi";
        }else if(intent.getStringExtra("city").equals("运城")){
            city="yuncheng";
        }else if(intent.getStringExtra("city").equals("吕梁")){
            city="lvliang";
        }else if(intent.getStringExtra("city").equals("晋城")){
            city="jincheng";
        }
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        getSearchPhone();

    }


    /**
     * The request carries two parameters: city, taken from sharePrefrenceUtil rather than the city
     * field, and searchString. sharePrefrenceUtil must already be set, so initView creates it
     * before calling this. The reply arrives through RespListener: getResp on a response, doFailed
     * on failure.
     */
    public void getSearchPhone() {
        application = (MainApplication) getApplication();
        application.getName();
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("searchString", searchString);

        HttpNetUtils.GetSearchPhone(this, params,
                new RespListener(this) {
                    @Override
                    public void getResp(JSONObject obj) {
                        // A null reply is ignored, so the screen keeps whatever list it already
                        // shows.
                        if (obj != null) {
                            SearchPhoneModel searchPhone= GsonTools.getVo(obj.toString(), SearchPhoneModel.class);
                            // An empty match list only shows a toast; any earlier results stay on
                            // screen.
                            if(searchPhone.getData().getT_userdetails().isEmpty()){
                                ToastUtil.toast(SearchPhoneActivity.this,"请搜索正确的联系人以及城市");
                            }else {
                                // A fresh list is built for each reply, so results from an earlier
                                // search are replaced, not appended.
                                searchphone = new ArrayList<>();
                                for (int i = 0; i <searchPhone.getData().getT_userdetails().size() ; i++) {
                                    T_userdetailsModel  tUserdetailsModel=new T_userdetailsModel();
                                    tUserdetailsModel.setU_real_name(searchPhone.getData().getT_userdetails().get(i).getU_real_name());
                                    tUserdetailsModel.setU_position(searchPhone.getData().getT_userdetails().get(i).getU_position());
                                    tUserdetailsModel.setU_telphone(searchPhone.getData().getT_userdetails().get(i).getU_telphone());
                                    tUserdetailsModel.setU_headimg(searchPhone.getData().getT_userdetails().get(i).getU_headimg());
                                    searchphone.add(tUserdetailsModel);
                                    // A new adapter over the same growing list is attached on
                                    // every pass. With 3 matches it is attached three times, and
                                    // the last one shows all 3 rows.
                                    adapter = new MyAppoinmentAdapter(SearchPhoneActivity.this, searchphone);
                                    list1.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                }
                            }

                        }
                    }
                    // Only a toast is shown; the list keeps its previous contents.
                    @Override
                    public void doFailed() {
                        ToastUtil.toast(SearchPhoneActivity.this, "获取数据失败");
                    }
                });
    }

    /**
     * Shows each T_userdetailsModel as one row. It is an inner class, so its holders can start
     * activities through the enclosing SearchPhoneActivity.
     */
    public class MyAppoinmentAdapter extends BaseAdapter {
        private Context mContext;
        private List<T_userdetailsModel> entities;
        public MyAppoinmentAdapter(Context mContext, List<T_userdetailsModel> entities) {
            this.mContext = mContext;
            this.entities= entities;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows instead of failing.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null and 0 for item and id; rows are drawn directly from entities in
            // getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its holder in the view tag, so a row is inflated and bound only
            // when none is available for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.drawer_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 取出 Model 实例中当前位置的数据
            T_userdetailsModel entity =entities.get(position);
            // The phone is stored on the holder each time, so a recycled row dials the contact it
            // now shows, not the one it first showed.
            holder.phone=entity.getU_telphone();
            holder.tvName.setText(entity.getU_real_name());
            holder.tvPosition.setText(entity.getU_position());
            // Both branches pass the same URL to ImageLoader; only the placeholder drawable in the
            // options differs: moren2_1 when a URL is present, tubiao when it is empty.
            if (!TextUtils.isEmpty(entity.getU_headimg())) {
                ImageLoader.getInstance().displayImage(entity.getU_headimg(), holder.iv, MainApplication.options(R.drawable.moren2_1));// 默认头像
            } else {
                ImageLoader.getInstance().displayImage(entity.getU_headimg(), holder.iv, MainApplication.options(R.drawable.tubiao));
            }
            return convertView;
        }

        /**
         * Holds a row's views and its phone number. The click listener is a field, so each holder
         * creates its own listener once and reuses it through recycling.
         */
        class ViewHolder {
            // 当前行的电话号码
            String phone;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Builds a tel URI from the current phone, for example "tel:123". ACTION_DIAL
                    // opens the dialer with the number filled in and does not place the call.
                    Uri data = Uri.parse("tel:"+phone);
                    intent.setData(data);
                    startActivity(intent);
                }

            };
            @Bind(R.id.contact_icon)
            ImageView iv;
            @Bind(R.id.lblListHeader) TextView tvName;
            @Bind(R.id.lblListItem2) TextView tvPosition;
            @Bind(R.id.call_layout)
            LinearLayout layout;
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                // layout is non-null here only because ButterKnife.bind has just filled it.
                layout.setOnClickListener(clickListener);
            }
        }
    }
}
