/*
 * Connects ProvinceActivity's five views to their fields, casting each one found in source into
 * its target field. Only the tv_back view gets a debounced click listener that forwards to
 * target.onClick. unbind nulls all five fields, and the list's item clicks are wired by the
 * activity itself.
 */
package com.app.fire.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ProvinceActivity$$ViewBinder<T extends com.app.fire.home.activity.ProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = finder.castView(view, R.id.tv_back, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list view is only stored here, with no listener.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_myProvince, "field 'tvProvice'");
    target.tvProvice = finder.castView(view, R.id.tv_myProvince, "field 'tvProvice'");
  }

  @Override public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.listView = null;
    target.tvProvice = null;
  }
}
