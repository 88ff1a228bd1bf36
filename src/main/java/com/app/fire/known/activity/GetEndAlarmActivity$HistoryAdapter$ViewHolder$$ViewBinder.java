/*
 * Fills the seven view fields of GetEndAlarmActivity's row ViewHolder from one inflated
 * item_getalarm row, and nulls them on unbind. ButterKnife.bind(this, v) in the ViewHolder
 * constructor reaches this binder with the row view as source, so each of these ids must exist in
 * that row layout or binding fails when a new row is inflated.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class GetEndAlarmActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends GetEndAlarmActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpname, "field 'cpname'");
    target.cpname = finder.castView(view, R.id.cpname, "field 'cpname'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    // zhandou is bound here even though the history adapter hides it on every row, so removing the
    // id from the row layout would still break binding.
    view = finder.findRequiredView(source, R.id.zhandou, "field 'zhandou'");
    target.zhandou = finder.castView(view, R.id.zhandou, "field 'zhandou'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
  }

  @Override public void unbind(T target) {
    target.cpname = null;
    target.grade = null;
    target.time = null;
    target.status = null;
    target.zhandou = null;
    target.ry = null;
    target.ly = null;
  }
}
