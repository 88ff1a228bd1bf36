/*
 * Shows a paged list of items in a pull-to-refresh recycler view, fetched from the server seven at
 * a time. initView configures the view, registers this fragment as the refresh and load-more
 * listener, and starts a first load. onRefresh and onLoadMore both go through getDataFromServer,
 * which sends loadtype 0 or 1. The response callback either rebuilds the adapter from a fresh list
 * or appends to the shared entities list. Most response paths reset the footer status or stop the
 * refresh header, but a null response returns without touching either.
 */
package com.app.fire.flash.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.flash.adapter.OpenAdapter;
import com.app.fire.flash.model.InfoEntity;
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

public class OpenFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @Override
    protected void initView() {
        // The preferences helper must exist before the first request, because getDataFromServer
        // reads the city from it.
        sharePrefrenceUtil=new SharePrefrenceUtil(getActivity());
        cityName=((MainApplication)getActivity().getApplication()).getName();

        iRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(getActivity());
        // The header is given full width and a fixed height of 80 dp, converted to pixels for this
        // screen.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 80.0F)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        iRecyclerView.addItemDecoration(new DividerItemDeration(getActivity(), 1));

        // The footer is cached before the listeners are set, because onLoadMore, onRefresh and the
        // response callbacks all change its status.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The first load uses loadtype 0, so its response builds the adapter instead of appending.
        getDataFromServer(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_open;
    }

    private OpenAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Page size, sent with every request as the count parameter.
     */
    private int count=7;
    /**
     * Items currently shown: replaced on a first load or refresh, and extended on load-more.
     */
    private List<InfoEntity.DataEntity.NewsListEntity> entities=new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;
    private String cityName;
    private SharePrefrenceUtil sharePrefrenceUtil;
    public void getDataFromServer(final int isLoadMore){
        PostParams params=new PostParams();
        // Only a load-more with items already present sends fromId, the aid of the last item. For
        // example, with seven items loaded, the next request carries item seven's aid, loadtype 1
        // and count 7.
        if (entities!=null && entities.size()!=0 && isLoadMore==1){
            Log.e("tt",entities.get(entities.size()-1).getAid());
            params.put("fromId",entities.get(entities.size()-1).getAid());
        }
        params.put("categoryId","2");
        params.put("loadtype",""+isLoadMore);//0为加载，1为加载更多
        params.put("count",""+count);
        // The city comes from the preferences helper, not from the cityName field.
        params.put("city",sharePrefrenceUtil.getCity());
        HttpNetUtils.GetOpenData(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response returns without resetting the footer or the refresh header.
                if (obj==null)return;
                InfoEntity enity= GsonTools.getVo(obj.toString(),InfoEntity.class);
                // Success is judged only by the msg text matching a fixed string; code is not
                // checked.
                if (enity.getMsg().equals("请求成功")){
                    // A load-more response is appended. A first load or a refresh rebuilds the
                    // list.
                    if (isLoadMore==1){
                        // An empty page on load-more marks the footer THE_END and leaves the list
                        // untouched.
                        if (enity.getData().getNewsList().size()==0){
                            ToastUtil.toast(getActivity(),"亲，没有数据了");
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            return;
                        }
                        // Appending in place keeps the current adapter, and notifyDataSetChanged
                        // then redraws it.
                        entities.addAll(enity.getData().getNewsList());
                        adapter.notifyDataSetChanged();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }else {
                        // entities is replaced by the response's list, so later load-more appends
                        // go into that list. A new adapter is built each time, using the image
                        // path from the same response.
                        entities=enity.getData().getNewsList();
                        adapter=new OpenAdapter(getActivity(),entities,enity.getData().getImgpath(),iRecyclerView);
                        iRecyclerView.setIAdapter(adapter);
                        // Of the success branches, only this one stops the refresh header.
                        iRecyclerView.setRefreshing(false);
                    }
                }else {
                    // A reply whose msg isn't the success text clears both the loading footer and
                    // the refresh header, with no message to the user.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    iRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void doFailed() {
                // A failed request shows a toast and resets both indicators, so neither stays in
                // its loading state.
                ToastUtil.toast(getActivity(),"获取数据失败");
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                iRecyclerView.setRefreshing(false);
            }
        });
    }
    /**
     * 加载更多
     * @param loadMoreView
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        // The fetch runs only when the footer allows it. Setting LOADING first shows progress
        // while the request is in flight.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getDataFromServer(1);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        /**
         *如果使用的是LoadMoreView的方式加载更多，刷新时，需要重置状态，
         * 用来提示还可以获取更多
         */
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // A refresh reloads from the start with loadtype 0, so the list is rebuilt from the
        // response and earlier load-more pages are dropped.
        getDataFromServer(0);
    }



}
