/*
 * Binds a list row's name text, number text and clickable layout into a row holder, using the
 * inflated row as source, and clears those three fields on unbind.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class FanghuoWangGeAcitivity$FHWGAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.FanghuoWangGeAcitivity.FHWGAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the holder's constructor with the inflated row; a row layout missing any of the
   * three ids makes the lookup fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.layout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_num = null;
    target.linearLayout = null;
  }
}
