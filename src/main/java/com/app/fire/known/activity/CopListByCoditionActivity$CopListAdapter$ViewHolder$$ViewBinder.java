/*
 * Fills one result row's holder with the views that getView later sets to the company name, place,
 * responsible person and phone, plus the clickable container, each looked up by id inside the row
 * view passed as source. CopListAdapter's ViewHolder constructor triggers this through
 * ButterKnife.bind, once per inflated row. unbind drops all five references.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class CopListByCoditionActivity$CopListAdapter$ViewHolder$$ViewBinder<T extends CopListByCoditionActivity.CopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // ly is the row container that getView gives its click listener, so a missing id here fails
    // binding before any listener is set.
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
  }

  @Override public void unbind(T target) {
    target.tv_danwei = null;
    target.tv_place = null;
    target.tv_people = null;
    target.tv_tel = null;
    target.ly = null;
  }
}
