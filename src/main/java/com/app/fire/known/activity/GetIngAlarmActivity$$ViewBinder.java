/*
 * Binds GetIngAlarmActivity's seven view fields to its layout and routes taps on back, choosecity
 * and bt_fabu to the one onClick method, which tells them apart by view id. Every lookup is
 * required, so each of the seven ids must exist in activity_getalarm or binding fails with the
 * quoted field name. unbind nulls all seven fields so the activity no longer holds the views.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class GetIngAlarmActivity$$ViewBinder<T extends GetIngAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // imageview and textview get no listener; getlist only shows or hides them depending on
    // whether the alarm list is empty.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.choosecity, "field 'choosecity' and method 'onClick'");
    target.choosecity = finder.castView(view, R.id.choosecity, "field 'choosecity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fabu, "field 'bt_fabu' and method 'onClick'");
    target.bt_fabu = finder.castView(view, R.id.bt_fabu, "field 'bt_fabu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.imageview = null;
    target.center_titile = null;
    target.textview = null;
    target.choosecity = null;
    target.bt_fabu = null;
    target.list = null;
  }
}
