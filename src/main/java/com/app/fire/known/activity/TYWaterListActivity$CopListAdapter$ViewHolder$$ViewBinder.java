/*
 * ButterKnife view binder for the list row holder in TYWaterListActivity. It copies each annotated
 * field from the inflated row by resource id, and clears those fields again on unbind. Both
 * methods cover the same seven fields, six TextViews and one RelativeLayout, so a field added to
 * the holder must be added to both.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class TYWaterListActivity$CopListAdapter$ViewHolder$$ViewBinder<T extends TYWaterListActivity.CopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair of calls looks up the id under the row view and then casts it to the field's
        // type. The quoted field name only appears in the message when the view is missing or has
        // the wrong type, so the row layout must contain every id listed here.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
        view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = (TextView) finder.castView(view, R.id.tv3, "field 'tv3'");
        view = (View) finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = (TextView) finder.castView(view, R.id.tv5, "field 'tv5'");
        view = (View) finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = (TextView) finder.castView(view, R.id.tv4, "field 'tv4'");
        view = (View) finder.findRequiredView(source, R.id.ry, "field 'ry'");
        target.ry = (RelativeLayout) finder.castView(view, R.id.ry, "field 'ry'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the holder stop pointing at views of a row that is no longer
        // used.
        target.tv_title = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv5 = null;
        target.tv4 = null;
        target.ry = null;
    }
}
