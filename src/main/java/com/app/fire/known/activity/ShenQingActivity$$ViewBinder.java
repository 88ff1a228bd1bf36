/*
 * Binds seven views from a ShenQingActivity layout into the target's fields and sends clicks on
 * four of them (back icon, submit button, approver view, type view) to the target's single onClick
 * method. unbind sets all seven fields back to null, and bind must run before the activity reads
 * any of them.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class ShenQingActivity$$ViewBinder<T extends ShenQingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when the id is not found under
   * source, so every id listed here must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The submit button gets its own listener that leads to the same onClick, where the view id
    // picks the branch.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onClick'");
    target.bt_tijiao = finder.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_chuli, "field 'bt_chuli' and method 'onClick'");
    target.bt_chuli = finder.castView(view, R.id.bt_chuli, "field 'bt_chuli'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type view is both stored and made clickable, because tapping it opens the leave-type
    // dialog in onClick.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs are stored without listeners, since they are only read when the form is
    // submitted.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_yuanying, "field 'tv_yuanying'");
    target.tv_yuanying = finder.castView(view, R.id.tv_yuanying, "field 'tv_yuanying'");
  }

  /**
   * Clears every field set in bind so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.bt_tijiao = null;
    target.bt_chuli = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_yuanying = null;
  }
}
