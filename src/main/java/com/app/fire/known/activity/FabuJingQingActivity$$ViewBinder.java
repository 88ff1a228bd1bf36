/*
 * Binds the views of FabuJingQingActivity's layout into the activity's fields by id, using
 * ButterKnife's finder. It also wires back and bt_fabu1 to the activity's onClick through
 * debounced listeners. unbind clears the same eight fields again.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class FabuJingQingActivity$$ViewBinder<T extends FabuJingQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every id listed here must
    // exist in the layout; the quoted text is what that error message names.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing base class drops a click that arrives right after another one, then forwards
    // the click to the activity's onClick switch, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.bt_fabu1, "field 'bt_fabu1' and method 'onClick'");
    target.bt_fabu1 = finder.castView(view, R.id.bt_fabu1, "field 'bt_fabu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fabu, "field 'bt_fabu'");
    target.bt_fabu = finder.castView(view, R.id.bt_fabu, "field 'bt_fabu'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Nulls every field that bind assigned; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.iv_bg = null;
    target.imageview = null;
    target.center_titile = null;
    target.textview = null;
    target.bt_fabu1 = null;
    target.bt_fabu = null;
    target.list = null;
  }
}
