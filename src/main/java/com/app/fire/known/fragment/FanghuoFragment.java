/*
 * Shows a pull-to-refresh, load-more list of "prevention" articles, topped by a header row that
 * plays the first returned video. initView wires the IRecyclerView, its refresh header, the video
 * header and the inner adapter, then fires the first request. onRefresh calls initData(0) and
 * onLoadMore calls initData(1). Each response arrives in a Handler that either replaces the header
 * and list or appends a page. It also stores the image root path that the adapter prefixes onto
 * every thumbnail. Paging is keyed by fromId, the aid of the last article held, so the order of
 * mImages decides the next request.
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

public class FanghuoFragment extends BaseFragment implements View.OnClickListener,OnLoadMoreListener, OnRefreshListener {

    private  IRecyclerView iRecyclerView;
    private  LoadMoreFooterView loadMoreFooterView;
    private  FanghuoAdapter mAdapter;
    /**
     * Records the kind of the latest request: "0" replaces the list and header, "1" appends
     * to the list.
     */
    private String loadType = "0";    //0刷新 1 获取更多
    /**
     * Paging cursor sent as the fromId request parameter; onLoadMore sets it to the aid of the
     * last held article.
     */
    private String fromId = "";
    /**
     * Root URL taken from each response and prefixed onto the header video key and every article
     * thumb key, so it is overwritten by refreshes and pages alike.
     */
    private String imageRootPath = "";
    /**
     * Makes the blocking loading indicator appear only for the very first request; later refreshes
     * and pages rely on the refresh header and the footer instead.
     */
    private boolean isFirst=true;
    private String cityName;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_neiwu_fanghuo;
    }

    private SharePrefrenceUtil sharePrefrenceUtil;
    private View headerView;
    private ImageView imageView;

    @Override
    protected void initView() {
        cityName=((MainApplication)getActivity().getApplication()).getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(context);
        // The refresh header is given a fixed height of 80dp converted to pixels, at full width.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 80)));
        iRecyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        // Inflated against the header container so its layout params resolve, but not attached
        // here because addHeaderView attaches it below.
        headerView=LayoutInflater.from(context).inflate(R.layout.item_video,iRecyclerView.getHeaderContainer(),false);
        imageView=(ImageView)headerView.findViewById(R.id.video_img);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        iRecyclerView.addHeaderView(headerView);
        // The footer belongs to IRecyclerView; this fragment only drives its status through the
        // load-more and response paths.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        mAdapter = new FanghuoAdapter();
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The first request asks for the first page (Loadtype 0), which fills both the header and
        // the list.
        initData(0);
    }


    /**
     * Sends one request; isLoadMore 0 asks for the first page, 1 for the page after fromId. The
     * value is both sent as Loadtype and captured by the handler to choose between replacing and
     * appending.
     */
    private void initData(final int isLoadMore){
        if(isFirst){
            isFirst=false;
            showLoading();
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("uid",sharePrefrenceUtil.getUid());
        map.put("fromId",fromId);
        map.put("Loadtype","" + isLoadMore);
        map.put("type","prevention");
        map.put("count", KnownFragment.PAGESIZE +"");
        map.put("city",sharePrefrenceUtil.getCity());
        // The Handler is built without a Looper, so it binds to the calling thread, the UI thread
        // for initView, onRefresh and onLoadMore, which lets handleMessage touch views directly.
        RequestManage.getInstance(context.getApplicationContext()).xiaofangSchool(map,new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // Any other message (non-zero what, null or another type) only stops the
                        // refresh header or resets the footer, and the loading dialog is still dismissed below.
                        if(msg.what==0&&msg.obj!=null&&msg.obj instanceof XFSchoolModel){
                            final XFSchoolModel models=(XFSchoolModel)msg.obj;
                            final List<XFSchoolModel.VideoListBean> videoList=models.getVideoList();
                            imageRootPath=models.getImgpath();
                            if(isLoadMore==0){
                                // The header is shown only when at least one video came back, and
                                // only the video at index 0 is used; an empty video list hides the
                                // whole header row.
                                if(videoList.size()>0){
                                    headerView.setVisibility(View.VISIBLE);
                                    TextView textView=(TextView)headerView.findViewById(R.id.title_tv);
                                    textView.setText(videoList.get(0).getTitle());

                                    headerView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent=new Intent(context, VideoListActivity.class);
                                            intent.putExtra("EXTRA_VIDEO_TYPE","prevention");
                                            startActivity(intent);
                                        }
                                    });

                                    JCVideoPlayerStandard jcVideoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.videoplayer);
                                    jcVideoPlayer.setUp(imageRootPath + videoList.get(0).getMpsKey(), "");
                                    // The thumbnail URL appends size parameters to the video URL,
                                    // using MainApplication.screenW as the width and 200dp in
                                    // pixels as the height, e.g. 600 on a screen with density 3.
                                    jcVideoPlayer.setThumbImageView(
                                            imageRootPath+videoList.get(0).getMpsKey()+ "?vframe/jpg/offset/2/w/"
                                                    + MainApplication.screenW + "/h/" + DisplayUtil.dip2px(getActivity(), 200)
                                            ,
                                            ImageLoader.getInstance(),
                                            MainApplication.options(R.drawable.moren2_1)
                                    );
                                }else{
                                    headerView.setVisibility(View.GONE);
                                }
                                // setList empties the adapter first, so a refresh replaces every
                                // article rather than adding to them.
                                mAdapter.setList(models.getArticleList());
                                mAdapter.notifyDataSetChanged();
                                // The refresh spinner is kept for 2000 ms after the data lands
                                // before it is hidden.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        iRecyclerView.setRefreshing(false);

                                    }
                                }, 2000);
                            }else{
                                // Appending waits the same 2000 ms; an empty or missing article
                                // list marks the footer THE_END, otherwise the footer is hidden so
                                // a later scroll can load again.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(models!=null&&models.getArticleList()!=null&&models.getArticleList().size()>0){
                                            mAdapter.append(models.getArticleList());
                                            mAdapter.notifyDataSetChanged();
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                        }else{
                                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                        }
                                    }
                                }, 2000);
                            }
                        }else if(isLoadMore==0){
                            iRecyclerView.setRefreshing(false);
                        }else{
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        // Runs for every message, successful or not, so the indicator raised by
                        // the first request is always taken down.
                        dismissLoading();
                        super.handleMessage(msg);
                    }
                }
        );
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
        // The footer is hidden and all videos are released first, so the header player stops
        // before its URL is replaced by the new response.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        JCVideoPlayer.releaseAllVideos();
        loadType="0";
        initData(0);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // A next page is requested only while at least PAGESIZE (15) articles are held; otherwise
        // the footer shows THE_END.
        if (loadMoreFooterView.canLoadMore() &&  mAdapter.getItemCount() >= KnownFragment.PAGESIZE) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadType="1";
            if(mAdapter.mImages!=null&&mAdapter.mImages.size()>0){
                // The cursor is the aid of the last held article; e.g. with 15 articles held it is
                // the 15th article's aid, and the request uses Loadtype 1.
                fromId=mAdapter.mImages.get(mAdapter.mImages.size()-1).getAid();
                initData(1);
            }
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }



    /**
     * Holds the articles in mImages and binds rows by index into it; the fragment also reads
     * mImages directly to build the paging cursor.
     */
    protected class FanghuoAdapter extends RecyclerView.Adapter<IViewHolder> {

        private OnItemClickListener<XFSchoolModel> mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener<XFSchoolModel> listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * A single listener is shared by every row's root layout; it maps the clicked view back to
         * its article and opens DetailActivity with that article's aid.
         */
        View.OnClickListener clickListener=new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int position= iRecyclerView.getChildAdapterPosition(view);
                // Treats the first two adapter positions as non-article rows: a view at adapter
                // position 2 opens mImages.get(0).
                position=position-2;
                Intent intent=new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("aid",mImages.get(position).getAid());
                intent.putExtra("collectFrom","4");
                startActivity(intent);
            }
        };

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the item layout's own root layout params are not resolved against
            // a parent.
            View v = LayoutInflater.from(context).inflate(R.layout.recycleview_item_fanghuo, null, false);
            ViewHolder holder=new ViewHolder(v);
            return holder;
        }

        public List<XFSchoolModel.ArticleListBean> mImages = new ArrayList<XFSchoolModel.ArticleListBean>();

        /**
         * Replacing goes through append with the list already emptied, so positionStart is 0 and a
         * full data change is signalled.
         */
        public void setList(List<XFSchoolModel.ArticleListBean> images) {
            mImages.clear();
            append(images);
        }

        public void append(List<XFSchoolModel.ArticleListBean> images) {
                // Example: holding 15 and receiving 15 gives notifyItemRangeInserted(15, 15); a
                // first load or an empty page falls back to notifyDataSetChanged.
                int positionStart = mImages.size();
                int itemCount = images.size();
                mImages.addAll(images);
                if (positionStart > 0 && itemCount > 0) {
                    notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    notifyDataSetChanged();
                }
        }


        public class ViewHolder extends IViewHolder {

            TextView titleTV,descpTV,dateTV,timeTV;
            ImageView imageView;
            View layout;
            public ViewHolder(View itemView) {
                super(itemView);
                titleTV=(TextView)itemView.findViewById(R.id.title_tv);
                descpTV=(TextView)itemView.findViewById(R.id.content_tv);
                dateTV=(TextView)itemView.findViewById(R.id.date_tv);
                timeTV=(TextView)itemView.findViewById(R.id.time_tv);
                imageView=(ImageView) itemView.findViewById(R.id.left_icon);
                layout=itemView.findViewById(R.id.root_layout);
                layout.setOnClickListener(clickListener);
            }
        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {
          ViewHolder viewHolder=  (ViewHolder)holder;
            // The date and time views are both filled from the same publishTime value.
            viewHolder.dateTV.setText(mImages.get(position).getPublishTime());
            viewHolder.timeTV.setText(mImages.get(position).getPublishTime());
            viewHolder.titleTV.setText(mImages.get(position).getArticleTitle());
            viewHolder.descpTV.setText(mImages.get(position).getContent());
            // The thumbnail URL is imageRootPath plus the article's thumb key, with the default
            // drawable passed through MainApplication.options.
            ImageLoader.getInstance().displayImage(imageRootPath + mImages.get(position).getThumb(), viewHolder.imageView, MainApplication.options(R.drawable.moren2_1));

        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }



    }
}
