/*
 * Looks up tv1 and tv2 of a HistoryAdapter row in the source view and stores them on the
 * ViewHolder; findRequiredView fails if either id is missing, and unbind clears both fields.
 * ButterKnife.bind on the holder finds this class by its name.
 */
package com.app.fire.known.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class AllOrgDialog$HistoryAdapter$ViewHolder$$ViewBinder<T extends AllOrgDialog.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
  }

  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
  }
}
