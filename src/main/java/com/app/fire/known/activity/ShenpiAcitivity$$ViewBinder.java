/*
 * Binds the approval screen's views onto a ShenpiAcitivity instance and clears them again. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on
 * target. For back, yes, no, tv_people and bt_send it also installs a click listener that forwards
 * to target.onClick, so that one method receives all five kinds of click. unbind nulls the same
 * fourteen fields, so bind must run before any of them is read, and they are null again
 * afterwards.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ShenpiAcitivity$$ViewBinder<T extends ShenpiAcitivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error that quotes the description string when source
   * has no view with that id, and castView does the same when the view is not of the field's type,
   * so the layout must contain all fourteen ids with matching widget types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks until a reset it posts to the main thread has
    // run, so a fast double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // center_titile and the text fields below get no listener; the activity only writes text into
    // them.
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tian, "field 'tv_tian'");
    target.tv_tian = finder.castView(view, R.id.tv_tian, "field 'tv_tian'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_created, "field 'tv_created'");
    target.tv_created = finder.castView(view, R.id.tv_created, "field 'tv_created'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yes1 and no1 get no click listener here; the activity reacts to them only through the
    // check-change listeners it attaches in initView.
    view = finder.findRequiredView(source, R.id.yes1, "field 'yes1'");
    target.yes1 = finder.castView(view, R.id.yes1, "field 'yes1'");
    view = finder.findRequiredView(source, R.id.no1, "field 'no1'");
    target.no1 = finder.castView(view, R.id.no1, "field 'no1'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people' and method 'onClick'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onClick'");
    target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned; the click listeners stay attached to the views
   * themselves and still hold target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.tv_name = null;
    target.tv_tian = null;
    target.tv_type = null;
    target.tv_created = null;
    target.tv_text = null;
    target.list = null;
    target.yes = null;
    target.no = null;
    target.yes1 = null;
    target.no1 = null;
    target.tv_people = null;
    target.bt_send = null;
  }
}
