/*
 * Binds the eight view fields of PersonFragmentBak to views looked up by id in the given source,
 * and clears them again. bind runs the same two steps per field: findRequiredView finds the view
 * and fails when the id is absent, and castView converts it to the field's declared type. The
 * quoted field name only labels that failure. unbind nulls the same eight fields, so afterwards
 * the fragment keeps no reference to those views.
 */
package com.app.fire.person.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.home.widget.PullToRefreshView;

public class PersonFragmentBak$$ViewBinder<T extends PersonFragmentBak> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_addre, "field 'addreTv'");
    target.addreTv = finder.castView(view, R.id.tv_addre, "field 'addreTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.tv_ide, "field 'ideTv'");
    target.ideTv = finder.castView(view, R.id.tv_ide, "field 'ideTv'");
    view = finder.findRequiredView(source, R.id.my_appiontment, "field 'myAppiontment'");
    target.myAppiontment = finder.castView(view, R.id.my_appiontment, "field 'myAppiontment'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.img_logo, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.main_pull_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.main_pull_refresh_view, "field 'refreshView'");
  }

  /**
   * Must clear exactly the fields bind sets; any field added to bind also needs a line here.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.addreTv = null;
    target.phoneTv = null;
    target.ideTv = null;
    target.myAppiontment = null;
    target.logoImg = null;
    target.checkBox = null;
    target.refreshView = null;
  }
}
