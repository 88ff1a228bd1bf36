/*
 * Binds one list row by looking up the name label and the checkbox by id in the row view and
 * storing them in the adapter's ViewHolder. No click handling is attached here, and unbind clears
 * both fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class GetAllOrgByIdActivity$ChooseAdapter$ViewHolder$$ViewBinder<T extends GetAllOrgByIdActivity.ChooseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_device_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'cb'");
    target.cb = finder.castView(view, R.id.checkBox1, "field 'cb'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.cb = null;
  }
}
