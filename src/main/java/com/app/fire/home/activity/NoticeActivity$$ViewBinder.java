/*
 * Connects NoticeActivity's back button and three text views to their fields. bind finds each
 * required view in source and casts it into the matching target field. It sends debounced clicks
 * on the back button to target.onClick, and unbind nulls the same four fields.
 */
package com.app.fire.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class NoticeActivity$$ViewBinder<T extends com.app.fire.home.activity.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text views carry no listener and are only stored.
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tv_notice_content'");
    target.tv_notice_content = finder.castView(view, R.id.tv_notice_content, "field 'tv_notice_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_notice_title = null;
    target.tv_notice_content = null;
    target.tv_time = null;
  }
}
