/*
 * Binds the four row views of a patrol-record list item into a HistoryAdapter view holder and
 * clears them again in unbind; bind fails if any id is absent from the inflated row, this holder
 * has no address view unlike the hazard holder, and no click handlers are set here.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.app.fire.R;

public class XunAreaActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.XunAreaActivity.HistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // iv_xun must be bound before the holder constructor reads its drawable.
    view = finder.findRequiredView(source, R.id.iv_xun, "field 'iv_xun'");
    target.iv_xun = finder.castView(view, R.id.iv_xun, "field 'iv_xun'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_time = null;
    target.more = null;
    target.iv_xun = null;
  }
}
