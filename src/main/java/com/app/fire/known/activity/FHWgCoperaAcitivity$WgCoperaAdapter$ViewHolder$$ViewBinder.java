/*
 * Fills a list row holder's five view fields from the row view by id: the unit name, district and
 * address texts, the distance text, and the clickable row layout. Each lookup is required, so
 * binding fails on a row layout that lacks one of these ids.
 */
package com.app.fire.known.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class FHWgCoperaAcitivity$WgCoperaAdapter$ViewHolder$$ViewBinder<T extends FHWgCoperaAcitivity.WgCoperaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.o_name, "field 'o_name'");
    target.o_name = finder.castView(view, R.id.o_name, "field 'o_name'");
    view = finder.findRequiredView(source, R.id.adress, "field 'adress'");
    target.adress = finder.castView(view, R.id.adress, "field 'adress'");
    view = finder.findRequiredView(source, R.id.km, "field 'km'");
    target.km = finder.castView(view, R.id.km, "field 'km'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
  }

  @Override
  public void unbind(T target) {
    // Reverses bind by clearing every field it set.
    target.name = null;
    target.o_name = null;
    target.adress = null;
    target.km = null;
    target.ly = null;
  }
}
