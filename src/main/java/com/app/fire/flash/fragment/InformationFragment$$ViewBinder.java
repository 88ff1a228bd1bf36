/*
 * Finds the information page's refreshable list and its text label in the inflated layout and
 * stores them on the fragment. unbind clears both. Both views are required, so a missing id fails
 * at bind time.
 */
package com.app.fire.flash.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'iRecyclerView'");
    target.iRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'iRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_xiala, "field 'tvXiaLa'");
    target.tvXiaLa = finder.castView(view, R.id.tv_xiala, "field 'tvXiaLa'");
  }

  @Override public void unbind(T target) {
    target.iRecyclerView = null;
    target.tvXiaLa = null;
  }
}
