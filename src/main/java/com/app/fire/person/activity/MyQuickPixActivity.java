/*
 * Lists the user's snap posts in an XListView. Data comes from Volley string requests to
 * getSnapList with uid, loadtype, a count of 25 and the city. onCreate sets the layout, configures
 * the list with load-more off, shows a loading state, and has initData fetch the first page.
 * onRefresh asks for loadtype "0" and replaces mList. onLoadMore asks for loadtype "1" from the
 * last item's sid and appends. Both set the shared fromId and loadtype fields before refreshData
 * builds the URL.
 */
package com.app.fire.person.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.adapter.MyQuickPixAdapter;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.person.model.CollectionRespModel;
import com.app.fire.person.model.MyQuickPixListRespModel;
import com.app.fire.person.pulltorefresh.XListView;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyQuickPixActivity extends BaseActivityXiaoming implements XListView.IXListViewListener {
    private MyQuickPixAdapter mMyQuickPixAdapter;
    CollectionRespModel model;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;

    private XListView mListView;
    private RequestQueue mQueue;
    private List<BaseDataModel> mList;

    private User mUser = User.getInstance();
    private String fromId;
    /**
     * "0" replaces the shown list and "1" appends a following page.
     */
    private String loadtype = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and initView look up views. initView
        // calls showLoading before initData sends the request whose callbacks call dismissLoading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quick_pix);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        //修改状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        ButterKnife.bind(this);
        initView();
        initData();
        setTitle("我的快拍");
    }
    private void initData() {
        mQueue = Volley.newRequestQueue(this);
        // The first request sends no fromId.
        StringRequest stringRequest = new StringRequest("https://snap.example/api/userSnap/getSnapList.htm?uid=" + sharePrefrenceUtil.getUid() + "&loadtype=" + 0 + "&count=" + 25+"&city="+sharePrefrenceUtil.getCity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Load-more is enabled only after the first response, success or error, so paging
                // cannot start before a first page has been tried.
                mListView.setPullLoadEnable(true);
                MyQuickPixListRespModel model = JsonParserUtil.parseModel(s, MyQuickPixListRespModel.class);
                // A response that does not parse changes nothing and shows no message, but the
                // loading state is still dismissed.
                if (model != null) {
                    if (model.code == 200 && model.data != null) {
                        // mList becomes the server's list object, and a new adapter over it is set
                        // on the list.
                        mList = model.data;
                        mMyQuickPixAdapter = new MyQuickPixAdapter(MyQuickPixActivity.this, mList);
                        mListView.setAdapter(mMyQuickPixAdapter);
                    } else {
                        showToast(model.msg);
                    }
                }
                dismissLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(true);
                dismissLoading();
            }
        });
        mQueue.add(stringRequest);
    }

    private void initView() {
        mListView = (XListView) findViewById(R.id.listView);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadEnable(true);
        mListView.setXListViewListener(this);
        // Shows the time the list was set up as its last-refresh time, in the format from getTime.
        mListView.setRefreshTime(getTime());

        mList = new ArrayList<>();

        showLoading();
    }

    /**
     * Formats the current time as hours and minutes, for example 14:05.
     */
    public static final String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onRefresh() {
        // Resets the shared paging fields before refreshData reads them.
        fromId = "";
        loadtype = "0";
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // With an empty list there is no sid to continue from, so no request is sent. Example:
        // with 25 items loaded, fromId is the sid of item 24.
        if (mList != null && mList.size() != 0) {
            fromId = mList.get(mList.size() - 1).sid;
            loadtype = "1";
            refreshData();
        }
    }

    private void refreshData() {
        // Creates the queue if it does not exist yet, so refreshData does not rely on initData
        // having run.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        final String requestLoadtype = loadtype;
        StringRequest stringRequest = new StringRequest("https://snap.example/api/userSnap/getSnapList.htm?uid=" + sharePrefrenceUtil.getUid() + "&loadtype=" + loadtype + "&count=" + 25 + "&fromId=" + fromId+"&city="+sharePrefrenceUtil.getCity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                MyQuickPixListRespModel model = JsonParserUtil.parseModel(s, MyQuickPixListRespModel.class);
                if (model != null) {
                    if (model.code == 200 && model.data != null) {
                        // loadtype is captured when the request is sent, so it matches the
                        // refresh or load-more that made this request.
                        if ("0".equals(requestLoadtype)) {
                            mList = model.data;
                            mMyQuickPixAdapter = new MyQuickPixAdapter(MyQuickPixActivity.this, mList);
                            mListView.setAdapter(mMyQuickPixAdapter);
                        } else {
                            // An empty page sets the footer hint to say all content is shown.
                            if (model.data == null || model.data.size() == 0) {
                                mListView.mFooterView.setHintView("已显示全部内容");
                            }
                            // Appends to the current list and passes it back to the adapter.
                            // Nothing is passed if no adapter has been created yet.
                            mList.addAll(model.data);
                            if (mMyQuickPixAdapter != null) {
                                mMyQuickPixAdapter.setmList(mList);
                            }
                        }
                    } else {
                        showToast(model.msg);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // On error only the indicators stop, and mList keeps its rows.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
        mQueue.add(stringRequest);
    }

}
