/*
 * Loads the fire school's case articles and lead video for one page and shows them in an
 * IRecyclerView, with the video in a header view above the article rows. initView builds the list,
 * header, adapter and refresh listener, then calls initData. initData sends the request with a
 * Handler whose callback fills the header and replaces the adapter's rows. onRefresh stops any
 * video and runs the same load again. The callback and AnliAdapter share mImages and
 * imageRootPath: the callback writes both, and the adapter reads both when it binds rows.
 */
package com.app.fire.known.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.VideoListActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnRefreshListener;
import com.app.fire.known.model.XFSchoolModel;
import com.app.fire.known.request.RequestManage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jcvideoplayer_lib.JCVideoPlayer;
import jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 案例: the fire school's case articles, with the lead video on top. Pull to refresh reloads.
 */
public class AnliFragment extends BaseFragment implements OnRefreshListener {

    private IRecyclerView iRecyclerView;
    private View headerView;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Prefix joined to the video key and to every thumbnail path. The callback sets it before it
     * refills mImages, so each row is bound with the prefix from the same response.
     */
    private String imageRootPath = "";
    /**
     * Backing list of AnliAdapter. Each successful load replaces its whole contents in place and
     * never appends. The adapter keeps reading this same list object, so it must not be
     * reassigned.
     */
    private List<XFSchoolModel.ArticleListBean> mImages = new ArrayList<>();
    /**
     * Created when the fragment is constructed. As an inner class it reads the fragment's context,
     * mImages and imageRootPath.
     */
    private AnliAdapter mAdapter = new AnliAdapter();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_neiwu_taosheng;
    }

    @Override
    protected void initView() {
        // Must exist before initData runs, because the request reads uid and city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The header container is passed as parent only so the layout's root params are applied.
        // attachToRoot is false because addHeaderView does the attaching.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_video, iRecyclerView.getHeaderContainer(), false);
        iRecyclerView.addHeaderView(headerView);
        iRecyclerView.setIAdapter(mAdapter);
        iRecyclerView.setOnRefreshListener(this);
        // Runs last, so the header, adapter and refresh listener already exist when the callback
        // updates them.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", sharePrefrenceUtil.getUid());
        // fromId is always empty and Loadtype always "0". Every call, refresh included, therefore
        // sends the same parameters and asks for the same first page, never a following one.
        map.put("fromId", "");
        map.put("Loadtype", "0");
        map.put("type", "case");
        // Appending "" turns the int page size into the String the map needs.
        map.put("count", KnownFragment.PAGESIZE + "");
        map.put("city", sharePrefrenceUtil.getCity());
        // The no-argument Handler binds to the Looper of the thread that calls initData, so
        // handleMessage and its view updates run on that thread.
        RequestManage.getInstance(context.getApplicationContext()).xiaofangSchool(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The refresh indicator is cleared before the result is checked, so it also stops
                // on a failed or unexpected reply.
                iRecyclerView.setRefreshing(false);
                // Only what == 0 with an XFSchoolModel payload is handled. Any other message
                // leaves the header and the list as they were.
                if (msg.what == 0 && msg.obj instanceof XFSchoolModel) {
                    XFSchoolModel model = (XFSchoolModel) msg.obj;
                    // Set first, because the header's video URL and the rows bound after
                    // notifyDataSetChanged both start with it.
                    imageRootPath = model.getImgpath();
                    List<XFSchoolModel.VideoListBean> videoList = model.getVideoList();
                    // With an empty video list the header is hidden. Otherwise it shows only the
                    // first video's title and stream, built from imageRootPath + getMpsKey().
                    if (videoList.size() > 0) {
                        headerView.setVisibility(View.VISIBLE);
                        ((TextView) headerView.findViewById(R.id.title_tv)).setText(videoList.get(0).getTitle());
                        // A new listener is set on each load and replaces the one from the
                        // previous load.
                        headerView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, VideoListActivity.class);
                                // "case" is the same type sent in the request, so the video list
                                // opens on the same category as this page.
                                intent.putExtra("EXTRA_VIDEO_TYPE", "case");
                                startActivity(intent);
                            }
                        });
                        ((JCVideoPlayerStandard) headerView.findViewById(R.id.videoplayer)).setUp(imageRootPath + videoList.get(0).getMpsKey(), "");
                    } else {
                        // GONE rather than INVISIBLE, so the empty header takes no space above the
                        // rows.
                        headerView.setVisibility(View.GONE);
                    }
                    // Clearing and refilling keeps the list object the adapter holds.
                    // notifyDataSetChanged then rebinds every row.
                    mImages.clear();
                    mImages.addAll(model.getArticleList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops any playing video before the header player is set up again with the new response.
        JCVideoPlayer.releaseAllVideos();
        initData();
    }

    protected class AnliAdapter extends RecyclerView.Adapter<IViewHolder> {

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout's root params are not applied and the
            // LayoutManager supplies its defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_item_fanghuo, null, false);
            final IViewHolder holder = new IViewHolder(view);
            // Set once per holder at creation. The row index is read at click time, so a recycled
            // holder opens the article it currently shows.
            view.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the adapter position counts the refresh header and the video header
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    // Worked case: the first article sits at adapter position 2, and 2 - 2 gives
                    // mImages index 0.
                    intent.putExtra("aid", mImages.get(holder.getAdapterPosition() - 2).getAid());
                    // The same fixed "4" is sent with every article opened from this list.
                    intent.putExtra("collectFrom", "4");
                    startActivity(intent);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {
            // Here position already indexes mImages directly, unlike getAdapterPosition in the
            // click handler.
            XFSchoolModel.ArticleListBean item = mImages.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.title_tv)).setText(item.getArticleTitle());
            ((TextView) v.findViewById(R.id.content_tv)).setText(item.getContent());
            ((TextView) v.findViewById(R.id.date_tv)).setText(item.getPublishTime());
            // The thumbnail URL is imageRootPath + getThumb(). MainApplication.options supplies
            // the display options built around R.drawable.moren2_1.
            ImageLoader.getInstance().displayImage(imageRootPath + item.getThumb(), (ImageView) v.findViewById(R.id.left_icon),
                    MainApplication.options(R.drawable.moren2_1));
        }

        @Override
        public int getItemCount() {
            // Counts articles only. Neither header is part of this count.
            return mImages.size();
        }
    }
}
