/*
 * Connects each view of a ZFZBActivity to its annotated field by looking it up by id in the
 * source, and sends clicks on the back view to the activity's onClick. bind must run before the
 * activity touches any of these fields. unbind clears them again so the views are not held after
 * teardown.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ZFZBActivity$$ViewBinder<T extends ZFZBActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, so every id listed here
   * must exist in the activity's layout. The description string only goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing wrapper drops clicks that follow too quickly after one it has just handled,
    // so rapid taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zf, "field 'iv_zf'");
    target.iv_zf = finder.castView(view, R.id.iv_zf, "field 'iv_zf'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_application, "field 'tv_application'");
    target.tv_application = finder.castView(view, R.id.tv_application, "field 'tv_application'");
    view = finder.findRequiredView(source, R.id.tv_technical, "field 'tv_technical'");
    target.tv_technical = finder.castView(view, R.id.tv_technical, "field 'tv_technical'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'tv_station'");
    target.tv_station = finder.castView(view, R.id.tv_station, "field 'tv_station'");
    view = finder.findRequiredView(source, R.id.tv_stations, "field 'tv_stations'");
    target.tv_stations = finder.castView(view, R.id.tv_stations, "field 'tv_stations'");
    view = finder.findRequiredView(source, R.id.tv_stationq, "field 'tv_stationq'");
    target.tv_stationq = finder.castView(view, R.id.tv_stationq, "field 'tv_stationq'");
  }

  /**
   * Only the field references are cleared here. The click listener stays set on the back view.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.iv_zf = null;
    target.center_titile = null;
    target.tv_text = null;
    target.tv_remark = null;
    target.tv_name = null;
    target.tv_application = null;
    target.tv_technical = null;
    target.tv_station = null;
    target.tv_stations = null;
    target.tv_stationq = null;
  }
}
