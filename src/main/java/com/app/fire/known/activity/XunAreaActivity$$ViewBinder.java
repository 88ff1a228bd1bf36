/*
 * Wires the patrol-and-hazard screen's views to its fields for ButterKnife. bind looks up each
 * required view by id in the source, casts it into the matching target field, and gives the back
 * icon and the history text debounced click listeners that forward to target.onClick. unbind
 * clears the same eight fields so the activity stops holding those views. bind must run before any
 * of the fields is read, and any field read after unbind is null.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunAreaActivity$$ViewBinder<T extends com.app.fire.known.activity.XunAreaActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onClick'");
    target.tv_history = finder.castView(view, R.id.tv_history, "field 'tv_history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.imageview = null;
    target.tvTitle = null;
    target.list = null;
    target.tv_record = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_history = null;
  }
}
