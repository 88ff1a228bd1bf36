/*
 * Load-more callback receiving a View; FalvfaguiActivity implements it and registers itself
 * through setOnLoadMoreListener.
 */
package com.app.fire.known.activity.recyclerview;

import android.view.View;

public interface OnLoadMoreListener {

    void onLoadMore(View loadMoreView);
}
