/*
 * Connects the activity's layout views to its fields and click handling. bind looks up each
 * required view by id in the source, casts it into the matching field of the target, and for
 * clickable views attaches a listener that forwards to the target's single onClick(View). unbind
 * only clears the six field references and leaves the listeners on the views.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class NetEditActivity$$ViewBinder<T extends NetEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string only names the field or method in the error ButterKnife raises when
   * that id is missing from the layout, so bind must run after the layout has been set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat click that arrives in quick succession before calling
    // onClick, so a double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_edit_content1, "field 'etContent1'");
    target.etContent1 = finder.castView(view, R.id.et_edit_content1, "field 'etContent1'");
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onClick'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_edit, "field 'cbEdit' and method 'onClick'");
    target.cbEdit = finder.castView(view, R.id.cb_edit, "field 'cbEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cbEdit1 is bound as a field with no click listener; its changes reach the activity only
    // through the checked-change listener installed in doBusiness.
    view = finder.findRequiredView(source, R.id.cb_edit1, "field 'cbEdit1'");
    target.cbEdit1 = finder.castView(view, R.id.cb_edit1, "field 'cbEdit1'");
    // tv_success, tv_qd and tv_qx are bound for clicks only, with no field, so the activity tells
    // them apart solely by the id of the View passed to onClick.
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etContent1 = null;
    target.cbDefault = null;
    target.cbEdit = null;
    target.cbEdit1 = null;
  }
}
