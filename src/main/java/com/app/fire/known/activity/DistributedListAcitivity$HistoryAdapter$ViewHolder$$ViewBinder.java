/*
 * Looks up the five views of one task-list row by id and stores them in a
 * HistoryAdapter.ViewHolder; unbind clears the same five fields again.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class DistributedListAcitivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends DistributedListAcitivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a row layout that lacks tv_danwei, tv_xinshi, tv_people, tv_tel or
   * ry stops the bind with the quoted field name. Nothing here sets a listener; the adapter
   * attaches the row click itself in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // ry is cast to the holder's RelativeLayout field, so the view with this id must be a
    // RelativeLayout or the cast fails.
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
