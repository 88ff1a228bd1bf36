/*
 * Wires the back arrow, title text, two label texts and two list views of ZhibanByNameActivity
 * into its fields. Back-arrow clicks reach the activity's onClick through a debouncing listener
 * that drops rapid repeat taps. unbind sets all six fields back to null. The activity reads these
 * fields in doBusiness, so binding must happen before that runs.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ZhibanByNameActivity$$ViewBinder<T extends ZhibanByNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view gets both the field and the click listener; findRequiredView throws if
    // activity_zhibanbyname has no view with this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // list and list1 are the two list views that the activity fills from separate arrays of the
    // same response.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.list1, "field 'list1'");
    target.list1 = finder.castView(view, R.id.list1, "field 'list1'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.tv_text = null;
    target.tv_next = null;
    target.list = null;
    target.list1 = null;
  }
}
