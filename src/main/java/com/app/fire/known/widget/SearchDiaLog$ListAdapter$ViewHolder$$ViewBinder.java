/*
 * Binds the four TextView fields of SearchDiaLog.ListAdapter.ViewHolder to views in a row through
 * ButterKnife's Finder, and clears them in unbind. findRequiredView fails with a message naming
 * the field if an id is missing, and castView casts to the field's type.
 */
package com.app.fire.known.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class SearchDiaLog$ListAdapter$ViewHolder$$ViewBinder<T extends SearchDiaLog.ListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tv_org'");
    target.tv_org = finder.castView(view, R.id.tv_org, "field 'tv_org'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.wcNum, "field 'wcNum'");
    target.wcNum = finder.castView(view, R.id.wcNum, "field 'wcNum'");
    view = finder.findRequiredView(source, R.id.cdNum, "field 'cdNum'");
    target.cdNum = finder.castView(view, R.id.cdNum, "field 'cdNum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row views held by the holder.
    target.tv_org = null;
    target.tv_car = null;
    target.wcNum = null;
    target.cdNum = null;
  }
}
