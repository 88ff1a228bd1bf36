/*
 * Shows a pull-to-refresh, load-more list of articles of type escape, under a header that plays
 * the first video from the latest refresh. initView builds the refresh header, the video header
 * and the adapter, then sends the first request. onRefresh and onLoadMore set loadType, and
 * onLoadMore also sets fromId, before calling initData again. Each reply sets imageRootPath, the
 * prefix for the video, its thumbnail and every article image. A refresh reply replaces the
 * articles and a load-more reply appends to them; the refresh indicator or the footer is settled
 * two seconds later.
 */
package com.app.fire.known.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.DisplayUtil;
import com.app.fire.known.activity.VideoListActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.model.XFSchoolModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jcvideoplayer_lib.JCVideoPlayer;
import jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 自救
 */
public class TaoshengFragment extends BaseFragment implements View.OnClickListener,OnRefreshListener, OnLoadMoreListener {

    private FanghuoAdapter mAdapter;
    private String cityName;
    private View headerView;
    private IRecyclerView iRecyclerView;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private LoadMoreFooterView loadMoreFooterView;
    private String loadType = "0"; // 加载类型 0 刷新 1加载
    /**
     * Aid of the last article held, set by onLoadMore. It starts empty and is sent with every
     * request, refreshes included.
     */
    private String fromId = "";
    /**
     * Set from each reply's image path and put in front of video keys and thumbnail names. Rows
     * bound before the first reply use its initial value.
     */
    private String imageRootPath = "";
    private JCVideoPlayerStandard jcVideoPlayer;
    private ImageView imageView;
    /**
     * Lets only the first initData show the loading dialog; later refreshes and load-mores rely on
     * the header and footer indicators.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        cityName = ((MainApplication)getActivity().getApplication()).getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        iRecyclerView = (IRecyclerView)findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(context);
        // The refresh header is 80 dp tall, converted to pixels for the screen density.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // Inflated against the header container for its layout params but not attached;
        // addHeaderView adds it below.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_video, iRecyclerView.getHeaderContainer(), false);
        imageView = (ImageView)headerView.findViewById(R.id.video_img);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        iRecyclerView.addHeaderView(headerView);

        // The footer belongs to IRecyclerView. Its status feeds canLoadMore in onLoadMore, and
        // this fragment sets it to LOADING, GONE or THE_END.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        mAdapter = new FanghuoAdapter();
        // The adapter starts empty; rows appear once the first reply calls setList.
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_neiwu_taosheng;
    }

    /**
     * Requests up to 15 items. The reply branch depends on loadType as it was when the request
     * was sent.
     */
    private void initData() {

        if(isFirst){
            isFirst = false;
            showLoading();
        }
        Map<String,String> map = new HashMap<>();
        map.put("uid",sharePrefrenceUtil.getUid());
        map.put("fromId",fromId);
        final String requestType = loadType;
        map.put("Loadtype",loadType); //加载类型 0 刷新 1加载
        map.put("type","escape");
        map.put("count", KnownFragment.PAGESIZE + "");
        map.put("city",sharePrefrenceUtil.getCity());
        // The handler runs on the looper of the thread that calls initData and it updates views,
        // so calls must come from the main thread.
        RequestManage.getInstance(context.getApplicationContext()).xiaofangSchool(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0 && msg.obj != null) {
                    if (msg.obj instanceof XFSchoolModel) {
                        final XFSchoolModel models = (XFSchoolModel)msg.obj;
                        final List<XFSchoolModel.VideoListBean> videoList = models.getVideoList();
                        imageRootPath = models.getImgpath();
                        // A refresh reply rebuilds the header. With at least one video, the first
                        // video's title, player source and thumbnail are shown; with none, the
                        // header is hidden.
                        if("0".equals(requestType)){
                            if(videoList.size() > 0){
                                headerView.setVisibility(View.VISIBLE);
                                ((TextView)headerView.findViewById(R.id.title_tv)).setText(videoList.get(0).getTitle());
                                headerView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, VideoListActivity.class);
                                        intent.putExtra("EXTRA_VIDEO_TYPE","escape");
                                        startActivity(intent);
                                    }
                                });
                                jcVideoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.videoplayer);
                                // The player source is imageRootPath followed by the first video's
                                // key, with an empty title.
                                jcVideoPlayer.setUp(imageRootPath + videoList.get(0).getMpsKey()
                                        ,"");
                                // The thumbnail is the same URL with a frame query appended, sized
                                // to the screen width and to 200 dp converted to pixels.
                                jcVideoPlayer.setThumbImageView(imageRootPath + videoList.get(0).getMpsKey()+"?vframe/jpg/offset/2/w/"+ MainApplication.screenW+"/h/"+ DisplayUtil.dip2px(getActivity(),200)
                                        ,ImageLoader.getInstance(), MainApplication.options(R.drawable.moren2_1));

                            }else{
                                headerView.setVisibility(View.GONE);
                            }
                            // Replaces all articles, so a refresh drops anything added by earlier
                            // load-mores.
                            mAdapter.setList(models.getArticleList());
                            mAdapter.notifyDataSetChanged();
                            // The spinner is stopped on the main looper two seconds after the list
                            // is updated, not at once.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iRecyclerView.setRefreshing(false);
                                }
                            }, 2000);
                        }else {
                            // The append is delayed two seconds on the main looper. A non-empty
                            // article list is added and the footer hidden; an empty or missing
                            // list sets the footer to THE_END.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(models != null && models.getArticleList()!=null && models.getArticleList().size() > 0){
                                        mAdapter.append(models.getArticleList());
                                        mAdapter.notifyDataSetChanged();
                                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                    }else{
                                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                }
                            }, 2000);
                        }
                    }

                }
                // A failed reply or a non-zero code ends the refresh indicator or the footer
                // loading state.
                if(msg.what != 0 || !(msg.obj instanceof XFSchoolModel)){
                    if("0".equals(requestType)){
                        iRecyclerView.setRefreshing(false);
                    }else{
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // Runs on every reply, success or not; only the first request showed the dialog.
                dismissLoading();
                super.handleMessage(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textview:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With loadType "0", the next reply replaces the list and rebuilds the header. The footer
        // is hidden and all videos are released first, so the header player can be set up again.
        loadType = "0";
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        JCVideoPlayer.releaseAllVideos();
        initData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        // Loading more is tried only while the footer allows it and at least 15 articles are
        // held. Otherwise the footer shows the end; a first page of fewer than 15 articles
        // shows the end at once.
        if(loadMoreFooterView.canLoadMore() &&
                mAdapter.getItemCount() >= KnownFragment.PAGESIZE){
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadType = "1";
            // fromId becomes the aid of the last article held; with 15 articles, that is the aid
            // at index 14.
            if(mAdapter.mImages != null && mAdapter.mImages.size() > 0){
                fromId = mAdapter.mImages.get(mAdapter.mImages.size()-1).getAid();
                initData();
            }
        }else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    protected class FanghuoAdapter extends RecyclerView.Adapter<IViewHolder>{
        private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
        /**
         * One listener is shared by every row and attached in ViewHolder.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // offset by the refresh header and the video header
                int position = iRecyclerView.getChildAdapterPosition(v) - 2;
                // For example, the first article sits at position 2 and opens mImages index 0. The
                // index is worked out when the click happens, not stored at bind time, so it stays
                // right after appends.
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("aid",mImages.get(position).getAid());
                intent.putExtra("collectFrom", "4");
                TaoshengFragment.this.startActivity(intent);
            }
        };

        public FanghuoAdapter() {
        }

        public void setOnItemClickListener(OnItemClickListener<XFSchoolModel.ArticleListBean> listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Articles held by the adapter; onLoadMore reads its last aid for fromId and the click
         * listener indexes into it.
         */
        private List<XFSchoolModel.ArticleListBean> mImages = new ArrayList<>();

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_item_fanghuo, null, false);
            final ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Clears and then refills, so append sees an empty list and falls back to a full
         * notifyDataSetChanged.
         */
        public void setList(List<XFSchoolModel.ArticleListBean> images) {
            mImages.clear();
            append(images);
        }

        /**
         * Adds after the current items. When items were already held and some are added, only the
         * new range is announced: 15 held plus 15 new inserts from position 15 with a count of 15.
         * A first fill or an empty batch triggers a full refresh instead. A null list throws at
         * images.size().
         */
        public void append(List<XFSchoolModel.ArticleListBean> images) {
            int positionStart = this.mImages.size();
            int itemCount = images.size();
            this.mImages.addAll(images);
            if(positionStart > 0 && itemCount > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                this.notifyDataSetChanged();
            }

        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder)holder;
            // The date and time views both show the publish time as received.
            viewHolder.dateTV.setText(mImages.get(position).getPublishTime());
            viewHolder.timeTV.setText(mImages.get(position).getPublishTime());
            viewHolder.titleTV.setText(mImages.get(position).getArticleTitle());
            viewHolder.descpTV.setText(mImages.get(position).getContent());
            // The image URL is imageRootPath plus the article's thumb, using the moren2_1 image
            // options.
            ImageLoader.getInstance().displayImage(imageRootPath + mImages.get(position).getThumb(), viewHolder.imageView,
                    MainApplication.options(R.drawable.moren2_1));
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        public class ViewHolder extends IViewHolder {
            TextView titleTV,descpTV,dateTV,timeTV;
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView)itemView.findViewById(R.id.title_tv);
                descpTV = (TextView)itemView.findViewById(R.id.content_tv);
                dateTV = (TextView)itemView.findViewById(R.id.date_tv);
                timeTV = (TextView)itemView.findViewById(R.id.time_tv);
                imageView = (ImageView)itemView.findViewById(R.id.left_icon);
                // The shared clickListener is attached to root_layout once per holder.
                itemView.findViewById(R.id.root_layout).setOnClickListener(clickListener);
            }
        }
    }
}
