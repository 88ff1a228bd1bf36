/*
 * Searches water sources by the text passed in the launching intent, lists the matches and opens a
 * detail screen for a tapped row. initView reads the search extra, shows it and calls
 * getShuiYuanList. getShuiYuanList posts the search text with the city from shared preferences,
 * copies each result into a ShuiyuanListBean and attaches an inner WaterListAdapter. The adapter
 * shows four fields per row. When a row is tapped, it passes fourteen of that bean's values as
 * string extras to WaterActivity.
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
import com.app.fire.known.model.SearchWaterModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShuiYuanListActivity extends BaseActivityL {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.list)
    ListView list;

    /**
     * Holds the intent's search extra; it is null when the launcher supplied none, in which case
     * tv_search shows empty text and null is put under regionorposition.
     */
    private String search;
    private List<SearchWaterModel.DataBean.ShuiyuanListBean> waterList;
    private WaterListAdapter adapter;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String city;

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
        center_titile.setText("水源查询");
        // Created before getShuiYuanList, which reads the city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);

        tv_search.setText(search);
        getShuiYuanList(search);

    }

    public void getShuiYuanList(String search) {
        application = (MainApplication) getApplication();
        city = application.getName();

        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        // The search text is sent under the regionorposition key alongside the stored city.
        params.put("regionorposition", search);

        HttpNetUtils.SEARCH_WATER(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    SearchWaterModel entity = GsonTools.getVo(obj.toString(), SearchWaterModel.class);

                    // Replaced on every response, even a non-200 one. The adapter is only rebuilt
                    // inside the loop, so a non-200 or empty result keeps the previous adapter and
                    // rows on screen.
                    waterList = new ArrayList<>();
                    if (entity.getCode() == 200) {
                        for (int i = 0; i < entity.getData().getShuiyuanList().size(); i++) {
                            SearchWaterModel.DataBean.ShuiyuanListBean bean = new SearchWaterModel.DataBean.ShuiyuanListBean();
                            bean.setGsdw(entity.getData().getShuiyuanList().get(i).getGsdw());
                            bean.setUpordown(entity.getData().getShuiyuanList().get(i).getUpordown());
                            bean.setFzr(entity.getData().getShuiyuanList().get(i).getFzr());
                            bean.setTel(entity.getData().getShuiyuanList().get(i).getTel());
                            bean.setBgrq(entity.getData().getShuiyuanList().get(i).getBgrq());
                            bean.setAzrq(entity.getData().getShuiyuanList().get(i).getAzrq());
                            bean.setMark(entity.getData().getShuiyuanList().get(i).getMark());
                            bean.setGwzx(entity.getData().getShuiyuanList().get(i).getGwzx());
                            bean.setGwyl(entity.getData().getShuiyuanList().get(i).getGwyl());
                            bean.setGwxs(entity.getData().getShuiyuanList().get(i).getGwxs());
                            bean.setGsdw(entity.getData().getShuiyuanList().get(i).getGsdw());
                            bean.setSyqk(entity.getData().getShuiyuanList().get(i).getSyqk());
                            bean.setFzr(entity.getData().getShuiyuanList().get(i).getFzr());
                            bean.setZxrq(entity.getData().getShuiyuanList().get(i).getZxrq());
                            bean.setCode(entity.getData().getShuiyuanList().get(i).getCode());
                            bean.setPosition(entity.getData().getShuiyuanList().get(i).getPosition());
                            waterList.add(bean);
                            // Attached on each pass, so after the last entry the list shows the
                            // full waterList; two results set the adapter twice, and the second
                            // time it shows both rows.
                            adapter = new WaterListAdapter(ShuiYuanListActivity.this,waterList);
                            list.setAdapter(adapter);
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
     * Non-static, so a row tap can start WaterActivity through the enclosing activity.
     */
    public class WaterListAdapter extends BaseAdapter {

        private Context mContext;
        private List<SearchWaterModel.DataBean.ShuiyuanListBean> entities;

        public WaterListAdapter(Context mContext, List<SearchWaterModel.DataBean.ShuiyuanListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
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
            // A new row is inflated with no parent and its holder is stored in the view tag; a
            // recycled row reads the holder back and skips the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final SearchWaterModel.DataBean.ShuiyuanListBean entity= entities.get(position);
            // 赋值
            final String code = entity.getCode();
            // Appending a space turns a null field into the text "null " and a value such as "5"
            // into "5 "; code and position1 are passed unchanged and may be null.
            final String syqk = entity.getSyqk()+ " ";
            final String position1 = entity.getPosition();
            final String upordown = entity.getUpordown() + " ";
            final String gwxs = entity.getGwxs() + " ";
            final String gwzx = entity.getGwzx() + " ";
            final String gwyl = entity.getGwyl() + " ";
            final String gsdw = entity.getGsdw() + " ";
            final String fzr = entity.getFzr() + " ";
            final String tel = entity.getTel() + " ";
            final String azrq = entity.getAzrq() + " ";
            final String bgrq = entity.getBgrq() + " ";
            final String zxrq = entity.getZxrq() + " ";
            final String mark = entity.getMark() + " ";
            // Logs position1, code and azrq at error level under the ccc tag for every row bound.
            Log.e("ccc",position1+"==="+code+"==="+azrq);

            // The row shows the raw getter values, without the trailing space that the extras
            // carry.
            holder.tv_danwei.setText(entity.getGsdw());
            holder.tv_xinshi.setText(entity.getUpordown());
            holder.tv_people.setText(entity.getFzr());
            holder.tv_tel.setText(entity.getTel());
            // The listener captures the final copies above, so a tap sends this position's values;
            // when the view is recycled, a new listener replaces this one.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("code",code);
                    intent.putExtra("syqk",syqk);
                    intent.putExtra("position",position1);
                    intent.putExtra("upordown",upordown);
                    intent.putExtra("gwxs",gwxs);
                    intent.putExtra("gwzx",gwzx);
                    intent.putExtra("gwyl",gwyl);
                    intent.putExtra("gsdw",gsdw);
                    intent.putExtra("fzr",fzr);
                    intent.putExtra("tel",tel);
                    intent.putExtra("azrq",azrq);
                    intent.putExtra("bgrq",bgrq);
                    intent.putExtra("zxrq",zxrq);
                    intent.putExtra("mark",mark);
                    intent.setClass(mContext,WaterActivity.class);
                    ShuiYuanListActivity.this.startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, from the inflated row view.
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
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Finishes the screen when given the back view; any other id does nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
