/*
 * Binds the six row views of GetIngAlarmActivity's ViewHolder from an inflated item_getalarm row
 * and clears them on unbind. It is reached through ButterKnife.bind(this, v) in the ViewHolder
 * constructor, and each findRequiredView fails if the row lacks the id. The same row layout also
 * holds zhandou, which the history screen binds, but this binder never looks it up, so this screen
 * leaves that view as the layout sets it.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class GetIngAlarmActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends GetIngAlarmActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    target.ry = null;
    target.ly = null;
  }
}
