/*
 * Fills the four view fields of HistoryAdapter's row holder from an inflated row, and unbind
 * clears them. Each lookup is required, so a row layout without one of these ids fails at bind
 * time. The quoted description names the field in the error message.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class CalendarActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.CalendarActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.iv_xun, "field 'iv_xun'");
    target.iv_xun = finder.castView(view, R.id.iv_xun, "field 'iv_xun'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_time = null;
    target.more = null;
    target.iv_xun = null;
  }
}
