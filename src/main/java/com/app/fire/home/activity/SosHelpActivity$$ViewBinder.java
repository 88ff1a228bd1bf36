/*
 * Connects SosHelpActivity's views to its fields. bind finds each required view by id in the
 * source, casts it into the matching field on the target, and sends clicks on the back and open
 * views through a debouncing listener to target.onClick. unbind clears the four fields but leaves
 * the click listeners in place.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class SosHelpActivity$$ViewBinder<T extends com.app.fire.home.activity.SosHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_message, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.time_seek, "field 'timeSeek'");
    target.timeSeek = finder.castView(view, R.id.time_seek, "field 'timeSeek'");
    // The open view is wired only for clicks and is not stored in a field, so the activity looks
    // it up by id itself when it swaps the view's image.
    view = finder.findRequiredView(source, R.id.iv_open, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.timeSeek = null;
  }
}
