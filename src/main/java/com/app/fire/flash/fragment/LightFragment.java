/*
 * Shows a pull-to-refresh, load-more list fetched with category "3" and the stored city, seven
 * items per request. initView wires the header, footer, divider and both listeners, then requests
 * the first page. A refresh replaces the list and the adapter, and a load-more sends the last
 * item's aid as fromId and appends the reply. Rows are drawn by YinHuanListAdapter from the
 * reply's news list and image path, and the footer status tracks LOADING, THE_END and GONE the
 * same way as the information list.
 */
package com.app.fire.flash.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.app.fire.BaseFragment;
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

public class LightFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page size, sent as "count".
     */
    private int count = 7;
    private YinHuanListAdapter adapter;
    /**
     * After the first load this is the same list the adapter holds, so load-more items appear once
     * notifyDataSetChanged runs.
     */
    private List<InfoEntity.DataEntity.NewsListEntity> entities = new ArrayList<>();
    private SharePrefrenceUtil sharePrefrenceUtil;
    private String cityName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_light;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        cityName = ((MainApplication) getActivity().getApplication()).getName();

        iRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置头部
        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(getActivity());
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getActivity(), 80)));
        iRecyclerView.setRefreshHeaderView(refreshHeaderView);
        // 底部加载视图
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        // 分割线
        iRecyclerView.addItemDecoration(new DividerItemDeration(getActivity(), 1));
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        getDataFromServer(0);
    }

    /**
     * isLoadMore 0 means a first load or refresh, and 1 means load-more. fromId, the last shown
     * item's aid, is added only when items are already shown; otherwise it is omitted.
     */
    public void getDataFromServer(final int isLoadMore) {
        PostParams params = new PostParams();
        if (entities != null && entities.size() != 0 && isLoadMore == 1) {
            params.put("fromId", entities.get(entities.size() - 1).getAid());
        }

        params.put("categoryId", "3");
        params.put("loadtype", isLoadMore + "");
        params.put("count", count + "");
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetLightData(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {

                if (obj == null) return;
                InfoEntity infoEntity = GsonTools.getVo(obj.toString(), InfoEntity.class);

                    // Success is judged by the message text. Any other message shows a failure
                    // toast and resets both indicators.
                    if (infoEntity.getMsg().equals("请求成功")) {
                        // A load-more response is appended. Otherwise this is a first load or a
                        // refresh.
                        if (isLoadMore == 1) {
                            // adapter must already exist here, set by an earlier first load or
                            // refresh, because a load-more appends to its list and notifies it.
                            if (infoEntity.getData().getNewsList().size() == 0) {
                                ToastUtil.toast(getActivity(), "亲，没有数据了");
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                entities.addAll(infoEntity.getData().getNewsList());
                                adapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        } else {
                            // A first load or refresh drops earlier items and builds a new adapter
                            // with the reply's image path.
                            entities = infoEntity.getData().getNewsList();
                            adapter = new YinHuanListAdapter(getActivity(), entities, infoEntity.getData().getImgpath(), iRecyclerView);
                            iRecyclerView.setIAdapter(adapter);
                            iRecyclerView.setRefreshing(false);
                        }
                    } else {
                        ToastUtil.toast(getActivity(), "获取数据失败");
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        iRecyclerView.setRefreshing(false);
                    }


            }

            @Override
            public void doFailed() {
                ToastUtil.toast(getActivity(), "获取数据失败");
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                iRecyclerView.setRefreshing(false);
            }
        });

    }

    @Override
    public void onLoadMore(View view) {
        // LOADING is set before the request and later replaced by the reply handlers with GONE or
        // THE_END.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getDataFromServer(1);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the footer first, so an earlier THE_END or LOADING state does not carry over into
        // the refreshed list.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getDataFromServer(0);
    }
}
