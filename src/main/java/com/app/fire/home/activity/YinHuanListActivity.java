/*
 * Shows a list of items fetched with categoryId 3 for the stored city, with pull-to-refresh and
 * load-more. getDataFromServer(0) loads the first page and builds the adapter from it.
 * getDataFromServer(1) asks for items after the last shown aid and appends them. onRefresh drops
 * the adapter and bumps refreshGeneration, so the next response rebuilds the list and older
 * load-more responses are ignored.
 */
package com.app.fire.home.activity;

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
import com.app.fire.flash.model.InfoEntity;
import com.app.fire.home.adapter.YinHuanListAdapter;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.DividerItemDeration;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YinHuanListActivity extends BaseActivityL implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private YinHuanListAdapter adapter;
    private MainApplication application;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page size sent with each request.
     */
    private int count = 5;
    private List<InfoEntity.DataEntity.NewsListEntity> entities = new ArrayList<>();
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Incremented on each refresh. A load-more request records the value it started with, so its
     * response can tell whether a refresh came after it.
     */
    private int refreshGeneration;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_yin_huan_list;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("隐患台");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.addItemDecoration(new DividerItemDeration(this, 1));
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        getDataFromServer(0);
    }

    public void getDataFromServer(final int isLoadMore) {
        application = ((MainApplication) getApplication());
        application.getName();
        PostParams params = new PostParams();
        // fromId is sent only for a load-more when the list already has items. A load-more on an
        // empty list goes out without it.
        if ((entities != null && entities.size() != 0) && isLoadMore == 1) {
            params.put("fromId", entities.get(entities.size() - 1).getAid());
        }
        params.put("categoryId", "3");
        //0:加载 1：加载更多
        params.put("loadtype", isLoadMore + "");
        params.put("count", count + "");
        params.put("city", sharePrefrenceUtil.getCity());
        final int generation = refreshGeneration;

        HttpNetUtils.GetLightData(YinHuanListActivity.this, params, new RespListener(YinHuanListActivity.this) {
            @Override
            public void getResp(JSONObject object) {
                // For example, a load-more sent at generation 0 is followed by a refresh that
                // makes it 1; when the load-more response arrives, 0 != 1, so it is dropped and
                // cannot append old items to the new list. Initial loads (isLoadMore 0) are never
                // dropped.
                if (isLoadMore == 1 && generation != refreshGeneration) {
                    return;
                }
                if (object != null) {
                    final InfoEntity allContentDatas = GsonTools.getVo(object.toString(), InfoEntity.class);
                    // Success is judged by the message text in the response, not by a code.
                    if (allContentDatas.getMsg().equals("请求成功")) {
                        // A non-null adapter means a list is already shown, so the response is
                        // treated as a page to append. After onRefresh sets the adapter to null,
                        // the response instead replaces the list.
                        if (adapter != null) {
                            if (allContentDatas.getData().getNewsList().size() == 0) {
                                ToastUtil.toast(YinHuanListActivity.this, "亲，没有数据了");
                                // An empty page marks the footer as THE_END.
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                entities.addAll(allContentDatas.getData().getNewsList());
                                adapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        } else {
                            Log.e("ccc",object.toString());
                            // entities now refers to the list from the response, the same one
                            // handed to the new adapter, so the next load-more reads its fromId
                            // from these items.
                            entities = allContentDatas.getData().getNewsList();
                            adapter = new YinHuanListAdapter(YinHuanListActivity.this, entities, allContentDatas.getData().getImgpath(), iRecyclerView);
                            iRecyclerView.setIAdapter(adapter);
                            // The refresh spinner is stopped here and when a request fails.
                            iRecyclerView.setRefreshing(false);
                        }
                    } else {
                        ToastUtil.toast(YinHuanListActivity.this, "获取数据失败");
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        iRecyclerView.setRefreshing(false);
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(YinHuanListActivity.this, "获取数据失败");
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
        if (loadMoreFooterView.canLoadMore()) {
            // The footer is set to LOADING before the request. The response or a failure later
            // moves it to GONE or THE_END.
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getDataFromServer(1);
        }
    }

    @Override
    public void onRefresh() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Clearing the adapter before the request routes the response into the rebuild branch
        // instead of the append branch.
        adapter = null;
        refreshGeneration++;
        getDataFromServer(0);
    }
}
