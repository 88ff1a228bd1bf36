/*
 * Fills a history row holder's five fields from one inflated row view, failing fast if any id is
 * absent. It sets no click listener, because getView attaches the row click itself on every bind.
 * unbind clears exactly the fields bind sets.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class XunGengHistoryActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends XunGengHistoryActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_xinshi, "field 'tv_xinshi'");
    target.tv_xinshi = finder.castView(view, R.id.tv_xinshi, "field 'tv_xinshi'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // ry is stored as a RelativeLayout, so the row layout's ry view must be that type or castView
    // throws.
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override
  public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_xinshi = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.ry = null;
  }
}
