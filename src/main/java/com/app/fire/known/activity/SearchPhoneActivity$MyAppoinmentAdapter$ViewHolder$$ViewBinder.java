/*
 * Fills a contact row holder from an inflated drawer_list_item view: name, position, icon and the
 * call area. Each view is required and fails with the quoted description if absent. The holder's
 * constructor calls this and then uses layout, so layout must be bound here first.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class SearchPhoneActivity$MyAppoinmentAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.SearchPhoneActivity.MyAppoinmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblListHeader, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.lblListHeader, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lblListItem2, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.lblListItem2, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.contact_icon, "field 'iv'");
    target.iv = finder.castView(view, R.id.contact_icon, "field 'iv'");
    // The cast target is the holder's LinearLayout field, so call_layout must be a LinearLayout in
    // the row layout.
    view = finder.findRequiredView(source, R.id.call_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.call_layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPosition = null;
    target.iv = null;
    target.layout = null;
  }
}
