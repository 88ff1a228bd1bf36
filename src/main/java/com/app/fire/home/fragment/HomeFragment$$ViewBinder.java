/*
 * Connects HomeFragment's view fields and its click handler to the views under a supplied layout
 * root. bind finds each required id under source, casts it to the field's declared type and stores
 * it on the target. For every clickable id it installs a listener that forwards to the target's
 * single onClick(View). unbind later nulls the fourteen view fields, so bind must run before any
 * of those fields is read.
 */
package com.app.fire.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

/**
 * The type parameter lets this binder fill any HomeFragment subclass, because it only touches the
 * fields and the onClick method that HomeFragment declares in this package.
 */
public class HomeFragment$$ViewBinder<T extends com.app.fire.home.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here, with
   * the quoted text naming the field or method that needed it, rather than leaving a null field.
   * One local view variable is reused, and each step overwrites it before wiring that view's
   * listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
    // castView converts the found View to the field's declared type, here SliderLayout, and
    // reports a mismatch with the same quoted description.
    target.mDemoSlider = finder.castView(view, R.id.slider, "field 'mDemoSlider'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Each listener in bind forwards to the same target.onClick, which tells the views apart by
    // their id. DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'chooseCity' and method 'onClick'");
    target.chooseCity = finder.castView(view, R.id.tv_back, "field 'chooseCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_xiala, "field 'tvXiaLa' and method 'onClick'");
    target.tvXiaLa = finder.castView(view, R.id.tv_xiala, "field 'tvXiaLa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_safe, "field 'relativeSafe' and method 'onClick'");
    target.relativeSafe = finder.castView(view, R.id.relative_safe, "field 'relativeSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuetang_listview, "field 'xueTangList'");
    target.xueTangList = finder.castView(view, R.id.xuetang_listview, "field 'xueTangList'");
    view = finder.findRequiredView(source, R.id.iv_lecture, "field 'ivLecture'");
    target.ivLecture = finder.castView(view, R.id.iv_lecture, "field 'ivLecture'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.frame_lecture, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_lecture, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.tv_gonggao_content, "field 'tvGongGao' and method 'onClick'");
    target.tvGongGao = finder.castView(view, R.id.tv_gonggao_content, "field 'tvGongGao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gonggao, "field 'tvGongGaotitle' and method 'onClick'");
    target.tvGongGaotitle = finder.castView(view, R.id.tv_gonggao, "field 'tvGongGaotitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_pull_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.main_pull_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.yinhuan_list, "field 'yinHuanList'");
    target.yinHuanList = finder.castView(view, R.id.yinhuan_list, "field 'yinHuanList'");
    // From here on the ids are bound only for clicks and have no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_baoguan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yinhuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_xuetang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sms, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sos, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_ceshi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fourteen fields that bind assigned. The click listeners stay attached to
   * their views and still reference the target through the captured final parameter.
   */
  @Override
  public void unbind(T target) {
    target.mDemoSlider = null;
    target.tvRight = null;
    target.chooseCity = null;
    target.tvTitle = null;
    target.tvXiaLa = null;
    target.relativeSafe = null;
    target.xueTangList = null;
    target.ivLecture = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.tvGongGao = null;
    target.tvGongGaotitle = null;
    target.refreshView = null;
    target.yinHuanList = null;
  }
}
