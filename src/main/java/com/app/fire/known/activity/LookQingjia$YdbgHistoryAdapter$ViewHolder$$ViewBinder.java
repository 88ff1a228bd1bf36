/*
 * Fills the seven views of one YdbgHistoryAdapter row into its ViewHolder. Each id is looked up
 * inside the row view with findRequiredView, which fails with the quoted field name if the id is
 * absent, and is then cast to the field's type. unbind sets all seven fields back to null.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class LookQingjia$YdbgHistoryAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.LookQingjia.YdbgHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
    target.tv_creattime = finder.castView(view, R.id.tv_creattime, "field 'tv_creattime'");
    // tv_type is bound, but getView never writes to it, so it keeps whatever the row layout holds.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_chuli, "field 'tv_chuli'");
    target.tv_chuli = finder.castView(view, R.id.tv_chuli, "field 'tv_chuli'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // ry is the row container that getView gives a click listener.
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  /**
   * Clears the same seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tv_creattime = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.tv_chuli = null;
    target.tv_name = null;
    target.ry = null;
  }
}
