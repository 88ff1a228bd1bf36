/*
 * Fills the seven view fields of one HistoryAdapter row holder from an inflated row, with one
 * findRequiredView and castView per id, and clears them again in unbind. No click listener is
 * attached here, because getView sets the row listener itself on every bind.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class GetAllOrgActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends GetAllOrgActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
        target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
        view = finder.findRequiredView(source, R.id.tv_xinshi, "field 'tv_xinshi'");
        target.tv_xinshi = finder.castView(view, R.id.tv_xinshi, "field 'tv_xinshi'");
        view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
        target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
        target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
        view = finder.findRequiredView(source, R.id.tv_station, "field 'tv_station'");
        target.tv_station = finder.castView(view, R.id.tv_station, "field 'tv_station'");
        // The check box field cb is bound to checkBox1, so here the field name does not follow the
        // id.
        view = finder.findRequiredView(source, R.id.checkBox1, "field 'cb'");
        target.cb = finder.castView(view, R.id.checkBox1, "field 'cb'");
        // The ry layout is the clickable area of the row. getView attaches the listener that opens
        // the organization detail to it.
        view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
        target.ry = finder.castView(view, R.id.ry, "field 'ry'");
    }

    /**
     * Nulls each field set in bind so the holder stops referencing the row views.
     */
    @Override public void unbind(T target) {
        target.tv_danwei = null;
        target.tv_xinshi = null;
        target.tv_people = null;
        target.tv_tel = null;
        target.tv_station = null;
        target.cb = null;
        target.ry = null;
    }
}
