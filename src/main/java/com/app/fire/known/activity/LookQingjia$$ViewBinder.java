/*
 * Binds the twelve views of LookQingjia's detail screen into its fields and clears them on unbind.
 * Each id is looked up with findRequiredView, which fails with the quoted field description if the
 * layout lacks it, and is then cast to the field's type. The views are the back image, the title,
 * five text views, the history ListView, and four layouts that LookQingjia hides on start. unlike
 * LookOneWorkAcitivity's binder, this one attaches no click listeners.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class LookQingjia$$ViewBinder<T extends com.app.fire.known.activity.LookQingjia> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back is only stored here. No listener is set on it, so this binder never calls
    // LookQingjia.onClick.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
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
    // The four layouts must exist in the layout even though initView hides them all, because
    // findRequiredView fails on any missing id.
    view = finder.findRequiredView(source, R.id.ly1, "field 'ly1'");
    target.ly1 = finder.castView(view, R.id.ly1, "field 'ly1'");
    view = finder.findRequiredView(source, R.id.ly2, "field 'ly2'");
    target.ly2 = finder.castView(view, R.id.ly2, "field 'ly2'");
    view = finder.findRequiredView(source, R.id.ly3, "field 'ly3'");
    target.ly3 = finder.castView(view, R.id.ly3, "field 'ly3'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
  }

  /**
   * Nulls the same twelve fields, in the same order that bind filled them.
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
    target.ly1 = null;
    target.ly2 = null;
    target.ly3 = null;
    target.ly = null;
  }
}
