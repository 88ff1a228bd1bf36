/*
 * Connects FlashFragment's title, three tab labels and pager to views in the inflated layout, and
 * sends taps on the three tabs to its OnClick method. unbind clears those references again. Each
 * lookup is required, so a layout that lacks one of these ids fails at bind time with the quoted
 * field description instead of leaving a null field.
 */
package com.app.fire.flash.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class FlashFragment$$ViewBinder<T extends FlashFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, and each listener is attached right after its
   * cast, while view still refers to that tab.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'OnClick'");
    target.tvInformation = finder.castView(view, R.id.tv_information, "field 'tvInformation'");
    // Taps pass through ButterKnife's debouncing listener, so rapid repeated taps are filtered
    // before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'OnClick'");
    target.tvLight = finder.castView(view, R.id.tv_light, "field 'tvLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'OnClick'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Nulls each bound view so the fragment keeps no references to a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvInformation = null;
    target.tvLight = null;
    target.tvOpen = null;
    target.viewPager = null;
  }
}
