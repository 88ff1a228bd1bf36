/*
 * Activity that shows a paged list of videos for the type passed in the intent and the city stored
 * in preferences. Each row has an inline player, a share button and a collect button, all inside a
 * pull-to-refresh, load-more recycler view. initView wires the views and a default share image,
 * then calls initData for page 1. onRefresh resets the page number and onLoadMore advances it, and
 * both fetch through initData. Its handler callback replaces the list for page 1 or appends later
 * pages after a delay. Collect requests go through a Volley queue that is created lazily and
 * stopped in onDestroy.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.DelContactsEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.widget.DisplayUtil;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnLoadMoreListener;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.model.VideoModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.CalenderRemindUtil;
import com.app.fire.known.utils.DensityUtils;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.known.widget.header.ClassicRefreshHeaderView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jcvideoplayer_lib.JCVideoPlayer;
import jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoListActivity extends BaseActivity implements OnRefreshListener ,OnLoadMoreListener{
    private IRecyclerView iRecyclerView;
    private FalvfaguiAdapter mAdapter;
    /**
     * One-based page number sent with each list request; onLoadMore raises it and onRefresh resets
     * it to 1.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size and also used by onLoadMore as the minimum row count before another
     * page is asked for.
     */
    private int pageSize = 15;
    private LoadMoreFooterView loadMoreFooterView ;
    private SharePrefrenceUtil sharePrefrenceUtil;
    public static final String EXTRA_VIDEO_TYPE="EXTRA_VIDEO_TYPE";
    private MainApplication application;
    private String value;
    /**
     * A single share image that every share button reuses, overwriting its link, title and
     * description before opening the share panel.
     */
    private UMImage image;
    /**
     * Filled from each successful list response; onBindViewHolder puts it in front of every row's
     * media key to build the video and thumbnail URLs.
     */
    public String imageRootPath = "";
    /**
     * Created on the first collect click and shared by all later collect requests.
     */
    private RequestQueue mQueue;

    public VideoListActivity() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        application=(MainApplication)getApplication();
        value=application.getName();
        TextView titel = (TextView) findViewById(R.id.center_titile);
        titel.setText("");
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClassicRefreshHeaderView  manyStyleHeaderView = new ClassicRefreshHeaderView(this);
        // The refresh header is given a fixed height of 80 dp, converted to pixels for the layout
        // params.
        manyStyleHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.dip2px(this,80)));
        iRecyclerView.setRefreshHeaderView(manyStyleHeaderView);
        // The footer view is taken from the recycler view, so its status calls here drive the
        // load-more indicator that the view shows.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        mAdapter = new FalvfaguiAdapter();
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // Builds the default share image from the launcher icon; each row's share click replaces
        // its link and text with that video's values.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
         image = new UMImage(this, bitmap);
        image.setTargetUrl("https://www.app.example");
        image.setMediaUrl("https://www.app.example");
        image.setTitle(getResources().getString(R.string.app_name));//标题
        image.setDescription(getResources().getString(R.string.app_name));//描述
        // The first fetch runs with pageNumber still 1, so its reply replaces the empty list.
        initData();

    }
    @Override
    public void onRefresh() {
        // Hides the footer and restarts at page 1; the page 1 reply replaces the whole list rather
        // than appending.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        pageNumber = 1;
        initData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Paging continues only while the footer allows it and the adapter holds at least 15
        // rows. Otherwise the footer is switched to THE_END with no request sent.
        if(loadMoreFooterView.canLoadMore()&& mAdapter.getItemCount() >= pageSize){
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // The page number is raised only when rows are already loaded, so the next request
            // asks for the following page.
            if(mAdapter .mImages!=null&&mAdapter .mImages.size()>0){
                pageNumber=pageNumber+1;
                initData();
            }
        }else{
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    protected class FalvfaguiAdapter extends RecyclerView.Adapter<IViewHolder> {

        private OnItemClickListener<VideoModel.PageBean.ListBean> mOnItemClickListener;
        public List<VideoModel.PageBean.ListBean> mImages;
        public FalvfaguiAdapter() {
            mImages = new ArrayList<>();
        }

        public void setOnItemClickListener(OnItemClickListener<VideoModel.PageBean.ListBean> listener) {
            mOnItemClickListener = listener;
        }

        /**
         * Clearing first makes append start at position 0, which always takes the full
         * notifyDataSetChanged branch.
         */
        public void setList(List<VideoModel.PageBean.ListBean> images) {
            mImages.clear();
            append(images);
        }

        public void append(List<VideoModel.PageBean.ListBean> images) {
            // The new rows' start index is the old size; for example, 15 rows plus 15 new ones
            // give notifyItemRangeInserted(15, 15).
            int positionStart = mImages.size();
            int itemCount = images.size();
            mImages.addAll(images);
            // An empty list before the call, or an empty batch, falls back to a full refresh
            // instead of a range insert.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_video, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position seen by the recycler view is 2 higher than the index in
                // mImages, so position 2 opens the first video.
                int position = iRecyclerView.getChildAdapterPosition(v);
               Bundle bundle;

                bundle = new Bundle();
                // Passes the video page link, built from this row's vid and the saved city, to
                // WebActivity along with the row title.
                bundle.putString("url", "https://www.app.example/open/showVideo.htm?vid="+mImages.get(position-2).getVid()+"&city="+sharePrefrenceUtil.getCity());
                bundle.putString("title",mImages.get(position-2).getTitle());
                Intent intent = new Intent(VideoListActivity.this, WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        @Override
        public void onBindViewHolder(IViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.titleTV.setText(mImages.get(position).getTitle());
            // The creation time is formatted as year-month-day hour:minute through
            // CalenderRemindUtil.
            viewHolder.dateTV.setText(CalenderRemindUtil.timeStamp(mImages.get(position).getCreated(), "yyyy-MM-dd HH:mm"));
            viewHolder.imageView.setTag(mImages.get(position).getVid());
            // collectPost reads this tag back as the collectId request field, so the tag must stay
            // the vid.
            viewHolder.collectionImg.setTag(mImages.get(position).getVid());
            viewHolder.shareImg.setTag(position);
            // The playable URL is the response's image root path followed by the row's media key;
            // a bind before any response gives just the key.
            viewHolder.jcVideoPlayer.setUp(imageRootPath + mImages.get(position).getMpsKey(), "");
            // The thumbnail URL is the video URL plus a frame query sized to the screen width and
            // a height of 200 dp in pixels. It is loaded through ImageLoader with a placeholder
            // drawable.
            viewHolder.jcVideoPlayer.setThumbImageView(imageRootPath +mImages.get(position).getMpsKey()+"?vframe/jpg/offset/2"+"/w/"+MainApplication.screenW+"/h/"+DisplayUtil.dip2px(VideoListActivity.this,200),ImageLoader.getInstance(),MainApplication.options(R.drawable.moren2_1));
            // A new listener is set on each bind and captures this bind's position, so a recycled
            // row shares the item it currently shows.
            viewHolder.shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overwrites the shared share image with this video's link and title before
                    // the panel opens, so the last tapped row decides what is sent.
                    image.setTargetUrl("https://www.app.example/open/showVideo.htm?vid=" + mImages.get(position).getVid()+"&city="+sharePrefrenceUtil.getCity());
                    image.setMediaUrl("https://www.app.example/open/showVideo.htm?vid=" + mImages.get(position).getVid()+"&city="+sharePrefrenceUtil.getCity());
                    image.setTitle(mImages.get(position).getTitle());//标题
                    image.setDescription(mImages.get(position).getTitle());//描述
                    // The panel offers three platforms, and umShareListener reports the outcome as
                    // a toast.
                    new ShareAction(VideoListActivity.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText(mImages.get(position).getTitle())
                            .withMedia(image).withTargetUrl("https://www.app.example/open/showVideo.htm?vid=" + mImages.get(position).getVid()+"&city="+sharePrefrenceUtil.getCity())
                            .setCallback(umShareListener).open();
                }
            });
        }

        class ViewHolder extends IViewHolder {
            JCVideoPlayerStandard jcVideoPlayer;
            TextView titleTV;
            TextView dateTV;
            View layout;
            ImageView imageView;
            ImageView collectionImg;
            ImageView shareImg;

            public ViewHolder(View itemView) {
                super(itemView);
                this.jcVideoPlayer = (JCVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
                this.titleTV = (TextView) itemView.findViewById(R.id.title_tv);
                this.dateTV = (TextView) itemView.findViewById(R.id.time_tv);
                this.layout = itemView.findViewById(R.id.root_layout);
                this.imageView = (ImageView) itemView.findViewById(R.id.video_img);
                this.collectionImg = (ImageView) itemView.findViewById(R.id.iv_collect);
                this.shareImg = (ImageView) itemView.findViewById(R.id.iv_share);
                // Every row's layout uses the one adapter-level clickListener, which finds the row
                // from the clicked view's position.
                layout.setOnClickListener(clickListener);
                collectionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectPost(collectionImg);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        /**
         * 收藏视频
         */
        public void collectPost( final ImageView collectionImg){
            // Posts a collect request for the video whose vid is tagged on the button. A reply
            // with code 200 sets one of two icons depending on whether data is true or false. Any
            // other code changes nothing, and a network error shows a failure toast.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://www.app.example/api/collect/saveCollect.htm",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Log.e("...","...s=="+s);
                            DelContactsEntity entity= GsonTools.getVo(s,DelContactsEntity.class);
                            if(entity.getCode()==200){
                                // The server's data flag tells which way the toggle went: true
                                // means collected, false means the collect was removed.
                                if (entity.isData()){
                                    ToastUtil.toast(VideoListActivity.this,"收藏成功");
                                    collectionImg.setImageResource(R.drawable.icon04_on);

                                }else {
                                    ToastUtil.toast(VideoListActivity.this,"取消收藏成功");
                                    collectionImg.setImageResource(R.drawable.icon07_on);

                                }
                            }
                        }
                    },  new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.toast(VideoListActivity.this, "收藏失败");
                }
            }){
                // Sends form fields with the uid and city from preferences, two fixed type fields,
                // and the vid read from the button tag.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("uid", sharePrefrenceUtil.getUid());
                    hashMap.put("type","3");
                    hashMap.put("collectFrom", "4");
                    hashMap.put("collectId", (String)collectionImg.getTag());
                    hashMap.put("city", sharePrefrenceUtil.getCity());

                    return hashMap;
                }
            };
            // The queue is created on the application context the first time and reused for every
            // later collect click; onDestroy stops it.
            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(getApplicationContext());
            }
            mQueue.add(stringRequest);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rebinding all rows when the activity stops gives the recycled rows fresh player setups.
        if(mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
        try {
            // Stops any playing video when the activity leaves the screen; any exception from the
            // release is dropped so onStop still finishes.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue here keeps pending collect requests from running after the activity
        // is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initData() {
        Map<String, String> map = new HashMap();
        // The video type comes from the EXTRA_VIDEO_TYPE intent extra that the starting screen
        // sets.
        map.put("type", getIntent().getStringExtra(EXTRA_VIDEO_TYPE));
        // The page is captured at send time. The reply then decides between replace and append by
        // the page it asked for, not by pageNumber, which a later refresh or load-more may have
        // changed.
        final int requestPage = pageNumber;
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(getApplicationContext()).
                videoList(map, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            // Only what == 0 carrying a VideoModel is handled. Any other message
                            // ends the refresh header or the footer loading state below.
                            if (msg.obj != null&&msg.obj instanceof VideoModel) {
                                final VideoModel models = (VideoModel) msg.obj;
                                final List<VideoModel.PageBean.ListBean> videoList = models.getPage().getList();
                                // Every successful reply overwrites the shared image root path
                                // that row binding uses.
                                imageRootPath = models.getImgpath();
                                if (requestPage == 1) {
                                    mAdapter.setList(videoList);
                                    mAdapter.notifyDataSetChanged();
                                    // The refresh header is closed 2 seconds after the first page
                                    // is shown, not right away.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            iRecyclerView.setRefreshing(false);

                                        }
                                    }, 2000);
                                } else {
                                    // Later pages are appended after a 2-second delay. An empty
                                    // page sets the footer to THE_END, so no further load-more
                                    // request is sent.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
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
                        }
                        // Any reply that is not a VideoModel with what == 0 closes the refresh
                        // header for page 1, or hides the footer for later pages.
                        if (msg.what != 0 || !(msg.obj instanceof VideoModel)) {
                            if (requestPage == 1) {
                                iRecyclerView.setRefreshing(false);
                            } else {
                                // the failed page is asked for again by the next load-more
                                if (pageNumber == requestPage) pageNumber--;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        }
                        super.handleMessage(msg);
                    }
                });
    }

    /**
     * Shows a toast when a share ends: one text for the WEIXIN_FAVORITE platform name, another for
     * every other platform, and an error toast on failure. A cancelled share shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            if(platform.name().equals("WEIXIN_FAVORITE")){

                Toast.makeText(VideoListActivity.this, " 收藏成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(VideoListActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(VideoListActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
