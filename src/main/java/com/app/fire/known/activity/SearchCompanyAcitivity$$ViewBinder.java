/*
 * Wires SearchCompanyAcitivity's four views from its layout into the activity's fields. bind finds
 * each view by id and fails with the quoted description if one is absent. It stores the view in
 * the field, and gives back and sousuo click listeners that call target.onClick. unbind nulls the
 * same four fields.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class SearchCompanyAcitivity$$ViewBinder<T extends com.app.fire.known.activity.SearchCompanyAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or search reaches
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views, which still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.editText = null;
    target.sousuo = null;
  }
}
