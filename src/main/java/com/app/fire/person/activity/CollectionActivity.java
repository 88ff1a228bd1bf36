/*
 * Shows the user's saved collection list page by page and lets them enter an edit mode to select
 * entries and delete them on the server. initView sets up the pull-to-refresh list, and each
 * refresh or load-more goes through refreshData. refreshData fetches one page, merges it into
 * mList and rebuilds the adapter, which also resets edit mode. The last parsed response in model
 * drives paging decisions in both onClick and onLoadMore, so those paths assume at least one page
 * has loaded. Deletions send one request per selected entry and reload from page one once the last
 * entry's request finishes.
 */
package com.app.fire.person.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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
import com.app.fire.person.adapter.CollectionAdapter;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.person.model.CollectionRespModel;
import com.app.fire.person.pulltorefresh.XListView;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CollectionActivity extends BaseActivityXiaoming implements View.OnClickListener,
        XListView.IXListViewListener {
    /**
     * Most recent parsed page response; its data.pageNumber and data.totalPage decide whether
     * load-more is offered.
     */
    CollectionRespModel model;
    RequestQueue mQueue;
    private CollectionAdapter mCollectionAdapter;
    /**
     * All rows loaded so far across pages, replaced by a new list on every successful response.
     */
    private List mList;
    private User mUser = User.getInstance();
    private XListView mListView;
    private ImageButton delImgBtn;
    /**
     * Fixed page size sent with every list request.
     */
    private String pageSize = "10";
    private String pageNumber;
    /**
     * One-based page to fetch next; reset to 1 by onRefresh and incremented by onLoadMore.
     */
    private int pageIndex = 1;
    private TextView mRightTv;
    private LinearLayout mCheckLL;
    /**
     * Its tag holds a Boolean select-all state, toggled in onClick.
     */
    private ImageView delCb;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        ButterKnife.bind(this);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();

        initView();
        initData();
        initOnClick();
        setTitle("收藏");
    }

    private void initOnClick() {
        mRightTv.setOnClickListener(this);
        delImgBtn.setOnClickListener(this);
        mCheckLL.setOnClickListener(this);
    }

    private void initData() {
        mRightTv.setVisibility(View.VISIBLE);
        if (mQueue == null) mQueue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The select-all tag is set to false here so the first cast to boolean in onClick finds a
     * value.
     */
    private void initView() {
        mQueue = Volley.newRequestQueue(this);
        mListView = (XListView) findViewById(R.id.listView);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        delImgBtn = (ImageButton) findViewById(R.id.imgBtn_del);
        mCheckLL = (LinearLayout) findViewById(R.id.ll_allCheck);
        delCb = (ImageView) findViewById(R.id.cb_delete);
        delCb.setTag(false);

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadEnable(true);
        mListView.setXListViewListener(this);
        // Labels the refresh header with the current HH:mm from getTime.
        mListView.setRefreshTime(getTime());
        mListView.autoRefresh();

        mList = new ArrayList();

        // Paired with dismissLoading, which refreshData calls on both its success and error paths.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        // The right text view toggles edit mode by its current label: 编辑 enters it and 取消 leaves
        // it.
        if (v == mRightTv) {
            if ("编辑".equals(mRightTv.getText().toString())) {
                mCheckLL.setVisibility(View.VISIBLE);
                delImgBtn.setVisibility(View.VISIBLE);
                mRightTv.setText("取消");
                mCollectionAdapter.openOrCloseDelete(true);
                // Entering edit mode always starts with nothing selected: icon, tag and adapter
                // are all reset to the unselected state.
                delCb.setImageDrawable(getResources().getDrawable(R.mipmap.dot_quan));
                delCb.setTag(false);
                mCollectionAdapter.allDelete(false, delCb);

                // Pull refresh is off while editing; load-more stays on only while the loaded page
                // is not the last, e.g. page 2 of 3 enables it and page 3 of 3 disables it.
                mListView.setPullRefreshEnable(false);

                if (model.data.pageNumber != model.data.totalPage) {
                    mListView.setPullLoadEnable(true);
                } else {
                    mListView.setPullLoadEnable(false);
                }

            } else if ("取消".equals(mRightTv.getText().toString())) {
                mCheckLL.setVisibility(View.GONE);
                delImgBtn.setVisibility(View.GONE);
                mRightTv.setText("编辑");
                mCollectionAdapter.openOrCloseDelete(false);

                // Leaving edit mode restores pull refresh and turns load-more off regardless of
                // remaining pages.
                mListView.setPullRefreshEnable(true);
                mListView.setPullLoadEnable(false);
            }
        } else if (v == mCheckLL) {
            // Flips the stored select-all state and passes the new value to the adapter along with
            // the icon view.
            boolean isAll = (boolean) delCb.getTag();
            if (isAll) {
                delCb.setTag(false);
                delCb.setImageDrawable(getResources().getDrawable(R.mipmap.dot_quan));
                mCollectionAdapter.allDelete(false, delCb);
            } else {
                delCb.setTag(true);
                delCb.setImageDrawable(getResources().getDrawable(R.mipmap.dot_blue));
                mCollectionAdapter.allDelete(true, delCb);
            }
        } else if (v == delImgBtn) {
            // Sends one POST per selected entry, each carrying that entry's cid, instead of a
            // single batch request.
            final List<BaseDataModel> list = mCollectionAdapter.getDeleteList();
            for (int i = 0; i < list.size(); i++) {
                if (list != null && list.get(i) != null) {
                    // The index is captured so each request's listener and params refer to their
                    // own entry.
                    final int finalI = i;
                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            "https://fire-app.example/api/collect/deleteCollect.htm",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {
                                    // Only the response for the last index triggers a reload. With
                                    // three entries selected, the response for index 2 calls
                                    // onRefresh, whether it succeeds or fails.
                                    if (finalI == list.size() - 1) { //等于最后一个
                                        onRefresh();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            showToast("删除失败");
                            // A failed delete still reloads when it is the last index, so the list
                            // always resyncs with the server after that final request.
                            if (finalI == list.size() - 1) { //等于最后一个
                                onRefresh();
                            }
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("uid", sharePrefrenceUtil.getUid());
                            params.put("cids", list.get(finalI).cid);
                            params.put("city", sharePrefrenceUtil.getCity());
                            return params;
                        }
                    };
                    mQueue.add(stringRequest);
                }
            }
        }
    }

    /**
     * Formats the current time as hours and minutes, e.g. 14:05.
     */
    public static final String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes refreshData replace the list instead of appending to it.
        pageIndex = 1;
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Stops when the server reports the loaded page is the last; otherwise it fetches the next
        // page, e.g. pageNumber 2 of totalPage 3 sets pageIndex to 3.
        if (model.data.pageNumber == model.data.totalPage) {
            mListView.setPullLoadEnable(false);
            showToast("已经没有数据了...");
        } else {
            pageIndex++;
            refreshData();
        }
    }

    private void refreshData() {
        // Builds a GET request, since this constructor takes no method, with all query values
        // taken from preferences and the current page.
        pageNumber = pageIndex + "";
        StringRequest postRequest = new StringRequest(
                "https://fire-app.example/api/collect/getCollectList.htm?uid=" + sharePrefrenceUtil.getUid() + "&pageNumber=" + pageNumber
                        + "&pageSize=" + pageSize + "&city=" + sharePrefrenceUtil.getCity(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Both indicators stop before parsing, so the list never stays in a
                        // loading state whatever the response holds.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        model = JsonParserUtil.parseModel(s, CollectionRespModel.class);
                        if (model != null && model.code == 200) {
                            if (model.data != null && model.data.page != null) {
                                List pageList = model.data.page.list;
                                // A missing page list is treated as empty so the merge below still
                                // runs.
                                if (pageList == null) {
                                    pageList = new ArrayList();
                                }
                                // Later pages append onto a copy of the loaded rows: page 1 with
                                // 10 rows and then page 2 with 4 rows gives 14.
                                if (pageIndex > 1 && mList != null) {
                                    List merged = new ArrayList(mList);
                                    merged.addAll(pageList);
                                    mList = merged;
                                } else {
                                    mList = pageList;
                                }
                                // A fresh adapter is built on every load, so the UI is returned to
                                // non-edit mode to match it.
                                mCollectionAdapter = new CollectionAdapter(CollectionActivity.this, mList, model.data.path);
                                mListView.setAdapter(mCollectionAdapter);
                                mCheckLL.setVisibility(View.GONE);
                                delImgBtn.setVisibility(View.GONE);
                                mRightTv.setText("编辑");
                                mCollectionAdapter.openOrCloseDelete(false);
                                mListView.setPullRefreshEnable(true);
                                // Load-more is only switched on here; when the last page arrives
                                // it is left as it was, and onLoadMore disables it on the next
                                // attempt.
                                if (model.data.pageNumber != model.data.totalPage) {
                                    mListView.setPullLoadEnable(true);
                                }
                            }
                        }
                        // Runs for every parsed response, including non-200 codes and unparsable
                        // bodies.
                        dismissLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                dismissLoading();
            }
        });
        mQueue.add(postRequest);
    }
}
