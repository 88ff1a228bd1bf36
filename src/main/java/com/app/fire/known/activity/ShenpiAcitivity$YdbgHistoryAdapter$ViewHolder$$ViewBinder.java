/*
 * Binds the seven views of one history row onto a ViewHolder and nulls them again. bind finds each
 * id inside source, which is the inflated row, casts it to the field's type and stores it; unbind
 * clears the same seven fields. No click listener is attached here, because the row's click is set
 * by the adapter each time the row is shown.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class ShenpiAcitivity$YdbgHistoryAdapter$ViewHolder$$ViewBinder<T extends ShenpiAcitivity.YdbgHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout passed as source must contain all seven ids with
   * matching widget types, or binding stops with an error at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
    target.tv_creattime = finder.castView(view, R.id.tv_creattime, "field 'tv_creattime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_chuli, "field 'tv_chuli'");
    target.tv_chuli = finder.castView(view, R.id.tv_chuli, "field 'tv_chuli'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
  }

  /**
   * After this the holder's fields are null, so a row must not be reused with this holder once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_creattime = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.tv_chuli = null;
    target.tv_name = null;
    target.ry = null;
  }
}
