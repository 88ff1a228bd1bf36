/*
 * Looks up the title text, the linear layout and the relative layout inside one row view and
 * stores them in that row's ViewHolder. unbind nulls all three again. A missing id makes binding
 * throw, so a renamed row view needs the matching id changed here too.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ZhanquListActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends ZhanquListActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override public void unbind(T target) {
    target.tv_danwei = null;
    target.ly = null;
    target.ry = null;
  }
}
