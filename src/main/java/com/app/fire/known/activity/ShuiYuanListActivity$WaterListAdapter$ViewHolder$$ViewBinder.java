/*
 * Binds one water row holder by finding tv_danwei, tv_xinshi, tv_people, tv_tel and ry under the
 * row view and casting each into the holder field of the same name. unbind clears all five.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ShuiYuanListActivity$WaterListAdapter$ViewHolder$$ViewBinder<T extends ShuiYuanListActivity.WaterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_xinshi, "field 'tv_xinshi'");
    target.tv_xinshi = finder.castView(view, R.id.tv_xinshi, "field 'tv_xinshi'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // ry is cast to the holder's RelativeLayout field, so the row layout must provide a view of
    // that type under this id, or the cast fails.
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_xinshi = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.ry = null;
  }
}
