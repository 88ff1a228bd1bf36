/*
 * Connects a MyAppointment activity's fields to views in its layout. bind looks up each view by
 * resource id in source and casts it into the matching target field: the title text, the back
 * button, the two list views and the pull-to-refresh container. unbind sets the same five fields
 * back to null.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.home.widget.MyListView;
import com.app.fire.home.widget.PullToRefreshView;

public class MyAppointment$$ViewBinder<T extends com.app.fire.person.activity.MyAppointment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the view is missing. The description
    // string only labels that error.
    view = finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
    target.textView_title = finder.castView(view, R.id.textView_title, "field 'textView_title'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.list1, "field 'list1'");
    target.list1 = finder.castView(view, R.id.list1, "field 'list1'");
    // The resource id main_pull_refresh_view differs from the field name, so the field is named as
    // refreshView in the message.
    view = finder.findRequiredView(source, R.id.main_pull_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.main_pull_refresh_view, "field 'refreshView'");
  }

  /**
   * Clears exactly the fields that bind filled, so the target stops holding references to the
   * layout's views.
   */
  @Override public void unbind(T target) {
    target.textView_title = null;
    target.btn_back = null;
    target.list = null;
    target.list1 = null;
    target.refreshView = null;
  }
}
