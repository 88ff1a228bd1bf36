/*
 * Finds the name text and the check box in one row of the selection list and stores them in
 * ChooseAdapter.ViewHolder; the adapter sets the check box listener itself, so none is wired here.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class DoDistributedAcitivity$ChooseAdapter$ViewHolder$$ViewBinder<T extends DoDistributedAcitivity.ChooseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_device_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'cb'");
    target.cb = finder.castView(view, R.id.checkBox1, "field 'cb'");
  }

  /**
   * Clears both references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.cb = null;
  }
}
