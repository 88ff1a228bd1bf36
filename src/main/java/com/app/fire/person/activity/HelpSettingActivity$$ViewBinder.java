/*
 * Wires the views of the help-settings screen into a HelpSettingActivity. bind looks up each view
 * by id in the source, casts it to the field's type and stores it on the target. For the five
 * clickable controls it also attaches a debouncing click listener that forwards to target.onClick.
 * unbind undoes the field assignments, so the two are called in that order over the activity's
 * life.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

/**
 * T only needs to be HelpSettingActivity or a subclass. Fields are written directly, so every
 * bound field must stay non-private and the activity must stay in this package, since addRl is
 * package-private.
 */
public class HelpSettingActivity$$ViewBinder<T extends HelpSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field and method in that error. castView uses the same kind of text
    // when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'nameEt'");
    target.nameEt = (EditText) finder.castView(view, R.id.et_name, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.et_phone, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = (Button) finder.castView(view, R.id.btn_sure, "field 'sureBtn'");
    // Every clickable control routes to the same onClick, which tells them apart by comparing the
    // view with the fields stored here. Each field is therefore assigned before its listener is
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = (Button) finder.castView(view, R.id.btn_save, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smsEdit, "field 'smsEdit' and method 'onClick'");
    target.smsEdit = (TextView) finder.castView(view, R.id.tv_smsEdit, "field 'smsEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_NetEdit, "field 'netEdit' and method 'onClick'");
    target.netEdit = (TextView) finder.castView(view, R.id.tv_NetEdit, "field 'netEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_temple, "field 'templeTv'");
    target.templeTv = (TextView) finder.castView(view, R.id.tv_temple, "field 'templeTv'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'addTv' and method 'onClick'");
    target.addTv = (TextView) finder.castView(view, R.id.tv_add, "field 'addTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mOpenCb'");
    target.mOpenCb = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mOpenCb'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'addRl'");
    target.addRl = (RelativeLayout) finder.castView(view, R.id.rl_add, "field 'addRl'");
    view = finder.findRequiredView(source, R.id.tv_smscontent, "field 'tv_smscontent'");
    target.tv_smscontent = (TextView) finder.castView(view, R.id.tv_smscontent, "field 'tv_smscontent'");
    view = finder.findRequiredView(source, R.id.tv_netcontent, "field 'tv_netcontent'");
    target.tv_netcontent = (TextView) finder.castView(view, R.id.tv_netcontent, "field 'tv_netcontent'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views, and the
   * target must not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.sureBtn = null;
    target.saveBtn = null;
    target.smsEdit = null;
    target.netEdit = null;
    target.templeTv = null;
    target.addTv = null;
    target.mOpenCb = null;
    target.addRl = null;
    target.tv_smscontent = null;
    target.tv_netcontent = null;
  }
}
