/*
 * Connects the plan list screen's four view fields to the views found by id in the given source,
 * and clears them again. bind looks up each id as a required view, casts it to the field's type
 * and assigns it. unbind sets the same four fields to null, so the target no longer holds its
 * views.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class YuAnListAcitivity$$ViewBinder<T extends com.app.fire.known.activity.YuAnListAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    // Must release exactly the fields that bind assigned, so a new view field needs both a bind
    // line and an unbind line.
    target.back = null;
    target.center_titile = null;
    target.tv_search = null;
    target.list = null;
  }
}
