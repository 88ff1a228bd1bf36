/*
 * Attaches the patrol-record detail screen's views to an XunGengDetailsActivity. bind looks up
 * each required view by resource id in source, casts it into the matching target field, and gives
 * the back arrow a click listener that forwards to target.onClick. unbind nulls the same seven
 * fields so the activity stops holding its views. bind and unbind must stay in step, so a field
 * added to one belongs in the other.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunGengDetailsActivity$$ViewBinder<T extends XunGengDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in the description string, if the layout has no
    // view with this id. Every id bound here must therefore exist in activity_details_xungeng.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.cname, "field 'cname'");
    target.cname = finder.castView(view, R.id.cname, "field 'cname'");
    view = finder.findRequiredView(source, R.id.cplace, "field 'cplace'");
    target.cplace = finder.castView(view, R.id.cplace, "field 'cplace'");
    view = finder.findRequiredView(source, R.id.pplace, "field 'pplace'");
    target.pplace = finder.castView(view, R.id.pplace, "field 'pplace'");
    view = finder.findRequiredView(source, R.id.created, "field 'created'");
    target.created = finder.castView(view, R.id.created, "field 'created'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.cname = null;
    target.cplace = null;
    target.pplace = null;
    target.created = null;
    target.describe = null;
  }
}
