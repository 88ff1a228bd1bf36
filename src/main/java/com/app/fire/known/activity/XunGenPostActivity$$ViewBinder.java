/*
 * Connects the hazard submission screen's views for ButterKnife. back, the title and the text
 * input are looked up by required id and stored in the target, while back and the submit button
 * get debounced listeners that call target.onClick. The submit button is found only to attach its
 * listener and has no field, so unbind clears just the three stored fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunGenPostActivity$$ViewBinder<T extends com.app.fire.known.activity.XunGenPostActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    // Found only for its click, but a missing bt_tijiao id still makes bind fail.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.editText = null;
  }
}
