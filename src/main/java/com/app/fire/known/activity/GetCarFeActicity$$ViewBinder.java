/*
 * Finds the back icon, the centre title text and the list view by id in the activity's layout and
 * stores them in the activity's fields. Only the back icon gets a listener, which forwards its
 * clicks to the activity's onClick. unbind clears all three fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class GetCarFeActicity$$ViewBinder<T extends GetCarFeActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so bind cannot leave back
    // null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    target.mTree = finder.castView(view, R.id.id_tree, "field 'mTree'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.mTree = null;
  }
}
