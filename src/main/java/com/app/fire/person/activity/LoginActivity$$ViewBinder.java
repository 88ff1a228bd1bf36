/*
 * Binds the login screen's views to the matching LoginActivity fields and routes their clicks to
 * the activity's single onClick method, using ButterKnife's Finder and ViewBinder contract. bind
 * runs once for a target and fills seven fields while adding click listeners to seven views. Some
 * views get both a field and a listener, some only a field, and some only a listener. unbind later
 * clears the fields again.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id in source and casts it to the field's declared type. A view with
   * a click method also gets a debouncing listener that forwards the clicked view to
   * target.onClick. The description strings only label the failure raised when a required id is
   * missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'rgTv' and method 'onClick'");
    target.rgTv = finder.castView(view, R.id.tv_register, "field 'rgTv'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick is reached, so onClick
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = finder.castView(view, R.id.tv_forget, "field 'forgetTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and password inputs get fields only and no click listener, because the activity
    // watches their text instead.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.et_phone, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.et_pwd, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_logo, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.img_logo, "field 'logoImg'");
    // Back, eye and clear views have no field, only a listener, so onClick must tell them apart by
    // view id rather than by reference.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.eye_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven bound fields are nulled. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.rgTv = null;
    target.forgetTv = null;
    target.tv_city = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.loginBtn = null;
    target.logoImg = null;
  }
}
