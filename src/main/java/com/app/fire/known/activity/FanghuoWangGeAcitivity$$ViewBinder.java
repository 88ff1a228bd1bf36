/*
 * Connects the grid activity's annotated fields to the views in its layout, and removes those
 * links again. bind looks up each required view by id and casts it into the matching field. For
 * the back icon and the lower-level unit row, it also attaches a click listener that forwards to
 * the activity's onClick. unbind nulls every field that bind set.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class FanghuoWangGeAcitivity$$ViewBinder<T extends com.app.fire.known.activity.FanghuoWangGeAcitivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if source lacks the id, so the layout must contain all five
   * views; the quoted string only names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mylist, "field 'list'");
    target.list = finder.castView(view, R.id.mylist, "field 'list'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so onClick
    // sees one click per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dangqian, "field 'tv_dangqian'");
    target.tv_dangqian = finder.castView(view, R.id.tv_dangqian, "field 'tv_dangqian'");
    view = finder.findRequiredView(source, R.id.tv_xiaqufanghuo, "field 'tv_xiaqufanghuo'");
    target.tv_xiaqufanghuo = finder.castView(view, R.id.tv_xiaqufanghuo, "field 'tv_xiaqufanghuo'");
    view = finder.findRequiredView(source, R.id.ly_xiaqufanghuo, "field 'ly_xiaqufanghuo' and method 'onClick'");
    target.ly_xiaqufanghuo = finder.castView(view, R.id.ly_xiaqufanghuo, "field 'ly_xiaqufanghuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.iv_back = null;
    target.tv_dangqian = null;
    target.tv_xiaqufanghuo = null;
    target.ly_xiaqufanghuo = null;
  }
}
