package com.app.fire.mylibrary.internal;

import android.view.View;

/**
 * Lets callers set an empty view through either an internal or a public method.
 */
public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);

}
