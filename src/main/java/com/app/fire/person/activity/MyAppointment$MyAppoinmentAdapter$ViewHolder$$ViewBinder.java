/*
 * Connects one appointment row's views to a MyAppointment adapter ViewHolder. The ViewHolder
 * constructor runs bind through ButterKnife.bind on each newly inflated row. bind fills the topic,
 * type, address and start-time text views and the row's LinearLayout by resource id. unbind sets
 * all five back to null.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.fire.R;

public class MyAppointment$MyAppoinmentAdapter$ViewHolder$$ViewBinder<T extends com.app.fire.person.activity.MyAppointment.MyAppoinmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_topic, "field 'myTopic'");
    target.myTopic = finder.castView(view, R.id.my_topic, "field 'myTopic'");
    view = finder.findRequiredView(source, R.id.my_type, "field 'myType'");
    target.myType = finder.castView(view, R.id.my_type, "field 'myType'");
    view = finder.findRequiredView(source, R.id.my_address, "field 'myAddress'");
    target.myAddress = finder.castView(view, R.id.my_address, "field 'myAddress'");
    view = finder.findRequiredView(source, R.id.my_startTime, "field 'myStartTime'");
    target.myStartTime = finder.castView(view, R.id.my_startTime, "field 'myStartTime'");
    // The row container uses id linear but is stored as linearLayout, so the message names
    // linearLayout.
    view = finder.findRequiredView(source, R.id.linear, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linear, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.myTopic = null;
    target.myType = null;
    target.myAddress = null;
    target.myStartTime = null;
    target.linearLayout = null;
  }
}
