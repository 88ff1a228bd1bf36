/*
 * Binds the history activity's six view fields by id from the given source and hooks four of them
 * to its onClick. Each lookup goes through findRequiredView, so binding stops with the given
 * description as its message if an id is missing, and castView checks the view's type against the
 * field. The four clickable views get debouncing listeners that pass the clicked view straight to
 * target.onClick, which tells them apart by id. unbind only clears the field references.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class QingjiaHistoryAcitivity$$ViewBinder<T extends com.app.fire.known.activity.QingjiaHistoryAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debouncing collapses rapid repeat taps on back into one onClick call, so one burst of taps
    // does not finish the activity or start screens several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    view = finder.findRequiredView(source, R.id.tv_qingjia, "field 'tv_qingjia' and method 'onClick'");
    target.tv_qingjia = finder.castView(view, R.id.tv_qingjia, "field 'tv_qingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paiche, "field 'tv_paiche' and method 'onClick'");
    target.tv_paiche = finder.castView(view, R.id.tv_paiche, "field 'tv_paiche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_waichu, "field 'tv_waichu' and method 'onClick'");
    target.tv_waichu = finder.castView(view, R.id.tv_waichu, "field 'tv_waichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Nulls each bound field; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.center_titile = null;
    target.tv_qingjia = null;
    target.tv_paiche = null;
    target.tv_waichu = null;
    target.list = null;
  }
}
