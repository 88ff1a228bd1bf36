/*
 * Binds the eight views of a HistoryAdapter row holder to the holder's fields, and clears those
 * fields again. bind looks up each view id in the given source and casts it to the field's type.
 * unbind sets the same eight fields back to null. ButterKnife.bind in the holder's constructor
 * reaches bind, so the ids and field names here must match the @Bind annotations on the holder.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class DiaoDuDetailsActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends DiaoDuDetailsActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted field text
        // names the field in that error. castView then checks that the view has the field's
        // declared type.
        view = (View) finder.findRequiredView(source, R.id.cpname, "field 'cpname'");
        target.cpname = (TextView) finder.castView(view, R.id.cpname, "field 'cpname'");
        view = (View) finder.findRequiredView(source, R.id.grade, "field 'grade'");
        target.grade = (TextView) finder.castView(view, R.id.grade, "field 'grade'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
        view = (View) finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = (ImageView) finder.castView(view, R.id.more, "field 'more'");
        view = (View) finder.findRequiredView(source, R.id.zhandou, "field 'zhandou'");
        target.zhandou = (ImageView) finder.castView(view, R.id.zhandou, "field 'zhandou'");
        view = (View) finder.findRequiredView(source, R.id.ry, "field 'ry'");
        target.ry = (RelativeLayout) finder.castView(view, R.id.ry, "field 'ry'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'ly'");
        target.ly = (LinearLayout) finder.castView(view, R.id.ly, "field 'ly'");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unbind(T target) {
        // The holder must be bound again before its fields are read.
        target.cpname = null;
        target.grade = null;
        target.time = null;
        target.status = null;
        target.more = null;
        target.zhandou = null;
        target.ry = null;
        target.ly = null;
    }
}
