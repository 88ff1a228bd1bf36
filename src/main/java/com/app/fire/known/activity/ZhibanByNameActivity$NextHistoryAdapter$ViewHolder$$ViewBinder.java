/*
 * Binds tv1 to tv5 of one row into the NextHistoryAdapter's ViewHolder, and clears them in unbind.
 * The lookups match the HistoryAdapter holder binder, because both adapters inflate item_zhiban.
 * Any id change there has to be made in both binders.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ZhibanByNameActivity$NextHistoryAdapter$ViewHolder$$ViewBinder<T extends ZhibanByNameActivity.NextHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
  }

  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
