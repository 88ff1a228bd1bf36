/*
 * Adds a zero-height header row and a footer row to a ListView and drives both from touch and
 * scroll events. onTouchEvent grows the header while the list is at its top, then on release
 * either locks it at mHeaderHeight and refreshes or collapses it; the footer click and onScroll
 * both lead into startLoadMore. mRefreshing and mLoading are set when the listener is called and
 * cleared only by stopRefresh and stopLoadMore, which the owner must call when its work ends.
 */
package com.app.fire.person.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header showing the last refresh time) and a load-more
 * footer. Refresh: pull the list down past the header height, or autoRefresh(). Load more: tap
 * the footer, or (with auto load on) scroll to the last row. stopRefresh()/stopLoadMore() end them.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XFooterView mFooterView;
    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private IXListViewListener mListener;
    private int mHeaderHeight;
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mEnableAutoLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mScrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The full header height is 60 dp; at density 3.0 that is 180 pixels, the pull needed to
        // arm a refresh.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.parseColor("#999999"));
        mHeaderView.addView(mHeaderHint);
        mHeaderView.addView(mHeaderTime);
        // The header starts at height 0 so it takes no room; setHeaderHeight resizes it through
        // these same layout params, which is why the cast there expects AbsListView.LayoutParams.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);
        mFooterView = new XFooterView(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
        setPullLoadEnable(false);
        // Registers this view as its own scroll listener so onScrollStateChanged and onScroll can
        // follow scrolling for auto load; a later setOnScrollListener call would replace it.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.show(enable);
        // The hint is left alone while a load runs, so enabling again mid-load keeps the loading
        // text.
        if (enable && !mLoading) {
            mFooterView.setHintView("查看更多");
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新: " + time);
    }

    /** Opens the header and refreshes as if the list had been pulled down. */
    public void autoRefresh() {
        setHeaderHeight(mHeaderHeight);
        startRefresh();
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooterView.setHintView("查看更多");
        }
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Negative heights clamp to 0, as a pull back up past the top would give.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        // During a refresh the hint keeps its refreshing text; otherwise reaching mHeaderHeight
        // switches it to the release hint.
        if (!mRefreshing) {
            mHeaderHint.setText(height >= mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // One load at a time, never during a refresh, and only while load more is enabled; any
        // other call is dropped without notice.
        if (mEnablePullLoad && !mLoading && !mRefreshing) {
            mLoading = true;
            mFooterView.setHintView("正在加载...");
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // mLastY is -1 after each gesture ends; this seeds it again when a MOVE arrives without a
        // DOWN first reaching this view.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int shown = mHeaderView.getLayoutParams().height;
                // The header follows the finger only at the top of the list, and only when it is
                // already open or the move is downward.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (shown > 0 || dy > 0)) {
                    // The drag is damped by 1.8: a 90 pixel move adds 50 pixels of header, and an
                    // upward move shrinks it.
                    setHeaderHeight(shown + (int) (dy / 1.8f));
                    setSelection(0);
                    // Consuming the event keeps the list from scrolling its rows while the header
                    // is pulled.
                    return true;
                }
                break;
            default:
                mLastY = -1;
                // UP, CANCEL and other actions end the gesture: an open header at or past full
                // height locks at full height and refreshes, a shorter one snaps shut. Nothing
                // changes while a refresh runs.
                if (!mRefreshing && mHeaderView.getLayoutParams().height > 0) {
                    if (mEnablePullRefresh && mHeaderView.getLayoutParams().height >= mHeaderHeight) {
                        setHeaderHeight(mHeaderHeight);
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Auto load when the user scrolls down to the last row (not on a plain layout pass).
        if (mEnableAutoLoad && mScrollState != SCROLL_STATE_IDLE
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // totalItemCount counts header and footer: with 20 rows it is 22, so first visible 14
            // plus 8 visible reach it once the footer is on screen and a load starts.
            startLoadMore();
        }
    }
}
