/*
 * Looks up the five views of one history row by id inside the given row view and stores them in
 * the ViewHolder's fields. findRequiredView fails with the quoted field name if the row layout
 * lacks any of these ids. unbind sets the same five fields back to null.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class LookOneWorkAcitivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.LookOneWorkAcitivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The id iv_more is stored in the field named more, so the description quotes the field name
    // and not the id.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'more'");
    target.more = finder.castView(view, R.id.iv_more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_xinshi = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.more = null;
  }
}
