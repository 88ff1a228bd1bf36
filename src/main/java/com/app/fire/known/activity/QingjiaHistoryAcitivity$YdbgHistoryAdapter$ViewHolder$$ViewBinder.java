/*
 * Fills the five view fields of the history list's row holder from one inflated row, looking each
 * up by id as a required view, so a missing id ends binding with an error naming the field. No
 * listeners are attached here, and unbind clears the same five fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class QingjiaHistoryAcitivity$YdbgHistoryAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.QingjiaHistoryAcitivity.YdbgHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view that the holder's constructor passes to ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
    target.tv_creattime = finder.castView(view, R.id.tv_creattime, "field 'tv_creattime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_chuli, "field 'tv_chuli'");
    target.tv_chuli = finder.castView(view, R.id.tv_chuli, "field 'tv_chuli'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override public void unbind(T target) {
    target.tv_creattime = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_chuli = null;
    target.ry = null;
  }
}
