/*
 * Screen showing a pull-to-refresh list of item titles loaded from RequestManage, where tapping a
 * row opens WebActivity on a page built from that item's rid and the stored city. initView sets up
 * the list, header, footer and adapter but loads nothing, so rows appear only after onRefresh
 * calls initData. The request's result comes back through a Handler that swaps in the new list and
 * notifies the adapter. The refresh indicator is dismissed after a fixed delay, and load-more only
 * changes the footer status.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.model.FvfaguiModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FalvfaguiActivityBak extends Activity implements OnRefreshListener, OnLoadMoreListener {
    private IRecyclerView        recyclerView;
    private LoadMoreFooterView   loadMoreFooterView;
    private FanghuoAdapter       adapter;
    /**
     * Read directly by the adapter and by the row click listener; starts empty so the list shows
     * no rows before the first refresh, and is replaced wholesale rather than appended to.
     */
    private List<FvfaguiModel> datas = new ArrayList<FvfaguiModel>();
    private String               value;
    private MainApplication application;
    private SharePrefrenceUtil sharePrefrenceUtil;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_falvfagui);
        initView();
    }

    protected void initView() {
        application = (MainApplication) getApplication();
        value = application.getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(FalvfaguiActivityBak.this);
        ((TextView) findViewById(R.id.center_titile)).setText("法律法规");
        recyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        recyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // The cast relies on the IRecyclerView footer being a LoadMoreFooterView; another footer
        // type would throw here.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter = new FanghuoAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the stored uid and city with fixed values: an empty fromId, Loadtype 0 and a count of
     * 15.
     */
    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("fromId", "");
        map.put("Loadtype", "0");
        map.put("count", "15");
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(getApplicationContext()).falvfaGui(
                map, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Only what 0 carrying a List is accepted; anything else leaves the
                        // current rows untouched, and the list's element type is not checked by
                        // the cast.
                        if (msg.what == 0
                                && (msg.obj != null && msg.obj instanceof List)) {
                            datas = (List<FvfaguiModel>) msg.obj;
                            adapter.notifyDataSetChanged();
                        }
                        super.handleMessage(msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The footer is hidden first so it does not show a loading state while the list is being
        // refreshed.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        initData();
        // The spinner stops 2000 ms after the refresh starts, whether or not the request has
        // answered by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(View v) {
        // The footer switches to LOADING only when it allows loading and at least one row exists;
        // no request is sent here.
        if (loadMoreFooterView.canLoadMore() && datas.size() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
    }

    /**
     * Reads the outer datas field directly, so replacing datas and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    protected class FanghuoAdapter extends RecyclerView.Adapter<FanghuoAdapter.MViewHolder> {
        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FalvfaguiActivityBak.this).inflate(
                    R.layout.recycleview_item_falvfagui, parent, false);
            MViewHolder viewHolder = new MViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MViewHolder holder, int position) {
            holder.titleTV.setText(datas.get(position).getRegName());

        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        public class MViewHolder extends RecyclerView.ViewHolder {
            TextView titleTV;
            TextView dateTV;
            TextView descpTV;

            View     layout;

            public MViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView) itemView.findViewById(R.id.textview);
                layout = itemView.findViewById(R.id.root_layout);
                // All rows share one listener, which works out which row was tapped at click time.
                layout.setOnClickListener(clickListener);
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // The position is taken from the clicked row view
                                               // when the tap happens, so it indexes the current
                                               // datas even after a refresh.
                                               int position = recyclerView.getChildAdapterPosition(v);
                                                Bundle bundle = new Bundle();
                                               // The page address takes the item's rid and the
                                               // stored city as query parameters; WebActivity
                                               // receives it under "url" and the item name under
                                               // "title".
                                               bundle.putString("url", "https://fire-info.example/open/ylregulation.htm?rid="+datas.get(position).getRid()+"&city="+ sharePrefrenceUtil.getCity());
                                               bundle.putString("title", datas.get(position).getRegName());
                                               Intent intent = new Intent(FalvfaguiActivityBak.this,WebActivity.class);
                                               intent.putExtras(bundle);
                                               startActivity(intent);
                                           }
                                       };
}
