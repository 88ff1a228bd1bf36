/*
 * Binds XunCaptainFragment's four views by id. For each one, findRequiredView fails with the given
 * field description if the view is absent, and castView converts it to the field's type. unbind
 * clears the same four fields so the fragment drops its view references.
 */
package com.app.fire.known.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class XunCaptainFragment$$ViewBinder<T extends XunCaptainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly1, "field 'ly1'");
    target.ly1 = finder.castView(view, R.id.ly1, "field 'ly1'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history'");
    target.tv_history = finder.castView(view, R.id.tv_history, "field 'tv_history'");
  }

  @Override public void unbind(T target) {
    target.ly1 = null;
    target.list = null;
    target.tv_record = null;
    target.tv_history = null;
  }
}
