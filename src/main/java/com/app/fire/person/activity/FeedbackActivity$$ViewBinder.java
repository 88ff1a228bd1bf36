/*
 * Attaches the feedback screen's text field and submit button to FeedbackActivity's fields, and
 * sends button clicks to the activity's onClick. unbind clears both fields again.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class FeedbackActivity$$ViewBinder<T extends com.app.fire.person.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_f, "field 'fEt'");
    target.fEt = finder.castView(view, R.id.et_f, "field 'fEt'");
    view = finder.findRequiredView(source, R.id.btn_f, "field 'fBtn' and method 'onClick'");
    target.fBtn = finder.castView(view, R.id.btn_f, "field 'fBtn'");
    // The debouncing listener filters rapid repeat taps before forwarding a click to the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.fEt = null;
    target.fBtn = null;
  }
}
