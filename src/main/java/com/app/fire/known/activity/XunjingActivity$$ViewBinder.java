/*
 * Connects the views of the reporting screen to its fields and click handling. bind finds each
 * required view by id in source and casts it into the matching field on target. Five views also
 * get a debounced click listener that forwards the tapped view to target.onClick, where the case
 * is chosen by view id. unbind nulls the stored fields afterwards.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

/**
 * The type bound T lets bind write the package-private fields of XunjingActivity directly and call
 * its onClick.
 */
public class XunjingActivity$$ViewBinder<T extends XunjingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so every listener must be attached before
    // view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = finder.castView(view, R.id.tv_back, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.relative_province, "field 'layoutProvince' and method 'onClick'");
    target.layoutProvince = finder.castView(view, R.id.relative_province, "field 'layoutProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.parent, "field 'layoutParent' and method 'onClick'");
    target.layoutParent = finder.castView(view, R.id.parent, "field 'layoutParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up only to attach a listener and is never stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relative_street, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This clears exactly the nine fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.gridView = null;
    target.layoutProvince = null;
    target.tvProvince = null;
    target.etArea = null;
    target.etDescribe = null;
    target.layoutParent = null;
  }
}
