/*
 * Finds the light page's refreshable list in the inflated layout and stores it on the fragment,
 * failing at bind time if the id is missing. unbind clears it.
 */
package com.app.fire.flash.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class LightFragment$$ViewBinder<T extends LightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'iRecyclerView'");
    target.iRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'iRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.iRecyclerView = null;
  }
}
