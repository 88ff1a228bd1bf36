/*
 * Binds one row of the car-count list by looking up the type label and the count label by id and
 * storing them in the holder. unbind sets both back to null.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class GetCarFeActicity$HistoryAdapter$ViewHolder$$ViewBinder<T extends GetCarFeActicity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_carwei, "field 'tv_carwei'");
    target.tv_carwei = finder.castView(view, R.id.tv_carwei, "field 'tv_carwei'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_carwei = null;
  }
}
