/*
 * Fills a WorkListActivity row holder's four text views and its clickable container from one row
 * view by id. findRequiredView makes a missing id fail at bind time. unbind clears the same five
 * fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class WorkListActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends WorkListActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder's constructor through ButterKnife.bind(this, view), so the fields are
   * set before getView uses them.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_xinshi, "field 'tv_xinshi'");
    target.tv_xinshi = finder.castView(view, R.id.tv_xinshi, "field 'tv_xinshi'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_xinshi = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.ry = null;
  }
}
