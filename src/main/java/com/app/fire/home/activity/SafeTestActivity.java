/*
 * Shows a paged list of safety tests loaded from the server, with pull-to-refresh and load-more.
 * initView sets up the IRecyclerView with a refresh header, the adapter and both listeners, then
 * loads page 1. onRefresh resets pageNumber to 1 and onLoadMore raises it; both then call
 * initData, whose reply handler replaces the list for page 1 and appends later pages. pageNumber
 * decides between replacing and appending, and imageRootPath, taken from each reply, is the prefix
 * the adapter puts before thumbnail paths. Tapping a row opens DetailActivity for that test.
 */
package com.app.fire.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
     * Supplies the uid and city sent with every request, so it must exist before initData runs.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    private IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private FalvfaguiAdapter mAdapter;
    /**
     * 1-based page sent to the server; the reply handler replaces the list when it is 1 and
     * appends otherwise.
     */
    private int pageNumber = 1;
    /**
     * Rows per page; onLoadMore compares against the same count as the literal 15.
     */
    private int pageSize = 15;
    /**
     * Set from the imgpath of the latest reply and joined to each row's thumb; empty until the
     * first reply arrives.
     */
    private String imageRootPath = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_safetest;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        TextView centerTV = (TextView) findViewById(R.id.center_titile);
        centerTV.setText("安全测试");

        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header is 80dp tall, converted to pixels for the layout params.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // Kept in a field so onLoadMore and the reply handler can read and set the footer status.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        mAdapter = new FalvfaguiAdapter();
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // Loads page 1 as soon as the screen opens, before any pull.
        initData();

    }

    @Override
    public void onRefresh() {
        // Hides the footer so an earlier THE_END or LOADING state does not stay visible while page
        // 1 reloads.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Reset before initData so the reply replaces the list instead of appending to it.
        pageNumber = 1;
        initData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Paging stops when the footer refuses more or the list holds fewer than 15 rows (less than
        // one page at pageSize 15).
        if (!loadMoreFooterView.canLoadMore() || mAdapter.getItemCount() < 15) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // pageNumber is only raised when a request follows, so it always names the last page
            // requested.
            if (mAdapter.mImages != null && mAdapter.mImages.size() > 0) {
                pageNumber++;
                initData();
            }
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Request parameters are read at call time, so the pageNumber set by onRefresh or
        // onLoadMore is the one sent.
        Map<String, String> map = new HashMap<>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        map.put("city", sharePrefrenceUtil.getCity());
        // new Handler() binds to the Looper of the calling thread, and handleMessage runs there;
        // initData is called from initView, onRefresh and onLoadMore.
        RequestManage.getInstance(getApplicationContext()).safeTest(map, new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // Only a what of 0 carrying a SafeTestModel is handled; any other message leaves
                // the list, refresh header and footer as they are.
                if (msg.what == 0 && msg.obj != null && msg.obj instanceof SafeTestModel) {
                    final SafeTestModel models = (SafeTestModel) msg.obj;
                    final List<SafeTestModel.PageBean.ListBean> videoList = models.getPage().getList();
                    // Updated before any binding, so the new rows build thumbnail URLs from this
                    // reply's root path.
                    imageRootPath = models.getImgpath();
                    if (pageNumber == 1) {
                        // A null list becomes an empty one, because setList calls size() on it.
                        mAdapter.setList(videoList != null ? videoList : new ArrayList<SafeTestModel.PageBean.ListBean>());
                        mAdapter.notifyDataSetChanged();
                        // The refresh spinner is stopped 2000 ms after the new first page is
                        // shown.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {

                                                iRecyclerView.setRefreshing(false);
                                            }
                                        },
                                        2000);
                    } else {
                        // Later pages are appended after a 2000 ms delay, and the footer stays
                        // LOADING until then.
                        new Handler(getMainLooper())
                                .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty or null page sets the footer to THE_END.
                                                // A non-empty page is appended and the footer is
                                                // hidden again.
                                                if (models != null && videoList != null && videoList.size() > 0) {
                                                    mAdapter.append(videoList);
                                                    mAdapter.notifyDataSetChanged();
                                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

                                                } else {
                                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                                }
                                            }
                                        },
                                        2000);
                    }

                }
                super.handleMessage(msg);
            }
        });
    }


    /**
     * Keeps the rows in mImages, which is public so onLoadMore can check whether any rows are
     * loaded.
     */
    protected class FalvfaguiAdapter extends RecyclerView.Adapter<IViewHolder> {

        // 数据集
        public List<SafeTestModel.PageBean.ListBean> mImages = new ArrayList<>();
        private OnItemClickListener<SafeTestModel.PageBean.ListBean> mOnItemClickListener;
        /**
         * Rank badges for the first three rows; position indexes this array directly.
         */
        private int[] drawables = new int[]{R.drawable.num01, R.drawable.num02, R.drawable.num03};

        public FalvfaguiAdapter() {
        }

        /**
         * 设置 item 监听器
         */
        public void setOnItemClickListener(OnItemClickListener<SafeTestModel.PageBean.ListBean> listener) {
            mOnItemClickListener = listener;
        }

        /**
         * Clearing first makes append see positionStart 0, so it calls a full
         * notifyDataSetChanged.
         */
        public void setList(List<SafeTestModel.PageBean.ListBean> images) {
            mImages.clear();
            append(images);
        }

        /**
         * For example, 15 rows plus a page of 10 gives notifyItemRangeInserted(15, 10). An empty
         * list, or an empty page, gives a full refresh instead.
         */
        public void append(List<SafeTestModel.PageBean.ListBean> images) {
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

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_safetest, parent, false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(IViewHolder holder, final int position) {

            // Rows are bound straight from mImages by adapter position.
            final SafeTestModel.PageBean.ListBean bean = mImages.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.titleTV.setText(bean.getEname());
            // A row with no thumb uses the text layout with badge numberImg2. A row with a thumb
            // uses the image layout with badge numberImg.
            if(TextUtils.isEmpty(bean.getThumb())){
                viewHolder.imgLayout.setVisibility(View.GONE);
                viewHolder.textLayout.setVisibility(View.VISIBLE);
                // The bounds check keeps positions 3 and up from indexing past the three
                // drawables.
                if (position < drawables.length) {
                    viewHolder.numberImg2.setImageResource(drawables[position]);
                }
            }else {
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
                viewHolder.textLayout.setVisibility(View.GONE);
                if (position < drawables.length) {
                    viewHolder.numberImg.setImageResource(drawables[position]);
                }
                // The thumbnail URL is imageRootPath followed by the row's thumb, with moren2_1
                // passed through the display options.
                ImageLoader.getInstance().displayImage(imageRootPath+bean.getThumb(),viewHolder.imageview,MainApplication.options(R.drawable.moren2_1));
            }
            // Holders are reused, so badges are hidden for rows after the third and shown again
            // for rows 0 to 2.
            if(position>2){
                viewHolder.numberImg.setVisibility(View.GONE);
                viewHolder.numberImg2.setVisibility(View.GONE);
            }else {
                viewHolder.numberImg.setVisibility(View.VISIBLE);
                viewHolder.numberImg2.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).numberTV.setText(bean.getExaminees() + " 人测试过");
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ViewHolder extends IViewHolder {
            TextView titleTV;
            ImageView imageview;
            TextView numberTV;
            TextView dateTV;
            View layout;
            View imgLayout;
            View textLayout;
            ImageView numberImg;
            ImageView numberImg2;

            public ViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView) itemView.findViewById(R.id.textview);
                numberTV = (TextView) itemView.findViewById(R.id.number_test);
                numberImg = (ImageView) itemView.findViewById(R.id.number_img);
                numberImg2 = (ImageView) itemView.findViewById(R.id.number_img2);
                imageview = (ImageView) itemView.findViewById(R.id.imageview_safe);
                layout = itemView.findViewById(R.id.root_layout);
                imgLayout = itemView.findViewById(R.id.layout_one);
                textLayout = itemView.findViewById(R.id.layout_two);
                // A single shared listener serves every row and finds the clicked row from the
                // view itself.
                layout.setOnClickListener(clickListener);
            }
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = iRecyclerView.getChildAdapterPosition(v);
                Intent intent = new Intent(SafeTestActivity.this, DetailActivity.class);
                // The position from the RecyclerView is lowered by 2 before it indexes mImages,
                // for both eid and title.
                intent.putExtra("eid",mImages.get(position - 2).getEid());
                intent.putExtra("title",mImages.get(position - 2).getEname());
                // type 2 and collectFrom "4" are constant extras sent for every row opened from
                // this screen.
                intent.putExtra("type",2);
                intent.putExtra("collectFrom","4");
                startActivity(intent);
            }
        };
    }
}
