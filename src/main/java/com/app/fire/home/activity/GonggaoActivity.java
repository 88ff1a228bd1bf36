/*
 * Shows a paged list of notices in an IRecyclerView with pull-to-refresh and load-more. initView
 * wires the header, divider, footer and listeners, then requests the first page. onRefresh and
 * onLoadMore call getDataFromServer with loadtype 0 or 1. A type-0 load replaces entities and
 * builds a new NoticeAdapter, while a type-1 load sends the last notice's aid as fromId and
 * appends the page. The footer status and the refresh indicator are updated in the response and
 * failure handlers.
 */
package com.app.fire.home.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.adapter.NoticeAdapter;
import com.app.fire.home.model.NoticeEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.DividerItemDeration;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GonggaoActivity extends BaseActivityL implements OnRefreshListener, OnLoadMoreListener{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private Context context;
    private NoticeAdapter adapter;
    /**
     * Sent as the count parameter on every request, so each page asks for two notices.
     */
    private int count = 2; // 每次加载的条数
    private SharePrefrenceUtil sharePrefrenceUtil;
    @Bind(R.id.ir_iRecyclerView)
    IRecyclerView iRecyclerView;

    /**
     * Starts empty, so the first request sends no fromId. It is replaced on each type-0 load and
     * appended to on each type-1 load.
     */
    private List<NoticeEntity.DataEntity.NoticeList> entities = new ArrayList<>();

    private LoadMoreFooterView loadMoreFooterView;
    private LoadingDialog loadingDialog;
    private MainApplication application;
    int i=0;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_gonggao;
    }
    @Override
    protected void doBusiness() {
        context = this;
        initView();
    }
    @Override
    public void initView() {
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header height is 80 dp, converted to pixels for the screen density.
        classicRefreshHeaderView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80.0F)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        iRecyclerView.addItemDecoration(new DividerItemDeration(this, 1));
        // The footer is taken from the recycler view and kept so that the handlers can set its
        // status.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The first page loads as type 0, without fromId.
        getDataFromServer(0);
    }

    /**
     * isLoadMore is 1 for paging and 0 for a full load, and its value is sent unchanged as
     * loadtype.
     */
    public void getDataFromServer(final int isLoadMore){
        application = (MainApplication) getApplication();
        application.getName();
        PostParams postParams = new PostParams();
        // fromId is sent only when paging with at least one notice loaded. If the last loaded aid
        // is 57, a load-more request carries fromId 57, loadtype 1 and count 2.
        if(entities!=null&&entities.size()!=0) {
            if (isLoadMore == 1) {
                Log.e("tt",entities.get(entities.size() - 1).getAid());
                postParams.put("fromId",entities.get(entities.size() - 1).getAid());
            }
        }
        postParams.put("loadtype", isLoadMore + "");
        postParams.put("count", count + "");
        // The city comes from shared preferences.
        postParams.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GetAllNotice(this, postParams, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response object is ignored, which leaves the footer and the refresh
                // indicator as they were.
                if (obj != null) {
                    NoticeEntity noticeEntity = GsonTools.getVo(obj.toString(),
                            NoticeEntity.class);
                    // Success is judged by the message text, not a code. Any other message only
                    // resets the footer and the refresh indicator.
                    if (noticeEntity.getMsg().equals("请求成功")) {
                        // A load-more page is appended. An empty page shows a toast and sets the
                        // footer to THE_END.
                        if (isLoadMore == 1) {
                            if( noticeEntity.getData().getNoticeList().size() == 0) {
                                ToastUtil.toast(context, "亲，没有数据了");
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                entities.addAll(noticeEntity.getData().getNoticeList());
                                adapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        } else {
                            // On a first load or a refresh, entities is replaced by the response
                            // list and a new adapter is built. The refresh indicator is then stopped.
                            entities = noticeEntity.getData().getNoticeList();
                            adapter = new NoticeAdapter(context, entities,noticeEntity.getData().getImgpath(),iRecyclerView);
                            iRecyclerView.setIAdapter(adapter);
                            iRecyclerView.setRefreshing(false);
                        }
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        iRecyclerView.setRefreshing(false);
                    }
                }
            }

            @Override
            public void doFailed() {
                // On failure a toast is shown, the footer is reset and the refresh indicator
                // is stopped.
                ToastUtil.toast(context, "获取数据失败");
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                iRecyclerView.setRefreshing(false);
            }
        });
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Requests the next page only when the footer's canLoadMore returns true, and marks the
        // footer LOADING before sending the request.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getDataFromServer(1);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the footer before requesting the first page again.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getDataFromServer(0);
    }
}
