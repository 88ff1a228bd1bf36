/*
 * Fills one history row holder from an inflated row view. bind finds six ids under source and
 * casts each into the holder field of the same name, and unbind clears all six.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ShenpiHistoryAcitivity$YdbgHistoryAdapter$ViewHolder$$ViewBinder<T extends ShenpiHistoryAcitivity.YdbgHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id listed here must exist in the row layout, since findRequiredView fails on a missing
    // id; castView also fails if the view's type does not match the field's declared type, for
    // example ry must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
    target.tv_creattime = finder.castView(view, R.id.tv_creattime, "field 'tv_creattime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_chuli, "field 'tv_chuli'");
    target.tv_chuli = finder.castView(view, R.id.tv_chuli, "field 'tv_chuli'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override public void unbind(T target) {
    target.tv_creattime = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_chuli = null;
    target.tv_name = null;
    target.ry = null;
  }
}
