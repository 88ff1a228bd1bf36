/*
 * Connects SmsEditActivity's annotated view fields to the views of its layout and sends clicks
 * from eleven views to the activity's single onClick method. bind looks up each id in the source
 * and casts it to the field's declared type. For clickable ids it also attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, so onClick must tell
 * views apart by id. unbind clears the twenty view fields again, but it leaves the listeners on
 * the views.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;
import com.app.fire.home.widget.MyListView;

public class SmsEditActivity$$ViewBinder<T extends SmsEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field and, where present, the method, so a missing id or a
   * wrong view type reports which binding broke. The target is final so that the anonymous
   * listeners can call it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the source, instead of leaving the
    // field null. The looked-up view is reused for both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap on back runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a method get only the find and cast, with no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_edit_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_edit_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_edit_content1, "field 'etContent1'");
    target.etContent1 = finder.castView(view, R.id.et_edit_content1, "field 'etContent1'");
    view = finder.findRequiredView(source, R.id.et_edit_content2, "field 'etContent2'");
    target.etContent2 = finder.castView(view, R.id.et_edit_content2, "field 'etContent2'");
    // This checkbox is also a click target, so a tap both toggles it and reaches onClick with the
    // id cb_default1.
    view = finder.findRequiredView(source, R.id.cb_default1, "field 'cbDefault1' and method 'onClick'");
    target.cbDefault1 = finder.castView(view, R.id.cb_default1, "field 'cbDefault1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_edit1, "field 'cbEdit1'");
    target.cbEdit1 = finder.castView(view, R.id.cb_edit1, "field 'cbEdit1'");
    view = finder.findRequiredView(source, R.id.cb_edit2, "field 'cbEdit2'");
    target.cbEdit2 = finder.castView(view, R.id.cb_edit2, "field 'cbEdit2'");
    view = finder.findRequiredView(source, R.id.cb_edit, "field 'cbEdit'");
    target.cbEdit = finder.castView(view, R.id.cb_edit, "field 'cbEdit'");
    view = finder.findRequiredView(source, R.id.tv_mr_content, "field 'tvMorenContent'");
    target.tvMorenContent = finder.castView(view, R.id.tv_mr_content, "field 'tvMorenContent'");
    view = finder.findRequiredView(source, R.id.relative_contacts, "field 'realtiveCotacts'");
    target.realtiveCotacts = finder.castView(view, R.id.relative_contacts, "field 'realtiveCotacts'");
    // The outer layout gets a click listener as well as a field, so taps outside the inputs reach
    // onClick.
    view = finder.findRequiredView(source, R.id.ly, "field 'ly' and method 'onClick'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The three icons each get a field and a listener, because onClick both shows and hides them
    // and reacts to their taps.
    view = finder.findRequiredView(source, R.id.imageView4, "field 'iv4' and method 'onClick'");
    target.iv4 = finder.castView(view, R.id.imageView4, "field 'iv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView5, "field 'iv5' and method 'onClick'");
    target.iv5 = finder.castView(view, R.id.imageView5, "field 'iv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView6, "field 'iv6' and method 'onClick'");
    target.iv6 = finder.castView(view, R.id.imageView6, "field 'iv6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to the field's type, MyListView here, so the layout must hold that class
    // under this id.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // These five ids have no field: only a listener is attached, and the local view reference is
    // then overwritten.
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queren, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addzd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views and still hold the
   * target, so the views keep a path to the activity after unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.etContent1 = null;
    target.etContent2 = null;
    target.cbDefault1 = null;
    target.cbEdit1 = null;
    target.cbEdit2 = null;
    target.cbEdit = null;
    target.tvMorenContent = null;
    target.realtiveCotacts = null;
    target.ly = null;
    target.linear2 = null;
    target.linear3 = null;
    target.etName = null;
    target.etPhone = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.list = null;
  }
}
