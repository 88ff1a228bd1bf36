/*
 * Connects PaiCheAcitiivty's annotated fields to its layout's views. bind resolves each id in
 * source with findRequiredView and casts the view into its field. Taps on the back button, submit
 * button, person button and type text are wrapped in a DebouncingOnClickListener that passes the
 * view to target.onClick, where the id decides the action. unbind nulls all ten fields and leaves
 * the listeners in place.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class PaiCheAcitiivty$$ViewBinder<T extends com.app.fire.known.activity.PaiCheAcitiivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description if activity_shenqing has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores repeat taps on any debounced view until the main thread's
    // re-enable post has run, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onClick'");
    // castView casts to the declared field type, so bt_tijiao must be a Button in the layout,
    // while bt_chuli only needs to be a TextView; a mismatch fails here with an error naming the
    // field.
    target.bt_tijiao = finder.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_chuli, "field 'bt_chuli' and method 'onClick'");
    target.bt_chuli = finder.castView(view, R.id.bt_chuli, "field 'bt_chuli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_paiche, che_type and paiche_yuanying are label fields only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_paiche, "field 'tv_paiche'");
    target.tv_paiche = finder.castView(view, R.id.tv_paiche, "field 'tv_paiche'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.che_type, "field 'che_type'");
    target.che_type = finder.castView(view, R.id.che_type, "field 'che_type'");
    view = finder.findRequiredView(source, R.id.paiche_yuanying, "field 'paiche_yuanying'");
    target.paiche_yuanying = finder.castView(view, R.id.paiche_yuanying, "field 'paiche_yuanying'");
    // tv_time and tv_yuanying are cast to EditText, so those ids must be text inputs.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_yuanying, "field 'tv_yuanying'");
    target.tv_yuanying = finder.castView(view, R.id.tv_yuanying, "field 'tv_yuanying'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_title = null;
    target.bt_tijiao = null;
    target.bt_chuli = null;
    target.tv_paiche = null;
    target.tv_type = null;
    target.che_type = null;
    target.paiche_yuanying = null;
    target.tv_time = null;
    target.tv_yuanying = null;
  }
}
