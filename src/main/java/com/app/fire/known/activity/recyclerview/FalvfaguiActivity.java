/*
 * Shows a paged list of regulation entries and opens a web page for the tapped one. initView sets
 * up the IRecyclerView with a refresh header, a load-more footer and the inner adapter, then calls
 * initData for the first page. onRefresh and onLoadMore set the shared loadType and fromId fields
 * and then call initData. initData sends the request, and its reply handler either replaces the
 * list (loadType "0") or appends to it (loadType "1"). Row taps are resolved inside the inner
 * adapter, which reads the activity's iRecyclerView and value fields.
 */
package com.app.fire.known.activity.recyclerview;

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

import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.model.FvfaguiModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FalvfaguiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The type is the member class declared below, which shadows the top-level FalvfaguiAdapter of
     * the same package.
     */
    private FalvfaguiAdapter mAdapter;
    private IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * "0" asks for a first page whose reply replaces the list; "1" asks for a following page whose
     * reply is appended. initData reads it when building the request.
     */
    private String loadType = "0";
    /**
     * Empty for a first page or refresh; for a load-more, the rid of the last held item.
     */
    private String fromId = "";
    /**
     * Application name, sent as the city parameter of the detail URL when a row is tapped.
     */
    private String value;
    private MainApplication application;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_falvfagui;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(FalvfaguiActivity.this);
        application = (MainApplication) getApplication();
        value = application.getName();
        ((TextView) findViewById(R.id.center_titile)).setText("法律法规");
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);

        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header is 80 dp tall, converted to pixels so it scales with screen density.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);

        // The footer is taken from iRecyclerView rather than created here, and kept so its status
        // can be switched between GONE, LOADING and THE_END.
        loadMoreFooterView = ((LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView());

        //设置adapter
        mAdapter = new FalvfaguiAdapter();
        iRecyclerView.setIAdapter(mAdapter);


        //设置事件
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);

        // The first page is requested only after the adapter and listeners are attached, because
        // the reply handler writes into mAdapter.
        initData();
    }


    @Override
    public void onClick(View v) {
        // Only the view with id back is handled; it closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Hiding the footer clears any LOADING or THE_END state left from earlier paging.
        // Resetting loadType and fromId makes the request a first page whose reply replaces the
        // list.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        loadType = "0";
        fromId = "";
        initData();



    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // More is requested only while at least 15 items are held. Otherwise the footer shows the end.
        if (loadMoreFooterView.canLoadMore() &&  mAdapter.getItemCount() >=  15) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

            // Set before initData so the request carries Loadtype "1" and its reply is appended.
            loadType = "1";
             /*获取最后一个item的数据*/
            if (mAdapter.mImages != null && mAdapter.mImages.size() > 0) {
                // Example: with 15 items held, mImages[14].getRid() is sent as fromId for the next
                // page.
                fromId = mAdapter.mImages.get(mAdapter.mImages.size() - 1).getRid();
                initData();
            }
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }


    /**
     * Sends one page request. The loadType at send time decides whether this reply replaces or
     * appends.
     */
    private void initData() {
        // Copied to a final local so that the anonymous Handler handles the reply by the type in
        // force when the request was sent. A later onRefresh or onLoadMore can change the field
        // while the reply is still pending.
        final String requestType = loadType;

        Map<String, String> requestParams = new HashMap();
        requestParams.put("uid", sharePrefrenceUtil.getUid());
        requestParams.put("fromId", fromId);
        requestParams.put("Loadtype", loadType);
        // A page size of 15 matches the 15-item threshold in onLoadMore, so paging continues only
        // after at least one full page is held.
        requestParams.put("count", "15");
        requestParams.put("city", "suozhou");
        // new Handler() binds to the calling thread's Looper, so handleMessage runs on the thread
        // that called initData.
        RequestManage.getInstance(getApplicationContext()).falvfaGui(requestParams, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 0 with a List payload is applied. Any other reply leaves the list
                // as it is and ends the refresh indicator or the footer loading state.
                if (msg.what != 0 || !(msg.obj instanceof List)) {
                    if ("0".equals(requestType)) {
                        iRecyclerView.setRefreshing(false);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                if (msg.what == 0) {
                    if (msg.obj != null) {
                        if (msg.obj instanceof List) {
                            if ("0".equals(requestType)) {
                                // On a successful refresh, setList clears and refills the list at
                                // once. The refresh indicator is stopped 2000 ms later on the main
                                // looper.
                                mAdapter.setList((List<FvfaguiModel>) msg.obj);
                                mAdapter.notifyDataSetChanged();
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        iRecyclerView.setRefreshing(false);
                                    }
                                }, 2000);

                            } else {
                                // On a successful load-more, the page is appended 2000 ms later on
                                // the main looper. A page with no items sets the footer to THE_END
                                // instead of appending.
                                final List<FvfaguiModel> models = (List<FvfaguiModel>) msg.obj;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (models != null && models.size() > 0) {
                                            mAdapter.append(models);
                                            mAdapter.notifyDataSetChanged();
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                        } else {
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                        }
                                    }
                                }, 2000);


                            }
                        }
                    }
                }

                super.handleMessage(msg);
            }
        });
    }


    /**
     * The class is non-static so that row taps can use the activity's iRecyclerView, value and
     * startActivity. onLoadMore reads mImages directly to get the last rid.
     */
    protected class FalvfaguiAdapter extends RecyclerView.Adapter<IViewHolder> {

        public List<FvfaguiModel> mImages;
        private OnItemClickListener<FvfaguiModel> mOnItemClickListener;


        View.OnClickListener clickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Positions from iRecyclerView run 2 ahead of the mImages index. For example, a
                // tap reported as position 2 opens mImages[0].
                int position = iRecyclerView.getChildAdapterPosition(v);
                Bundle b = new Bundle();
                // The web page address is built from the tapped row's rid and the value field. The
                // row's regName becomes the title extra passed to WebActivity.
                b.putString("url","https://service.example/open/ylregulation.htm?rid="+ mImages.get(position -2).getRid()+"&city="+value);
                b.putString("title",mImages.get(position-2).getRegName());
                Intent i2 = new Intent(FalvfaguiActivity.this, WebActivity.class);
                i2.putExtras(b);
                startActivity(i2);

            }

        };

        {
            // The instance initializer ensures the list exists before any setList or append, so
            // getItemCount returns 0 rather than failing.
            mImages = new ArrayList<>();
        }


        public void setOnItemClickListener(OnItemClickListener<FvfaguiModel> listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Clears the list, then delegates to append. Because append then starts at position 0, it
         * always takes the notifyDataSetChanged branch here.
         */
        public void setList(List<FvfaguiModel> images) {
            mImages.clear();
            append(images);
        }

        /**
         * images must not be null, because its size is read first. A range insert is used only
         * when items were already held and new ones arrived. For example, 15 held plus 15 new
         * gives notifyItemRangeInserted(15, 15); a first fill or an empty page falls back to
         * notifyDataSetChanged.
         */
        public void append(List<FvfaguiModel> images) {
            int positionStart = mImages.size();

            int itemCount = images.size();

            mImages.addAll(images);

            if (positionStart > 0 && itemCount > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }

        public void clear() {
            mImages.clear();
            notifyDataSetChanged();
        }

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_falvfagui, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(IViewHolder iholder, int position) {

            ViewHolder holder = (ViewHolder) iholder;
            // Only the title is bound; position here is the plain list index, with no offset.
            holder.titleTV.setText(mImages.get(position).getRegName());
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ViewHolder extends IViewHolder {
            TextView titleTV,  dateTV, descpTV;
            View layout;
            public ViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView) itemView.findViewById(R.id.textview);
                layout = itemView.findViewById(R.id.root_layout);
                // Each row's root_layout gets the shared clickListener, which maps the view back
                // to its row.
                layout.setOnClickListener(clickListener);
            }
        }
    }
}
