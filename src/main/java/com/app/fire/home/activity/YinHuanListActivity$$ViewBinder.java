/*
 * Connects YinHuanListActivity's list, title and back views to its fields. bind finds each
 * required view by id in the source and casts it into the target's field. A click on the back view
 * goes through a debouncing listener to target.onClick. unbind clears the three fields but leaves
 * the click listener in place.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;
import com.app.fire.known.activity.recyclerview.IRecyclerView;

public class YinHuanListActivity$$ViewBinder<T extends com.app.fire.home.activity.YinHuanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'iRecyclerView'");
    target.iRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'iRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iRecyclerView = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
