/*
 * Attaches the two-tab patrol/hazard screen's views to an XunYingActivity. It stores six views in
 * fields and gives three click targets debounced listeners that all forward to target.onClick,
 * which tells them apart by view id. The two tab containers get listeners but no field, since the
 * activity only needs their clicks. unbind clears the six stored fields.
 */
package com.app.fire.known.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunYingActivity$$ViewBinder<T extends XunYingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The field name differs from the id: main_home_tv is the first tab's label and lands in
    // tv_xun, and main_store_tv below lands in tv_yin.
    view = finder.findRequiredView(source, R.id.main_home_tv, "field 'tv_xun'");
    target.tv_xun = finder.castView(view, R.id.main_home_tv, "field 'tv_xun'");
    view = finder.findRequiredView(source, R.id.main_store_tv, "field 'tv_yin'");
    target.tv_yin = finder.castView(view, R.id.main_store_tv, "field 'tv_yin'");
    view = finder.findRequiredView(source, R.id.main_switch_img, "field 'mMainSelectImg'");
    target.mMainSelectImg = finder.castView(view, R.id.main_switch_img, "field 'mMainSelectImg'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_viewpager, "field 'mViewPager'");
    // Only a listener is attached here, so a layout change that drops main_home_liner still fails
    // at bind time through findRequiredView.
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

  @Override
  public void unbind(T target) {
    // The tab containers are not in this list because no field ever held them.
    target.ivBack = null;
    target.tv_title = null;
    target.tv_xun = null;
    target.tv_yin = null;
    target.mMainSelectImg = null;
    target.mViewPager = null;
  }
}
