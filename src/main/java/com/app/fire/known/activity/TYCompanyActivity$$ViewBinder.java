/*
 * Connects TYCompanyActivity's annotated fields to views by id. bind looks up each of the eight
 * views in source and casts it to its field's type, and unbind clears the same eight fields. The
 * text passed with each id names the field in the error raised when that view is missing.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class TYCompanyActivity$$ViewBinder<T extends TYCompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids stops binding at that field
   * and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Nulling each field drops the activity's references to the views; nothing may use these fields
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.list = null;
    target.scrollView = null;
  }
}
