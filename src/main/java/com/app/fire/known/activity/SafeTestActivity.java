/*
 * Shows a paged list of entries from RequestManage.safeTest in an IRecyclerView with a
 * pull-to-refresh header and a load-more footer. pageNumber is the shared cursor: onRefresh resets
 * it to 1, onLoadMore increments it, and initData sends it with uid, city and pageSize. The
 * response handler reads it again to decide between replacing the list (page 1) and appending.
 * Rows show a title and tester count, with a thumbnail loaded from imageRootPath plus the row's
 * thumb when one exists; tapping a row opens DetailActivity for that entry.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.model.SafeTestModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeTestActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 1-based page index sent to the server; it is also read when a response arrives, so it
     * decides replace versus append.
     */
    private int pageNumber = 1;
    /**
     * Rows requested per page, and also the threshold onLoadMore compares the adapter size
     * against.
     */
    private int pageSize = 15;
    private IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private FalvfaguiAdapter mAdapter;
    /**
     * Empty until the first response sets it; thumbnail URLs are this prefix plus each row's
     * thumb.
     */
    private String imageRootPath = "";
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_safetest;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        ((TextView)findViewById(R.id.center_titile)).setText("安全测试");
        iRecyclerView = (IRecyclerView)findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        // Header height is 80 dp converted to pixels for this screen's density.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // The footer is kept so refresh and load-more can switch its status among GONE, LOADING
        // and THE_END.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        mAdapter = new FalvfaguiAdapter();
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response handler replace the rows instead of appending them.
        pageNumber = 1;
        // Hides the footer, including a THE_END state left by an earlier load-more.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        initData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Loading more only goes ahead once the adapter holds at least pageSize rows. With 15 per
        // page, a list of fewer than 15 rows is marked as the end.
        if (!loadMoreFooterView.canLoadMore()|| mAdapter.getItemCount() < pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        // The footer shows LOADING until the delayed handler sets GONE or THE_END.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        if(mAdapter.mImages==null || mAdapter.mImages.size()<=0) {
            return ;
        }
        // The page index advances before the request, so with 15 rows held the next call asks for
        // page 2.
        pageNumber ++;
        initData();
    }

    /**
     * Every value is sent as a string; the Handler binds to the looper of the thread that calls
     * initData.
     */
    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("pageNumber", pageNumber+"");
        map.put("pageSize", pageSize+"");
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(getApplicationContext()).safeTest(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only a message with what 0 carrying a SafeTestModel is handled; any other
                // message changes nothing.
                if(msg.what==0 && msg.obj!=null && msg.obj instanceof SafeTestModel){
                    final SafeTestModel models =  (SafeTestModel)msg.obj;
                    final List<SafeTestModel.PageBean.ListBean> videoList = models.getPage().getList();
                    // Each response overwrites the thumbnail prefix used by onBindViewHolder.
                    SafeTestActivity.this.imageRootPath = models.getImgpath();
                    if (pageNumber == 1) {
                        // A null page list becomes an empty one, so setList clears the rows
                        // instead of failing on size().
                        mAdapter.setList(videoList != null ? videoList : new ArrayList<SafeTestModel.PageBean.ListBean>());
                        mAdapter.notifyDataSetChanged();
                        // The refresh header is closed 2000 ms after the new rows are shown.
                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iRecyclerView.setRefreshing(false);
                            }
                        }, (long) 2000);

                    } else {
                        // Later pages wait 2000 ms, then append a non-empty result and hide the
                        // footer, or mark THE_END when the page came back null or empty.
                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (models != null && videoList != null && videoList.size() > 0) {
                                    mAdapter.append(videoList);
                                    mAdapter.notifyDataSetChanged();
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                } else {
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                }
                            }
                        }, 2000);
                    }
                }
                super.handleMessage(msg);
            }
        });
    }

    protected class FalvfaguiAdapter extends RecyclerView.Adapter<IViewHolder> {

        private OnItemClickListener<SafeTestModel.PageBean.ListBean> mOnItemClickListener;

        /**
         * One listener instance serves every row; it finds which row was tapped from the
         * recycler's child position.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = iRecyclerView.getChildAdapterPosition(v);

                // the recycler's positions include its two header rows
                Intent intent = new Intent(SafeTestActivity.this,DetailActivity.class);
                // Position 2 maps to mImages index 0, so the first data row opens with the first
                // entry's eid and ename.
                intent.putExtra("eid",mImages.get(position-2).getEid());
                intent.putExtra("title",mImages.get(position-2).getEname());
                // type 2 and collectFrom "4" are fixed for every entry opened from this list.
                intent.putExtra("type",2);
                intent.putExtra("collectFrom", "4");
                startActivity(intent);

            }
        };


        public void setOnItemClickListener(OnItemClickListener<SafeTestModel.PageBean.ListBean> l) {
            mOnItemClickListener = l;
        }


        /**
         * Backing list for all rows: setList replaces it, append grows it, and onBindViewHolder
         * and the click listener read it by position.
         */
        public List<SafeTestModel.PageBean.ListBean> mImages = new ArrayList<>();


        public void setList(List<SafeTestModel.PageBean.ListBean> images) {

            // Clearing first makes append see a start of 0 and fall back to a full refresh.
            mImages.clear();
            append(images);
        }

        public void append(List<SafeTestModel.PageBean.ListBean> images) {
            int positionStart = mImages.size();
            int itemCount = images.size();
            mImages.addAll(images);
            // The range insert is used only when rows already existed and new ones arrived; for
            // example, 15 held plus 15 new gives notifyItemRangeInserted(15, 15). An empty list
            // before or an empty batch triggers notifyDataSetChanged.
            if (positionStart>0 && itemCount>0 ) {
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
            // Inflated against parent without attaching, so the row gets the parent's layout
            // params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_safetest, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {
            SafeTestModel.PageBean.ListBean bean = mImages.get(position);
            ViewHolder vh = (ViewHolder) holder;
            vh.titleTV.setText(bean.getEname());
            vh.titleTV2.setText(bean.getEname());
            // A row with no thumb shows the text-only layout; otherwise the image layout is shown
            // and the text one hidden.
            if(TextUtils.isEmpty(bean.getThumb())) {
                vh.imgLayout.setVisibility(View.GONE);
                vh.textLayout.setVisibility(View.VISIBLE);
            }else {
                vh.imgLayout.setVisibility(View.VISIBLE);
                vh.textLayout.setVisibility(View.GONE);
                // Every row with a thumb requests its own thumbnail.
                ImageLoader.getInstance().displayImage(imageRootPath + bean.getThumb(), vh.imageview, MainApplication.options(R.drawable.moren2_1));
            }
            // Both branches hide the two number images, so whatever the position they end up GONE.
            if(position>2){
                vh.numberImg.setVisibility(View.GONE);
                vh.numberImg2.setVisibility(View.GONE);
            }else{
                vh.numberImg.setVisibility(View.GONE);
                vh.numberImg2.setVisibility(View.GONE);
            }
            // The tester count goes into both layouts so whichever one is visible shows it.
            vh.numberTV.setText(bean.getExaminees() + " 人测试过");
            vh.numberTV2.setText(bean.getExaminees() + " 人测试过");
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ViewHolder extends IViewHolder {
            TextView titleTV;
            TextView titleTV2;
            TextView dateTV;
            TextView numberTV;
            TextView numberTV2;
            ImageView numberImg;
            ImageView numberImg2;
            ImageView imageview;
            View layout;
            View imgLayout;
            View textLayout;
            public ViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView) itemView.findViewById(R.id.textview);
                titleTV2 = (TextView) itemView.findViewById(R.id.textview2);
                numberTV= (TextView) itemView.findViewById(R.id.number_test);
                numberTV2= (TextView) itemView.findViewById(R.id.textview3);
                numberImg = (ImageView) itemView.findViewById(R.id.number_img);
                numberImg2 = (ImageView) itemView.findViewById(R.id.number_img2);
                imageview = (ImageView) itemView.findViewById(R.id.imageview_safe);
                layout = itemView.findViewById(R.id.root_layout);
                imgLayout = itemView.findViewById(R.id.layout_one);
                textLayout = itemView.findViewById(R.id.layout_two);
                // Each row's root layout gets the shared click listener, attached once per holder.
                layout.setOnClickListener(clickListener);
            }
        }
    }
}
