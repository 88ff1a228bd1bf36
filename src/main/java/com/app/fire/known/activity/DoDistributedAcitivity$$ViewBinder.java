/*
 * Binds the title bar, list, text field and button of the DoDistributedAcitivity layout to the
 * activity's fields through ButterKnife. Clicks on the back arrow, the right-hand title text and
 * sousuo all go to the activity's one onClick, which tells them apart by view id. unbind clears
 * all six fields.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class DoDistributedAcitivity$$ViewBinder<T extends DoDistributedAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click fired before the first has been handled,
    // then calls the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_right is both stored and clickable; the description names the field and the method so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // editText gets no listener; its text is read only when sousuo is clicked.
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    // Clicking sousuo is what starts the checks and the submit in the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.tv_right = null;
    target.list = null;
    target.editText = null;
    target.sousuo = null;
  }
}
