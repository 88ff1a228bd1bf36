/*
 * Connects SurePwdActivity's three public view fields to their views by id, and sends
 * confirm-button clicks to the activity's onClick. bind fails through the Finder, quoting the
 * field description, when a required view is missing. unbind sets all three fields back to null.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class SurePwdActivity$$ViewBinder<T extends com.app.fire.person.activity.SurePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'pwdEt'"); target.pwdEt = (EditText) finder.castView(view, R.id.et_pwd, "field 'pwdEt'");
    view = (View) finder.findRequiredView(source, R.id.et_pwd2, "field 'pwd2Et'"); target.pwd2Et = (EditText) finder.castView(view, R.id.et_pwd2, "field 'pwd2Et'");
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'sureBtn' and method 'onClick'"); target.sureBtn = (Button) finder.castView(view, R.id.btn_sure, "field 'sureBtn'");
    // DebouncingOnClickListener ignores a click arriving before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwdEt = null;
    target.pwd2Et = null;
    target.sureBtn = null;
  }
}
