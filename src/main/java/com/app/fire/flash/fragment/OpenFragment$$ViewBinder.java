/*
 * Binds OpenFragment's iRecyclerView field to the required view with that id when ButterKnife
 * binds the fragment, casting it to IRecyclerView, and sets the field back to null on unbind.
 */
package com.app.fire.flash.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.known.activity.recyclerview.IRecyclerView;

public class OpenFragment$$ViewBinder<T extends OpenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'iRecyclerView'");
    target.iRecyclerView = (IRecyclerView) finder.castView(view, R.id.iRecyclerView, "field 'iRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.iRecyclerView = null;
  }
}
