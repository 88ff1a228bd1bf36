/*
 * Connects PhoneBooksActivity to its layout: bind looks up the tree list and title views by id,
 * casts them into the activity's fields, and sends clicks on the back view to the activity's
 * onClick; unbind sets the two view fields back to null.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class PhoneBooksActivity$$ViewBinder<T extends PhoneBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    target.mTree = finder.castView(view, R.id.id_tree, "field 'mTree'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // The ButterKnife debouncing wrapper drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTree = null;
    target.center_titile = null;
  }
}
