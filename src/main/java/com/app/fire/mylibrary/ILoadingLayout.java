package com.app.fire.mylibrary;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Setters a loading indicator exposes so callers can change its pull, release and refreshing
 * labels, its last-updated text, its loading drawable and its text typeface.
 */
public interface ILoadingLayout {

	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable drawable);

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);
	public void setTextTypeface(Typeface downTypeface);

}
