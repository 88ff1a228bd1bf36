/*
 * Wires SearchPhoneActivity's list, back icon and title views to its fields by id; each lookup is
 * required and fails with the quoted description if the layout lacks the view. No click listeners
 * are set here. unbind nulls all three fields.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class SearchPhoneActivity$$ViewBinder<T extends com.app.fire.known.activity.SearchPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list1, "field 'list1'");
    target.list1 = finder.castView(view, R.id.list1, "field 'list1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.list1 = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
