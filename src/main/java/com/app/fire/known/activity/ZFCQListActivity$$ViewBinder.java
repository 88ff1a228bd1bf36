/*
 * Wires the equipment station screen's five views and its back button. bind looks up each view by
 * id as required and casts it to its field type. It also routes clicks on back through a
 * debouncing listener to the target's onClick. unbind sets the five fields to null but leaves that
 * click listener on the view.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ZFCQListActivity$$ViewBinder<T extends com.app.fire.known.activity.ZFCQListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.iv_zf, "field 'iv_zf'");
    target.iv_zf = finder.castView(view, R.id.iv_zf, "field 'iv_zf'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    // The layout id is id_tree while the field is mTree. The message names the field, so a missing
    // view is reported under mTree.
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    target.mTree = finder.castView(view, R.id.id_tree, "field 'mTree'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.iv_zf = null;
    target.tv_text = null;
    target.mTree = null;
  }
}
