/*
 * Connects ZFZListActivity to its layout. bind finds five views by id in the given source, casts
 * each one and stores it in the matching target field, and unbind clears those same fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ZFZListActivity$$ViewBinder<T extends ZFZListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat taps and forwards the rest to target.onClick,
    // which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.iv_zf, "field 'iv_zf'");
    target.iv_zf = finder.castView(view, R.id.iv_zf, "field 'iv_zf'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    target.mTree = finder.castView(view, R.id.id_tree, "field 'mTree'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.iv_zf = null;
    target.tv_text = null;
    target.mTree = null;
  }
}
