/*
 * ButterKnife view binder for TYApiCatListActivity. bind finds the back icon, the title and the
 * list view by id in the source and casts them into the target's fields; findRequiredView throws
 * if any id is missing. unbind clears the three fields, and no click listeners are attached.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class TYApiCatListActivity$$ViewBinder<T extends TYApiCatListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.list = null;
  }
}
