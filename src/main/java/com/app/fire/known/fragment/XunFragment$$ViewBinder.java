/*
 * Connects XunFragment's layout to the fragment's fields and its click handler for ButterKnife.
 * bind looks up four views and stores them in the fragment's fields. It then attaches a debounced
 * listener to each of fifteen views, and every listener forwards to target.onClick, which tells
 * the views apart by id. unbind clears only the four field references, so it only makes sense
 * after bind has run.
 */
package com.app.fire.known.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class XunFragment$$ViewBinder<T extends XunFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the Finder searches. finder and target are final because the anonymous
   * listeners below capture target. Each findRequiredView throws an exception naming the quoted
   * field or method when the id is not in the layout. That stops bind partway, leaving every later
   * field unset and every later listener unattached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // castView casts the found view to the field's declared type, here ScrollView. The description
    // string only appears in the error if that cast fails.
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
    // tv_area is the only view that is both a field and a click source, so this one lookup serves
    // the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again. A
    // quick double tap therefore reaches onClick once and opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here on, the fourteen ids bind no field. Their views are looked up only to receive the
    // same forwarding listener, and onClick maps each id to a fixed area string.
    view = finder.findRequiredView(source, R.id.tv_cheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ming, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lou, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the four bound fields are nulled. The listeners set in bind stay on their views, and
   * through the anonymous classes they keep a reference to target.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.linear = null;
    target.ry = null;
    target.tv_area = null;
  }
}
