/*
 * Binds the five views of one plan list row into a row holder, and releases them on unbind. The
 * holder's constructor calls ButterKnife.bind once for each newly inflated row, so these lookups
 * fill the fields before the adapter writes text into them. Recycled rows reuse the holder that is
 * already filled. unbind sets each of the five fields to null.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class YuAnListAcitivity$CopListAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.YuAnListAcitivity.CopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // ry is the row container, and the adapter attaches the click that opens the plan to it. The
    // row layout must contain this id, or binding fails for every row.
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override
  public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_place = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.ry = null;
  }
}
