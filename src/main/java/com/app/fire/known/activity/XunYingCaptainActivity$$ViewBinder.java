/*
 * Connects a XunYingCaptainActivity to its inflated layout. bind looks up each required view by
 * id, casts it into the matching field, and routes clicks on the back button and the two tab
 * containers to the activity's onClick. unbind clears the view fields again. bind must run before
 * the activity reads those fields, because they stay null until then.
 */
package com.app.fire.known.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunYingCaptainActivity$$ViewBinder<T extends XunYingCaptainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, using the given description, when the id is absent from
   * source. A layout missing any of these views therefore stops binding at that point instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing wrapper filters out a rapid repeat click before it reaches onClick, so a
    // quick double tap delivers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.main_home_tv, "field 'tv_xun'");
    target.tv_xun = finder.castView(view, R.id.main_home_tv, "field 'tv_xun'");
    view = finder.findRequiredView(source, R.id.main_store_tv, "field 'tv_yin'");
    target.tv_yin = finder.castView(view, R.id.main_store_tv, "field 'tv_yin'");
    view = finder.findRequiredView(source, R.id.main_switch_img, "field 'mMainSelectImg'");
    target.mMainSelectImg = finder.castView(view, R.id.main_switch_img, "field 'mMainSelectImg'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_viewpager, "field 'mViewPager'");
    // The tab containers are bound only for clicks and no field receives them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.main_home_liner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_store_liner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six view fields are reset; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.tv_xun = null;
    target.tv_yin = null;
    target.mMainSelectImg = null;
    target.mViewPager = null;
  }
}
