/*
 * Fills a station list row holder with its label, its two icons and its container, and clears them
 * on unbind. The holder in ZFCQListActivity's adapter calls ButterKnife.bind on each newly
 * inflated row. These lookups therefore run once per row, and recycled rows reuse the filled
 * holder.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ZFCQListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.known.activity.ZFCQListActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_treenode_label, "field 'id_treenode_label'");
    target.id_treenode_label = finder.castView(view, R.id.id_treenode_label, "field 'id_treenode_label'");
    // Both icons are bound even though the adapter hides the tree icon and shows the more arrow on
    // every row.
    view = finder.findRequiredView(source, R.id.id_treenode_icon, "field 'id_treenode_icon'");
    target.id_treenode_icon = finder.castView(view, R.id.id_treenode_icon, "field 'id_treenode_icon'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  @Override
  public void unbind(T target) {
    target.id_treenode_label = null;
    target.id_treenode_icon = null;
    target.iv_more = null;
    target.ry = null;
  }
}
