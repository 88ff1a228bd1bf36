/*
 * ButterKnife view binder for one row holder of the category list. bind fills the three text views
 * and the row layout from the inflated row by id, and unbind clears them. It runs when the
 * holder's constructor calls ButterKnife.bind(this, view). findRequiredView fails if a row layout
 * lacks any of these ids.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class TYApiCatListActivity$CopListAdapter$ViewHolder$$ViewBinder<T extends TYApiCatListActivity.CopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
  }

  @Override public void unbind(T target) {
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.ly = null;
  }
}
