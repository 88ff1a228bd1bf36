/*
 * Binds the three row views of a company-part list item into a ViewHolder, and unbind clears them;
 * ButterKnife.bind in the holder's constructor runs this for each newly inflated row.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class TYCompanyActivity$CopListAdapter$ViewHolder$$ViewBinder<T extends TYCompanyActivity.CopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three ids must exist in the row layout, or binding fails with an error naming the missing
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.iv_srctwo, "field 'iv_srctwo'");
    target.iv_srctwo = finder.castView(view, R.id.iv_srctwo, "field 'iv_srctwo'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_place = null;
    target.iv_srctwo = null;
  }
}
