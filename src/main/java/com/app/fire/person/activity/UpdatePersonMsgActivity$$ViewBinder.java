/*
 * Binds the views of an inflated UpdatePersonMsgActivity layout into the activity's public fields
 * and sends clicks on ten of them to the activity's single onClick. bind looks up each id in
 * source through the finder, casts the view to the field's declared type and stores it on target.
 * Views that have a handler also get a debouncing listener that passes the clicked view on. unbind
 * only nulls the nineteen view fields that bind set, so bind must run before the activity reads
 * any of them.
 */
package com.app.fire.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.fire.R;

/**
 * The type is generic over the activity type, so one binder also serves subclasses of
 * UpdatePersonMsgActivity. It keeps no state of its own between bind and unbind.
 */
public class UpdatePersonMsgActivity$$ViewBinder<T extends com.app.fire.person.activity.UpdatePersonMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description if the id is
   * missing from source. A layout that drops any of these ids therefore breaks binding at once
   * instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target, not view, so
    // reassigning view afterwards does not change which activity receives the click.
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.et_name, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.tv_part, "field 'partTv'");
    target.partTv = finder.castView(view, R.id.tv_part, "field 'partTv'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.tv_position, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.tv_location, "field 'locationTv'");
    // The description names both the field and the handler, so an error for a missing id reports
    // every binding that depended on that view.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'resetPwdTv' and method 'onClick'");
    target.resetPwdTv = finder.castView(view, R.id.tv_reset, "field 'resetPwdTv'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, then forwards the clicked view so onClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_logo, "field 'logoImg' and method 'onClick'");
    target.logoImg = finder.castView(view, R.id.img_logo, "field 'logoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_upload, "field 'uploadRl' and method 'onClick'");
    target.uploadRl = finder.castView(view, R.id.rl_upload, "field 'uploadRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ide, "field 'ideEt'");
    target.ideEt = finder.castView(view, R.id.et_ide, "field 'ideEt'");
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'logoutBtn' and method 'onClick'");
    target.logoutBtn = finder.castView(view, R.id.btn_logout, "field 'logoutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity uses this bar's visibility to block a second image upload, so it must be bound
    // before any upload click is handled.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.tv_surephone, "field 'surephoneTv' and method 'onClick'");
    target.surephoneTv = finder.castView(view, R.id.tv_surephone, "field 'surephoneTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_phone, "field 'phoneImg' and method 'onClick'");
    target.phoneImg = finder.castView(view, R.id.img_phone, "field 'phoneImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are swapped in the activity: phoneRl shows the number and phone1Rl holds
    // the edit field, so both must be bound.
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'phoneRl'");
    target.phoneRl = finder.castView(view, R.id.rl_phone, "field 'phoneRl'");
    view = finder.findRequiredView(source, R.id.rl_phone1, "field 'phone1Rl'");
    target.phone1Rl = finder.castView(view, R.id.rl_phone1, "field 'phone1Rl'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.et_phone, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.tv_sureaddre, "field 'sureaddreTv' and method 'onClick'");
    target.sureaddreTv = finder.castView(view, R.id.tv_sureaddre, "field 'sureaddreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addre1, "field 'addre1Rl'");
    target.addre1Rl = finder.castView(view, R.id.rl_addre1, "field 'addre1Rl'");
    view = finder.findRequiredView(source, R.id.et_addre, "field 'addreEt'");
    target.addreEt = finder.castView(view, R.id.et_addre, "field 'addreEt'");
    // The last three ids only receive the click handler. No field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_addre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same nineteen fields that bind assigned. The click listeners stay on their views
   * and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.nameEt = null;
    target.partTv = null;
    target.positionTv = null;
    target.locationTv = null;
    target.resetPwdTv = null;
    target.logoImg = null;
    target.uploadRl = null;
    target.ideEt = null;
    target.logoutBtn = null;
    target.progressBar = null;
    target.phoneTv = null;
    target.surephoneTv = null;
    target.phoneImg = null;
    target.phoneRl = null;
    target.phone1Rl = null;
    target.phoneEt = null;
    target.sureaddreTv = null;
    target.addre1Rl = null;
    target.addreEt = null;
  }
}
