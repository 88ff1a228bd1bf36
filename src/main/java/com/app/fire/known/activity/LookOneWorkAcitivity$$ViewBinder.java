/*
 * Binds the four views of LookOneWorkAcitivity from the given source into its fields, and clears
 * them again on unbind. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the layout lacks it, then casts it to the field's type. The back image also
 * gets a click listener that forwards to target.onClick.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class LookOneWorkAcitivity$$ViewBinder<T extends com.app.fire.known.activity.LookOneWorkAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not finish the activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Nulls exactly the four fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.tv_text = null;
    target.list = null;
  }
}
