/*
 * Binds the search screen's back icon, title, text field and search button onto the activity.
 * Clicks on both the icon and the button go to the activity's single onClick, which tells them
 * apart by view id. Each listener is ButterKnife's debouncing kind, so a second click arriving
 * before the first has been posted through is dropped. unbind clears the four fields but leaves
 * the listeners on the views.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class CopYuanAcitivity$$ViewBinder<T extends CopYuanAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.editText = null;
    target.sousuo = null;
  }
}
