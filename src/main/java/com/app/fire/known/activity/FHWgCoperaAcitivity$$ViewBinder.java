/*
 * Binds the activity's list and back-button fields to the views with ids mylist and iv_back.
 * Back-button clicks go to the activity's onClick through a listener that drops rapid repeat taps,
 * and unbind clears both fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class FHWgCoperaAcitivity$$ViewBinder<T extends FHWgCoperaAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mylist, "field 'list'");
    target.list = finder.castView(view, R.id.mylist, "field 'list'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's view references once the binding is released.
    target.list = null;
    target.iv_back = null;
  }
}
