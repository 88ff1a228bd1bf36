/*
 * Fills WaterActivity's fifteen view fields through ButterKnife. bind finds each id in the source,
 * casts the view to the declared field type and assigns it to the target. unbind sets the same
 * fields back to null. No click listeners are set in this binder.
 */
package com.app.fire.known.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.fire.R;

public class WaterActivity$$ViewBinder<T extends com.app.fire.known.activity.WaterActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so each of these
    // ids must exist in the layout the activity shows.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView checks the view against the field's declared type, so a view of another class in
    // the layout fails here; changing a field's type in WaterActivity needs a matching view.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.center_titile, "field 'center_titile'");
    target.center_titile = finder.castView(view, R.id.center_titile, "field 'center_titile'");
    // The thirteen tv_ fields bound from here on are the ones WaterActivity's initView fills from
    // Intent extras.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_upordown, "field 'tv_upordown'");
    target.tv_upordown = finder.castView(view, R.id.tv_upordown, "field 'tv_upordown'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_gwxs, "field 'tv_gwxs'");
    target.tv_gwxs = finder.castView(view, R.id.tv_gwxs, "field 'tv_gwxs'");
    view = finder.findRequiredView(source, R.id.tv_gwzj, "field 'tv_gwzj'");
    target.tv_gwzj = finder.castView(view, R.id.tv_gwzj, "field 'tv_gwzj'");
    view = finder.findRequiredView(source, R.id.tv_gwyl, "field 'tv_gwyl'");
    target.tv_gwyl = finder.castView(view, R.id.tv_gwyl, "field 'tv_gwyl'");
    view = finder.findRequiredView(source, R.id.tv_gsdw, "field 'tv_gsdw'");
    target.tv_gsdw = finder.castView(view, R.id.tv_gsdw, "field 'tv_gsdw'");
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'");
    target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_azrq, "field 'tv_azrq'");
    target.tv_azrq = finder.castView(view, R.id.tv_azrq, "field 'tv_azrq'");
    view = finder.findRequiredView(source, R.id.tv_bgrq, "field 'tv_bgrq'");
    target.tv_bgrq = finder.castView(view, R.id.tv_bgrq, "field 'tv_bgrq'");
    view = finder.findRequiredView(source, R.id.tv_zxrq, "field 'tv_zxrq'");
    target.tv_zxrq = finder.castView(view, R.id.tv_zxrq, "field 'tv_zxrq'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
  }

  @Override
  public void unbind(T target) {
    // Releases every field bound above; a field added to bind needs its own null here.
    target.back = null;
    target.center_titile = null;
    target.tv_code = null;
    target.tv_upordown = null;
    target.tv_position = null;
    target.tv_gwxs = null;
    target.tv_gwzj = null;
    target.tv_gwyl = null;
    target.tv_gsdw = null;
    target.tv_fzr = null;
    target.tv_tel = null;
    target.tv_azrq = null;
    target.tv_bgrq = null;
    target.tv_zxrq = null;
    target.tv_mark = null;
  }
}
