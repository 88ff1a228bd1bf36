/*
 * Binds the four TextViews of one contact row to a ViewHolder of SmsEditActivity's contact
 * adapter. bind finds each required id in the row view and casts it into the holder's field, and
 * unbind nulls the same four fields. No listeners are attached here, because the adapter sets them
 * itself every time a row is shown.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class SmsEditActivity$SmsContactsAdapter$ViewHolder$$ViewBinder<T extends SmsEditActivity.SmsContactsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvEdit = null;
    target.tvDel = null;
  }
}
