/*
 * Shows a pull-to-refresh, load-more list of news items, fetched seven at a time with category "1"
 * and the stored city. initView wires the refresh header, footer, divider and both listeners, then
 * requests the first page. A refresh replaces the list and the adapter, while a load-more sends
 * the last item's aid as fromId and appends the reply. The footer status carries the paging state:
 * LOADING while a load-more runs, THE_END once a load-more page comes back empty, and GONE
 * otherwise.
 */
package com.app.fire.flash.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.flash.adapter.InfomationAdapter;
import com.app.fire.flash.model.InfoEntity;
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

public class InformationFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page size, sent as "count" with each request.
     */
    private int count = 7;

    private InfomationAdapter adapter;
    /**
     * Backing list shared with the adapter. A first load or refresh swaps in the reply's list, and
     * load-more appends to that same object, so the adapter sees the new rows once notified.
     */
    private List<InfoEntity.DataEntity.NewsListEntity> entities = new ArrayList<>();
    @Bind(R.id.tv_xiala)
    TextView tvXiaLa;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private String cityName;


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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_information;
    }


    /**
     * isLoadMore is 0 for a first load or refresh and 1 for load-more, and it is sent as
     * "loadtype". Only a load-more with items already shown adds fromId, taken from the last shown
     * item. A first load or refresh omits it.
     */
    public void getDataFromServer(final int isLoadMore) {
        PostParams params = new PostParams();
        if (entities != null && entities.size() != 0 && isLoadMore == 1) {
            Log.e("tt",  entities.get(entities.size() - 1).getAid());
            params.put("fromId", entities.get(entities.size()-1).getAid());
        }

        params.put("categoryId", "1");
        params.put("loadtype", isLoadMore + "");
        params.put("count", count + "");
        // The city comes from the stored preferences, not from the cityName read in initView.
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetInformationData(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {

                Log.e("kk", String.valueOf(obj));
                // A null reply returns before any view or list changes.
                if (obj == null) return;
                InfoEntity infoEntity = GsonTools.getVo(obj.toString(), InfoEntity.class);

                // Success is judged by the message text, not a code. Any other message hides the
                // footer and ends the refresh, with no toast.
                if (infoEntity.getMsg().equals("请求成功")) {
                    // A load-more response is appended, unless no list is shown yet, in which
                    // case it is dropped. Otherwise this is a first load or a refresh.
                    if (isLoadMore == 1) {
                        if (adapter == null) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            return;
                        }
                        // An empty load-more page marks the end: the footer moves to THE_END and
                        // the label is set to say there is no more data.
                        if (infoEntity.getData().getNewsList().size() == 0) {
                            ToastUtil.toast(getActivity(), "亲，没有数据了");
                            tvXiaLa.setText("没有更多数据");
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            entities.addAll(infoEntity.getData().getNewsList());
                            adapter.notifyDataSetChanged();
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    } else {
                        // The reply's list becomes the backing list and a new adapter is built
                        // with the reply's image path, so a refresh discards the earlier pages.
                        entities = infoEntity.getData().getNewsList();
                        adapter = new InfomationAdapter(getActivity(), entities, infoEntity.getData().getImgpath(), iRecyclerView);
                        iRecyclerView.setIAdapter(adapter);
                        iRecyclerView.setRefreshing(false);
                    }


                } else {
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
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getDataFromServer(1);
        }
    }

    @Override
    public void onRefresh() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getDataFromServer(0);
    }
}
