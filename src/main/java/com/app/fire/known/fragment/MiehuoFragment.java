/*
 * Shows a pull-to-refresh, paged list of articles with an optional featured video above it, both
 * filled from the server's "outfire" feed. initView wires the list, its refresh header, a header
 * view and the adapter, then sends the first request. onRefresh and onLoadMore set loadType and
 * fromId and call initData again. The Handler reply either fills the header and replaces the
 * articles (first page) or appends a page after a two-second delay. imageRootPath from each reply
 * prefixes every video, thumbnail and article image URL built here.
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

public class MiehuoFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private View                 headerView;
    private IRecyclerView        iRecyclerView;
    private LoadMoreFooterView   loadMoreFooterView;
    private FanghuoAdapter       mAdapter;
    private JCVideoPlayerStandard jcVideoPlayer;
    /**
     * loadType "0" requests the first page and "1" the page after fromId, which onLoadMore sets to
     * the aid of the last loaded article.
     */
    private String               loadType  = "0", fromId = "";
    /**
     * Root URL taken from the latest reply; it stays empty until the first reply arrives.
     */
    private String               imageRootPath = "";
    private ImageView            imageView;
    /**
     * Makes the full-screen loading indicator show only for the first request; later requests rely
     * on the list's refresh header and load-more footer.
     */
    private boolean              isFirst = true;

    private String cityName;

    private SharePrefrenceUtil        sharePrefrenceUtil;
    @Override
    protected void initView() {
         cityName = ((MainApplication) getActivity().getApplication()).getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(context);
        // The refresh header is 80dp tall, converted to pixels for the current screen density.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // Inflated against the header container for its layout params but not attached here;
        // addHeaderView below adds it to the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_video, iRecyclerView.getHeaderContainer(), false);
        imageView = (ImageView) headerView.findViewById(R.id.video_img);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iRecyclerView.addHeaderView(headerView);
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();

        mAdapter = new FanghuoAdapter();
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        initData();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_neiwu_miehuo;
    }
    /**
     * Builds the request from the current loadType and fromId, so callers must set both before
     * calling.
     */
    private void initData(){
        if(isFirst){
            isFirst = false;
            showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid",sharePrefrenceUtil.getUid());
        map.put("fromId", fromId);
        // Copied so the reply is handled for the kind of request that was sent, even if onRefresh
        // or onLoadMore changes loadType before it arrives.
        final String requestType = loadType;
        map.put("Loadtype", loadType);
        map.put("type", "outfire");
        map.put("count", KnownFragment.PAGESIZE + "");
        map.put("city", sharePrefrenceUtil.getCity());
        // A Handler built without a Looper binds to the looper of the thread calling initData, so
        // handleMessage runs on that thread.
        RequestManage.getInstance(context.getApplicationContext()).xiaofangSchool(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (msg.obj != null) {
                        if(msg.obj instanceof XFSchoolModel){
                            XFSchoolModel model = (XFSchoolModel) msg.obj;
                            List<XFSchoolModel.VideoListBean> videoList = model.getVideoList();
                            imageRootPath = model.getImgpath();
                            // First-page reply: the first video fills the header and the article
                            // list is replaced; otherwise the reply is treated as a further page.
                            if("0".equals(requestType)) {
                                if (videoList.size() > 0) {
                                    headerView.setVisibility(View.VISIBLE);
                                    ((TextView) headerView.findViewById(R.id.title_tv)).setText(videoList.get(0).getTitle());
                                    headerView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳转到 灭火学校列表
                                            Intent intent = new Intent(context, VideoListActivity.class);
                                            intent.putExtra("EXTRA_VIDEO_TYPE", "outfire");
                                            startActivity(intent);
                                        }
                                    });
                                    jcVideoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.videoplayer);
                                    // The playable URL is the root path plus the video's key, e.g.
                                    // root "R/" and key "k1" give "R/k1".
                                    jcVideoPlayer.setUp(imageRootPath + videoList.get(0).getMpsKey(), "");
                                    // The thumbnail URL adds a frame query sized to the header.
                                    // For example, screenW 1080 and 200dp at density 3 give
                                    // ".../k1?vframe/jpg/offset/2/w/1080/h/600".
                                    jcVideoPlayer.setThumbImageView(imageRootPath + videoList.get(0).getMpsKey() + "?vframe/jpg/offset/2/w/" + MainApplication.screenW + "/h/" + DisplayUtil.dip2px(getActivity(), 200), ImageLoader.getInstance(), MainApplication.options(R.drawable.moren2_1));
                                } else {
                                    headerView.setVisibility(View.GONE);
                                }
                                // setList clears the old articles first, so a refresh never mixes
                                // pages.
                                mAdapter.setList(model.getArticleList());
                                mAdapter.notifyDataSetChanged();
                                // The refresh spinner stays visible for two seconds after the new
                                // data is shown.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        iRecyclerView.setRefreshing(false);
                                    }
                                }, 2000);
                            }else{
                                // The next page is appended after a two-second delay, so the
                                // footer's LOADING state stays visible meanwhile.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(model != null && model.getArticleList() != null && model.getArticleList().size() > 0) {
                                            mAdapter.append(model.getArticleList());
                                            mAdapter.notifyDataSetChanged();
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                        }else{
                                            // A reply with no articles marks the end of the list,
                                            // so the footer stops offering more.
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                        }
                                    }
                                }, 2000);
                            }
                        }
                    }
                }
                // A failed reply or a non-zero code ends the refresh indicator or the footer
                // loading state.
                if (msg.what != 0 || !(msg.obj instanceof XFSchoolModel)) {
                    if ("0".equals(requestType)) {
                        iRecyclerView.setRefreshing(false);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // Runs for every reply, success or failure, so the first-load indicator is always
                // dismissed.
                dismissLoading();
                super.handleMessage(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview:

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears any footer state left by earlier paging before the list is reloaded.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Stops the header video before its player is set up again with the new first video.
        JCVideoPlayer.releaseAllVideos();
        // a refresh always reloads the first page
        loadType = "0";
        initData();
    }
    @Override
    public void onLoadMore(View loadMoreView) {
        // A page holds at most 15 articles (the "count" sent in initData), so paging continues
        // only once the list holds at least one full page. If the first load returned fewer than
        // 15, the footer shows THE_END at once.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() >= KnownFragment.PAGESIZE) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadType = "1";
            if (mAdapter.mImages != null && mAdapter.mImages.size() > 0) {
                // The next page starts after the last article shown. If the last article has aid
                // "88", the request sends fromId "88" with Loadtype "1".
                fromId = mAdapter.mImages.get(mAdapter.mImages.size() - 1).getAid();
                initData();
            }
        }else{
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Holds the article rows below the header. mImages is the only data store, and the row click
     * listener reads it by position.
     */
    protected class FanghuoAdapter extends RecyclerView.Adapter<IViewHolder> {

        public class ViewHolder extends IViewHolder {

            TextView  titleTV;
            TextView  descpTV;
            TextView  dateTV;
            TextView  timeTV;
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                titleTV = (TextView) itemView.findViewById(R.id.title_tv);
                descpTV = (TextView) itemView.findViewById(R.id.content_tv);
                dateTV = (TextView) itemView.findViewById(R.id.date_tv);
                timeTV = (TextView) itemView.findViewById(R.id.time_tv);
                imageView = (ImageView) itemView.findViewById(R.id.left_icon);
                // Every row shares one listener, which works out the clicked article from the
                // row's position.
                itemView.findViewById(R.id.root_layout).setOnClickListener(clickListener);
            }
        }

        private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IRecyclerView places its refresh header and header container ahead of the
                // articles, so adapter position 2 maps to mImages index 0.
                int position = iRecyclerView.getChildAdapterPosition(view) - 2;
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("aid", mImages.get(position).getAid());
                intent.putExtra("collectFrom", "4");
                startActivity(intent);
            }

        };
        private List<XFSchoolModel.ArticleListBean> mImages = new ArrayList<>();

        public FanghuoAdapter() {
        }

        public void setOnItemClickListener(OnItemClickListener<XFSchoolModel.ArticleListBean> listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_item_fanghuo, null, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Replaces the contents in place rather than swapping the list, so clickListener and
         * onBindViewHolder keep reading the same list object.
         */
        public void setList(List<XFSchoolModel.ArticleListBean> ml) {
            mImages.clear();
            append(ml);
        }

        public void append(List<XFSchoolModel.ArticleListBean> ll) {
            int positionStart = mImages.size();
            int itemCount = ll.size();
            mImages.addAll(ll);
            // Only a non-empty page added after existing rows uses a range insert. For example, 15
            // rows plus 10 new ones give notifyItemRangeInserted(15, 10); a fresh or empty page
            // triggers a full refresh.
            if (positionStart > 0 && itemCount > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }

        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // The date and time views both show the same publish time string.
            viewHolder.dateTV.setText(mImages.get(position).getPublishTime());
            viewHolder.timeTV.setText(mImages.get(position).getPublishTime());
            viewHolder.titleTV.setText(mImages.get(position).getArticleTitle());
            viewHolder.descpTV.setText(mImages.get(position).getContent());
            // The thumbnail path is prefixed with the root from the latest reply, so rows bound
            // before the first reply use an empty prefix.
            ImageLoader.getInstance().displayImage(imageRootPath + mImages.get(position).getThumb(), viewHolder.imageView, MainApplication.options(R.drawable.moren2_1));
        }

        @Override
        public int getItemCount() {
            // Counts articles only, not the header rows; onLoadMore compares this against the page
            // size to decide whether paging can continue.
            return mImages.size();
        }

    }

}
