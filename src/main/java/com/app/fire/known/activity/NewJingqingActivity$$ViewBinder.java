/*
 * Connects NewJingqingActivity's annotated fields to the views of its layout and sends taps to the
 * activity's single onClick method. bind looks up each id in source and casts it into the matching
 * field. For the back button, the location text, the organisation text and the publish button, it
 * also attaches a DebouncingOnClickListener that passes the tapped view to target.onClick, which
 * then switches on the view id. unbind clears every field that bind set, but leaves the listeners
 * attached.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class NewJingqingActivity$$ViewBinder<T extends com.app.fire.known.activity.NewJingqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the layout, so every id bound here must exist in activity_new_jingqing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView casts to the declared type of the field; a view of the wrong class fails here with
    // an error naming the field.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has run its re-enable post, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_place, "field 'et_place'");
    target.et_place = finder.castView(view, R.id.et_place, "field 'et_place'");
    view = finder.findRequiredView(source, R.id.et_floor, "field 'et_floor'");
    target.et_floor = finder.castView(view, R.id.et_floor, "field 'et_floor'");
    view = finder.findRequiredView(source, R.id.et_grade, "field 'et_grade'");
    target.et_grade = finder.castView(view, R.id.et_grade, "field 'et_grade'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'et_describe'");
    target.et_describe = finder.castView(view, R.id.et_describe, "field 'et_describe'");
    view = finder.findRequiredView(source, R.id.tv_lng, "field 'tv_lng' and method 'onClick'");
    target.tv_lng = finder.castView(view, R.id.tv_lng, "field 'tv_lng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orgzdname, "field 'tv_orgzdname' and method 'onClick'");
    target.tv_orgzdname = finder.castView(view, R.id.tv_orgzdname, "field 'tv_orgzdname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button gets a listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bt_fabu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.et_name = null;
    target.et_place = null;
    target.et_floor = null;
    target.et_grade = null;
    target.et_describe = null;
    target.tv_lng = null;
    target.tv_orgzdname = null;
  }
}
