/*
 * Refresh callback with no arguments; FalvfaguiActivity implements it to reset paging and request
 * the first page.
 */
package com.app.fire.known.activity.recyclerview;

public interface OnRefreshListener {
	void onRefresh();
}
