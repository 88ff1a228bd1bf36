/*
 * Wires the back arrow, title and list views of the DistributedListAcitivity layout into the
 * activity's fields through ButterKnife, and sends back-arrow clicks to the activity's onClick.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class DistributedListAcitivity$$ViewBinder<T extends DistributedListAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops the bind with the quoted field description if the layout has no view
    // with this id, so the layout must contain iv_back, tv_title and list.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Drops all three view references so the activity holds none of its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.list = null;
  }
}
