/*
 * Wires AA's layout into its fields and its click handling. bind looks up each required view id in
 * source, casts the view and stores it in the matching field. For each clickable id it also
 * attaches a DebouncingOnClickListener that forwards the click to target.onClick. Every click id
 * ends in that one onClick, whether or not it has a field, and onClick tells the views apart by
 * id. unbind clears only the stored fields, so the listeners stay on the views.
 */
package com.app.fire.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class AA$$ViewBinder<T extends com.app.fire.home.activity.AA> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, using the description string to
   * name the field or method in the message. Binding stops at that point, and the fields bound
   * before it stay set.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The listener goes on the found view, not on the cast field. ButterKnife's debouncing wrapper
    // ignores a further click that arrives before the main thread re-enables clicking, so a quick
    // double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_edit_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_edit_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onClick'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_edit, "field 'cbEdit' and method 'onClick'");
    target.cbEdit = finder.castView(view, R.id.cb_edit, "field 'cbEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mr_content, "field 'tvMorenContent'");
    target.tvMorenContent = finder.castView(view, R.id.tv_mr_content, "field 'tvMorenContent'");
    view = finder.findRequiredView(source, R.id.relative_contacts, "field 'realtiveCotacts'");
    target.realtiveCotacts = finder.castView(view, R.id.relative_contacts, "field 'realtiveCotacts'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // tv_success, tv_queren, tv_add1 and quxiao are bound for clicks only. No field receives them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queren, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add1, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxiao, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target stops referencing those views. The click
   * listeners are not removed and still call into target.
   */
  @Override 
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.cbDefault = null;
    target.cbEdit = null;
    target.tvMorenContent = null;
    target.realtiveCotacts = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAdd = null;
    target.list = null;
  }
}
