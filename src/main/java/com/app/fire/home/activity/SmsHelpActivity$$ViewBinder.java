/*
 * Binds SmsHelpActivity's views by id and sends their clicks to its single onClick. bind looks up
 * each required view, stores six of them in the target's fields, and attaches a
 * DebouncingOnClickListener to five ids. unbind clears the same six fields.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class SmsHelpActivity$$ViewBinder<T extends SmsHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description names the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeated taps that come in quick succession, then calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_right, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smscontent, "field 'tvSmsContent'");
    target.tvSmsContent = finder.castView(view, R.id.tv_smscontent, "field 'tvSmsContent'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_contacts, "field 'listContacts'");
    target.listContacts = finder.castView(view, R.id.list_contacts, "field 'listContacts'");
    // tv_addlianxi and bt_send_m only get a click handler, so no field is set for them and unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_addlianxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_send_m, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvSmsContent = null;
    target.ivSend = null;
    target.listContacts = null;
  }
}
