/*
 * Looks up DetailActivity's views by id from the given source, stores four of them in the
 * activity's fields, and sends clicks on the back, collect and share views to the activity's
 * single onClick, which tells them apart by id. unbind clears those same four fields again.
 */
package com.app.fire.home.activity;

import android.view.View;

import com.app.fire.R;

public class DetailActivity$$ViewBinder<T extends com.app.fire.home.activity.DetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field and
    // method names appear in its failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing wrapper ignores a click that arrives right after one has just been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.webview, "field 'myWebView'");
    // The share view gets a click handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.myWebView = null;
  }
}
