/*
 * Shows the signed-in user's lecture appointments in two lists. Rows starting after the current
 * time go into lectureLists1, shown in list. Rows at or before it go into lectureLists2, shown in
 * list1. getMyAppointment loads the first batch and splits it by time. Pulling down clears every
 * list and loads again. Pulling up calls MoreArticle from the lid of the last row in
 * myLectureList, keeps only rows already started, and passes them to initArticle. The shared
 * adapter field is rebuilt many times, and initArticle checks only whether it is null.
 */
package com.app.fire.person.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.MyListView;
import com.app.fire.home.widget.PullToRefreshView;
import com.app.fire.person.model.MyAppointmentModel;
import com.app.fire.person.model.MyLectureListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 我的预约Activity
 * */
public class MyAppointment extends BaseActivityL {
    @Bind(R.id.textView_title)
    TextView textView_title;
    /**
     * list1 holds past appointments (lectureLists2) and list holds upcoming ones (lectureLists1).
     * The number suffixes do not line up between the views and the data lists.
     */
    @Bind(R.id.list1) MyListView list1;
    @Bind(R.id.list) MyListView list;
    @Bind(R.id.btn_back) ImageButton btn_back;
    @Bind(R.id.main_pull_refresh_view) PullToRefreshView refreshView;
    //存放从服务器获取到的所有数据
    private List<MyAppointmentModel.DataEntity.MyLectureList> myLectureList = new ArrayList<>();
    //加载更多时获取到的过期预约数据
    private List<MyLectureListModel> lectureLists;
    //未过期的预约数据
    private List<MyLectureListModel> lectureLists1 = new ArrayList<>();
    //过期的预约数据
    private List<MyLectureListModel> lectureLists2 = new ArrayList<>();
    //获取预约列表的适配器对象
    private MyAppoinmentAdapter adapter;
    private int pageNum = 0;
    private String value;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;

    @Override
    protected int setLayoutResID() {
        return R.layout.appointment_activity;
    }


    /**
     * Sets the title, stores the application name in value, and makes the back button close the
     * activity.
     */
    @Override
    protected void doBusiness() {
        textView_title.setText("我的预约");
        application= (MainApplication) getApplication();
        value=application.getName();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Registers the touch and refresh listeners, then starts the first load at the end.
     */
    @Override
    public void initView() {
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        //onTouch()始终返回true，消费列表的触摸事件
        list1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every case is empty, so every action reaches return true. This stops the list's
                // own touch handling for all events.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // Same as list1: every touch event on list is consumed without further handling.
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                //没有数据时无法确定起始id
                if (myLectureList.isEmpty()) {
                    refreshView.onFooterRefreshComplete();
                    return;
                }
                // myLectureList holds every row loaded so far, upcoming ones included. The next
                // page therefore starts from the last row returned. Example: with three rows
                // loaded, the lid at index 2 becomes fromId.
                MoreArticle(myLectureList.get(myLectureList.size()-1).getLid());
            }
        });
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                    // Clears the data first and sets adapters on the emptied lists, so the old
                    // rows disappear before the request returns. Setting adapter to null makes the
                    // next initArticle take its else branch.
                    myLectureList.clear();
                    lectureLists1.clear();
                    lectureLists2.clear();
                    list.setAdapter(new MyAppoinmentAdapter(MyAppointment.this, lectureLists1));
                    list1.setAdapter(new MyAppoinmentAdapter(MyAppointment.this, lectureLists2));
                    adapter = null;
                    getMyAppointment();
            }
        });
        getMyAppointment();
    }

    /**
     * Asks for rows after fromId with loadtype "1" and number "1". The first load sends number "2"
     * and no fromId.
     */
    private void MoreArticle(String fromId) {
        PostParams postParams = new PostParams();
        postParams.put("uid", sharePrefrenceUtil.getUid());
        postParams.put("fromId", fromId);
        postParams.put("loadtype", "1");
        postParams.put("number", "1");
        HttpNetUtils.GetMyLecture(this, postParams, new RespListener(this) {
            @Override
            public void getResp(JSONObject resp) {
                // Both indicators stop before resp is checked, so a null response also ends the
                // refresh.
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                if (resp != null) {
                    MyAppointmentModel appointmentModel = GsonTools.getVo(resp.toString(), MyAppointmentModel.class);
                    // Every returned row is appended here, past or not, so the next footer refresh
                    // continues after the last one.
                    myLectureList.addAll(appointmentModel.getData().getMyLectureList());
                    //判断返回的list为不为空，不为空则执行这段代码，否者提示没有数据
                    if (!appointmentModel.getData().getMyLectureList().isEmpty()) {
                        lectureLists = new ArrayList<>();
                        for (int i = 0; i < appointmentModel.getData().getMyLectureList().size(); i++) {
                            //startTime为服务器返回的时间，time为系统时间
                            long startTime = appointmentModel.getData().getMyLectureList().get(i).getStartTime();
                            long time = System.currentTimeMillis();
                            //只把已过期的数据添加到lectureLists
                            if (startTime < time) {
                                MyLectureListModel lectureEntity = new MyLectureListModel();
                                lectureEntity.setTopic(appointmentModel.getData().getMyLectureList().get(i).getTopic());
                                lectureEntity.setAddress(appointmentModel.getData().getMyLectureList().get(i).getAddress());
                                lectureEntity.setStartTime(appointmentModel.getData().getMyLectureList().get(i).getStartTime());
                                lectureEntity.setType(appointmentModel.getData().getMyLectureList().get(i).getType());
                                lectureLists.add(lectureEntity);
                            }
                        }
                        // Runs even when every row was upcoming, passing an empty list.
                        initArticle(lectureLists);

                    } else {
                        ToastUtil.toast(MyAppointment.this, "亲，没有数据了");
                    }
                }
            }

            @Override
            public void doFailed() {
                refreshView.onFooterRefreshComplete();
                ToastUtil.toast(MyAppointment.this, "获取数据失败");
            }
        });
    }

    /**
     * Without an adapter, lectureLists2 becomes the passed list itself and is shown in list1. With
     * one, rows go into lectureLists2 and a new adapter on it is set on list1.
     */
    public void initArticle(List<MyLectureListModel> list) {
        // adapter is non-null after any first load that produced rows. New past rows are then
        // appended to lectureLists2 and shown through a fresh adapter.
        if (adapter != null) {
            lectureLists2.addAll(list);
            adapter = new MyAppoinmentAdapter(MyAppointment.this, lectureLists2);
            MyAppointment.this.list1.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // lectureLists2 becomes the passed list itself. Whatever it held before is no longer
            // shown in list1, and later first-load rows are added to this new list.
            lectureLists2 = list;
            adapter = new MyAppoinmentAdapter(MyAppointment.this, lectureLists2);
            MyAppointment.this.list1.setAdapter(adapter);
        }
    }


    //预约列表网络请求
    public void getMyAppointment() {
        //构建请求参数
        PostParams postParams = new PostParams();

        // The first page sends only uid and number "2", with no fromId or loadtype.
        postParams.put("uid",sharePrefrenceUtil.getUid());
        postParams.put("number","2");

        HttpNetUtils.GetMyLecture(this, postParams, new RespListener(this) {
            @Override
            public void getResp(JSONObject resp) {
                // The indicators stop before resp is checked, so they stop even when resp is null.
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                //判断返回的msg值
                if (resp != null) {
                    MyAppointmentModel appointmentModel=GsonTools.getVo(resp.toString(), MyAppointmentModel.class);
                    // Replaces the list that the header refresh cleared with the server's list.
                    // Footer paging then starts from the last lid in it.
                    myLectureList = appointmentModel.getData().getMyLectureList();
                    // Rows are split only when msg equals the success text. Otherwise
                    // myLectureList is still replaced, but neither view changes.
                    if (appointmentModel.getMsg().equals("请求成功")) {
                        for (int i = 0; i < appointmentModel.getData().getMyLectureList().size(); i++) {
                            //startTime为服务器返回的时间，time为系统时间
                            long startTime = appointmentModel.getData().getMyLectureList().get(i).getStartTime();
                            long time = System.currentTimeMillis();

                            MyLectureListModel lectureEntity = new MyLectureListModel();
                            lectureEntity.setTopic(appointmentModel.getData().getMyLectureList().get(i).getTopic());
                            lectureEntity.setAddress(appointmentModel.getData().getMyLectureList().get(i).getAddress());
                            lectureEntity.setStartTime(appointmentModel.getData().getMyLectureList().get(i).getStartTime());
                            lectureEntity.setType(appointmentModel.getData().getMyLectureList().get(i).getType());
                            // A strictly later start time means upcoming, shown in list. Anything
                            // else goes to list1. Example: a lecture starting one minute from now
                            // goes to lectureLists1, and one that started an hour ago goes to
                            // lectureLists2.
                            if (startTime > time) {
                                lectureLists1.add(lectureEntity);
                                // A new adapter is built for each row. After the loop, adapter
                                // refers to whichever list got the last row, so it is non-null
                                // whenever any row arrived.
                                adapter = new MyAppoinmentAdapter(MyAppointment.this, lectureLists1);
                                list.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                lectureLists2.add(lectureEntity);
                                adapter = new MyAppoinmentAdapter(MyAppointment.this, lectureLists2);
                                list1.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            // On failure both indicators stop and the lists stay as they were.
            @Override
            public void doFailed() {
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                ToastUtil.toast(MyAppointment.this, "服务器异常");
            }
        });

    }

    //自定义适配器，可复用MyAppoinmentAdapter
    public class MyAppoinmentAdapter extends BaseAdapter {
        private Context mContext;
        private List<MyLectureListModel> entities;

        /**
         * Keeps the caller's list rather than a copy. Rows added to that list show once the
         * adapter is notified or set again.
         */
        public MyAppoinmentAdapter(Context mContext, List<MyLectureListModel> entities) {
            this.mContext = mContext;
            //赋值的是没过期时间的数据list1或过期时间的数据list2，根据条件而定
            this.entities = entities;
        }

        @Override
        public int getCount() {
            //entities为空则返回0
            return entities == null ? 0 : entities.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position. Rows are read only
         * inside getView, straight from entities.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row once and stores its ViewHolder in the tag. Recycled rows reuse the holder
         * instead of looking up views again.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.appoinment_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // position comes from the list view and stays below getCount, so entities is non-null
            // here.
            final MyLectureListModel entity = entities.get(position);
            //课程的唯一id
            Integer lid = entity.getLid();
            //课程主题
            String topic = entity.getTopic();
            //课程时间
            long startTime = entity.getStartTime();
            //课程地址
            String address = entity.getAddress();
            Integer type = entity.getType();
            long time = System.currentTimeMillis();

            //课程名称
            viewHolder.myTopic.setText(entity.getTopic());
            //课程地址
            viewHolder.myAddress.setText("培训地点: " + entity.getAddress());
            //课程开始时间
            viewHolder.myStartTime.setText("讲座时间: " + TimeUtil.long2String(entity.getStartTime(), "yyyy年MM月dd日"));
            if (type == 0) {
                //课程类型,0为消防讲座，其他为消防体验
                viewHolder.myType.setText("消防讲座");
            } else {
                viewHolder.myType.setText("消防体验");
            }
            return convertView;
        }

        //持有列表项中的控件
        class ViewHolder {
            //课程主题
            @Bind(R.id.my_topic) TextView myTopic;
            //类型
            @Bind(R.id.my_type) TextView myType;
            //地点
            @Bind(R.id.my_address) TextView myAddress;
            //开始时间
            @Bind(R.id.my_startTime) TextView myStartTime;
            //每行item
            @Bind(R.id.linear) LinearLayout linearLayout;

            //绑定控件用
            public ViewHolder(View view) {
                // Fills the annotated fields from this row view through the ViewHolder binder.
                ButterKnife.bind(this, view);
            }

        }
    }
}
