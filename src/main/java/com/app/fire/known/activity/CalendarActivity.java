/*
 * Shows a month calendar and, for the picked day, a list of records fetched from a server, of one
 * of two kinds chosen by the "type" intent extra. doBusiness reads the area and type extras,
 * installs the day-cell adapter and the day-click listener, then loads today's records. Each day
 * click rewrites the title and the shared date field and then calls getList or getLists. Their
 * success callbacks build a fresh HistoryAdapter or ListAdapter on the same ListView. Tapping a
 * row's more icon in either adapter opens WebActivity with a page address built from that row's
 * sid.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.calendars.CaledarAdapter;
import com.app.fire.known.calendars.CalendarBean;
import com.app.fire.known.calendars.CalendarDateView;
import com.app.fire.known.calendars.CalendarView;
import com.app.fire.known.model.XgByRegionModel;
import com.app.fire.known.model.YingModel;
import com.app.fire.known.utils.Utils;
import com.codbking.calendar.CalendarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CalendarActivity extends BaseActivityL {

    @Bind(R.id.tv_title)
    TextView mTitle;

    @Bind(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;

    @Bind(R.id.list)
    ListView mList;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * date is the day sent to the server, with two-digit month and day. type chooses between
     * getList and getLists. area is sent under the key area or region. type and area are read once
     * from intent extras in doBusiness.
     */
    private String date,type,area;
    /**
     * Rows for HistoryAdapter, replaced by a new list on each successful getList response.
     */
    private List<XgByRegionModel.DataBean.CopListBean> lists;
    /**
     * Rows for ListAdapter, replaced by a new list on each successful getLists response.
     */
    private List<YingModel.DataBean.ShotListBean> list1s;
    /**
     * Both adapters can exist at once, and the list shows whichever was passed to mList.setAdapter
     * last.
     */
    private HistoryAdapter adapter;
    private ListAdapter adapter1;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        // The extras are read before the listener is installed and before the first load, because
        // getList and getLists send area and the load choice depends on type.
        Intent intent = getIntent();
         area=intent.getStringExtra("area");
         type =intent.getStringExtra("type");
        // Builds one cell per calendar day. A passed convertView is reused and only its text and
        // color are updated.
        mCalendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                if (convertView == null) {
                    // Inflating with a null parent drops the root layout parameters from the XML,
                    // so a 48-by-48 size from Utils.px is set by hand.
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Utils.px(48), Utils.px(48));
                    convertView.setLayoutParams(params);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(bean.day + "");

                // A nonzero mothFlag gets the first text color and zero gets the second, so a
                // reused cell always has its color reset.
                if (bean.mothFlag != 0) {
                    textView.setTextColor(0xff9299a1);
                } else {
                    textView.setTextColor(0xff444444);
                }
                return convertView;
            }
        });

        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, CalendarBean bean) {

                // For month 3 and day 5 the title shows "03" and "05", both padded by
                // getDisPlayNumber.
                mTitle.setText(bean.year + "年" + getDisPlayNumber(bean.moth) + "月" + getDisPlayNumber(bean.day));
                // Uses the same padding, so month 3, day 5 becomes "<year>-03-05", the form sent
                // as the date parameter.
                date=bean.year+"-"+getDisPlayNumber(bean.moth)+"-"+getDisPlayNumber(bean.day);
                // Only an exact match with the literal loads getList; any other value loads
                // getLists.
                if(type.equals("巡检")){
                    getList();
                }else {
                    getLists();
                }


            }
        });

        // The array is read as year, month and day, in that order.
        int[] ymd = CalendarUtil.getYMD(new Date());
        // Unlike the click handler, this title uses the unpadded numbers, so month 3 shows as "3".
        mTitle.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2]);
        // The request date is padded here, so the first load uses the same format as later clicks.
        date=ymd[0]+"-"+getDisPlayNumber(ymd[1])+"-"+getDisPlayNumber(ymd[2]);
        if(intent.getStringExtra("type").equals("巡检")){
            getList();
        }else {
            getLists();
        }

    }

    /**
     * Left-pads single digits: 7 gives "07", 12 gives "12". Values of 10 and above are used as
     * they are.
     */
    private String getDisPlayNumber(int num) {
        return num < 10 ? "0" + num : "" + num;
    }


    /**
     * Sends a fixed city, area and the current date field to the history endpoint. The result
     * comes back in the RespListener callback, so calling it again before a reply can leave either
     * response as the last one applied.
     */
    public void getList(){
        PostParams params=new PostParams();
        params.put("city","taiyuan");
        params.put("area",area);
        params.put("date",date);
        HttpNetUtils.GET_XG_HISTORYLIST(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                XgByRegionModel model= GsonTools.getVo(obj.toString(),XgByRegionModel.class);
                // A code other than 200 leaves the adapter already on the list in place.
                if(model.getCode()==200){
                    lists =new ArrayList<>();
                    // Only created, status, name and sid are copied into fresh beans, so other
                    // response fields are not carried over. An empty copList skips the loop, and
                    // the ListView shows an empty list.
                    for (int i=0;i<model.getData().getCopList().size();i++){
                        XgByRegionModel.DataBean.CopListBean bean=new XgByRegionModel.DataBean.CopListBean();
                        bean.setCreated(model.getData().getCopList().get(i).getCreated());
                        bean.setStatus(model.getData().getCopList().get(i).getStatus());
                        bean.setName(model.getData().getCopList().get(i).getName());
                        bean.setSid(model.getData().getCopList().get(i).getSid());
                        lists.add(bean);
                    }
                    // A new adapter is made for every response instead of updating the old one's
                    // list.
                    adapter =new HistoryAdapter(CalendarActivity.this, lists);
                    mList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void doFailed() {

            }
        });
    }


    /**
     * Same flow as getList, but area is posted under the key region and the reply is parsed as
     * YingModel's shot list.
     */
    public void getLists(){
        PostParams params=new PostParams();
        params.put("city","taiyuan");
        params.put("region",area);
        params.put("date",date);
        HttpNetUtils.GET_YIN_HISTORYLIST(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                YingModel model= GsonTools.getVo(obj.toString(),YingModel.class);
                // As in getList, a non-200 code leaves the current adapter in place.
                if(model.getCode()==200){
                    list1s =new ArrayList<>();
                    // An empty shotList gives an empty ListAdapter, so the list shows no rows.
                    for(int i=0;i<model.getData().getShotList().size();i++){
                        YingModel.DataBean.ShotListBean bean=new YingModel.DataBean.ShotListBean();
                        bean.setCreated(model.getData().getShotList().get(i).getCreated());
                        bean.setName(model.getData().getShotList().get(i).getName());
                        bean.setAddress(model.getData().getShotList().get(i).getAddress());
                        bean.setDescribe(model.getData().getShotList().get(i).getDescribe());
                        bean.setSid(model.getData().getShotList().get(i).getSid());
                        list1s.add(bean);
                    }
                    adapter1=new ListAdapter(CalendarActivity.this, list1s);
                    mList.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();



                }
            }

            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Bound to iv_back, so the only handled id closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows getList results. getCount treats a null list as zero rows. Rows are recycled through a
     * ViewHolder stored as the row's tag.
     */
    public class HistoryAdapter extends BaseAdapter {

        private Context mContext;
        private List<XgByRegionModel.DataBean.CopListBean> entities;
        public HistoryAdapter(Context mContext, List<XgByRegionModel.DataBean.CopListBean> entities) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is nothing to recycle. Otherwise the holder
            // created with that row is taken back from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xun_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // final so the click listener below reads this position's sid.
            final XgByRegionModel.DataBean.CopListBean entity = entities.get(position);
            holder.tv_name.setText(entity.getName());
            holder.tv_time.setText(TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd"));
            // The same day string is formatted again for the link's date parameter.
            final  String time=TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd");
            // The listener is replaced on every bind, so a recycled row opens its current entity
            // and not the one it showed before.
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // The page address carries the row's sid and its created day as query
                    // parameters.
                    bundle.putString("url","https://service.example/open/xgJsp.htm?city=taiyuan&sid="+entity.getSid()+"&date="+time);
                    bundle.putString("title","");
                    Intent intent=new Intent(CalendarActivity.this,WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Only the status "checked" shows the iv_yixun image. Any other status restores the
            // original drawable, so a recycled row does not keep a previous row's checked mark.
            if (entity.getStatus().equals("checked")){
                holder. iv_xun.setImageResource(R.drawable.iv_yixun);
            } else {
                holder.iv_xun.setImageDrawable(holder.defaultXun);
            }
            return convertView;
        }
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_time)
            TextView tv_time;

            @Bind(R.id.more)
            ImageView more;

            @Bind(R.id.iv_xun)
            ImageView iv_xun;

            /**
             * The image the row layout starts with, restored for rows whose status is not
             * "checked".
             */
            Drawable defaultXun;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                // Read right after binding, before any setImageResource call, so it holds the
                // layout's own image.
                defaultXun = iv_xun.getDrawable();
            }
        }
    }


    /**
     * Shows getLists results with the same recycling pattern as HistoryAdapter. It also fills
     * tv_address, and its link carries only the sid.
     */
    public class ListAdapter extends BaseAdapter {

        private Context mContext;
        private List<YingModel.DataBean.ShotListBean> entities;
        public ListAdapter(Context mContext, List<YingModel.DataBean.ShotListBean> entities) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xun_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // final so the click listener below uses this position's sid.
            final YingModel.DataBean.ShotListBean entity = entities.get(position);
            holder.tv_name.setText(entity.getName());
            holder.tv_address.setText(entity.getAddress());
            holder.tv_time.setText(TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd"));
            // Replaced on every bind, so a recycled row opens the entity it now shows.
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("url","https://service.example/open/yhJsp.htm?city=taiyuan&sid="+entity.getSid());
                    bundle.putString("title","");
                    Intent intent=new Intent(CalendarActivity.this,WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });



            return convertView;
        }

        /**
         * Holds the five views of one recycled row, filled once by ButterKnife.bind in the
         * constructor.
         */
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_address)
            TextView tv_address;

            @Bind(R.id.tv_time)
            TextView tv_time;

            @Bind(R.id.more)
            ImageView more;

            @Bind(R.id.iv_xun)
            ImageView iv_xun;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
