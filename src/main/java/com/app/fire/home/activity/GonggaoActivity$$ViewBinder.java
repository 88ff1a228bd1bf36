/*
 * Binds the recycler view, back icon and title of GonggaoActivity, and sends back-icon clicks to
 * the activity's onClick through a debouncing listener. Only iv_back gets a listener.
 */
package com.app.fire.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

public class GonggaoActivity$$ViewBinder<T extends GonggaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field iRecyclerView is bound to the id ir_iRecyclerView, so the field name differs
        // from the id.
        view = finder.findRequiredView(source, R.id.ir_iRecyclerView, "field 'iRecyclerView'");
        target.iRecyclerView = finder.castView(view, R.id.ir_iRecyclerView, "field 'iRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Clears the same three fields that bind set.
     */
    @Override public void unbind(T target) {
        target.iRecyclerView = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
