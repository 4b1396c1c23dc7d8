/*
 * Binds RewardsDetailActivity's annotated view fields to their views by id and later clears them.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given view. Each field is set through ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing from the source view or the view has the wrong type. unbind nulls
 * every field and may run only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.R;

public class RewardsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null after unbind and acts as a marker that
   * the bindings are already cleared.
   */
  private RewardsDetailActivity target;

  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity target) {
    // Uses the decor view, so any view in the activity's window can be found, the toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity target, View source) {
    this.target = target;

    // Assignments happen in field order, so the first missing id throws and leaves the later
    // fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.tv_titleHeaderPointer = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderPointer, "field 'tv_titleHeaderPointer'", TextView.class);
    target.tv_titleRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleRewards, "field 'tv_titleRewards'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.pb_progressCup = Utils.findRequiredViewAsType(source, R.id.pb_progressCup, "field 'pb_progressCup'", PogressBarCopaPremios.class);
    target.tv_enoughPoints = Utils.findRequiredViewAsType(source, R.id.tv_enoughPoints, "field 'tv_enoughPoints'", TextView.class);
    target.tv_pointsNeeded = Utils.findRequiredViewAsType(source, R.id.tv_pointsNeeded, "field 'tv_pointsNeeded'", TextView.class);
    target.tv_unitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_unitsAvailable, "field 'tv_unitsAvailable'", TextView.class);
    target.tv_valueUnitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_valueUnitsAvailable, "field 'tv_valueUnitsAvailable'", TextView.class);
    target.btn_exchangeAward = Utils.findRequiredViewAsType(source, R.id.btn_exchangeAward, "field 'btn_exchangeAward'", Button.class);
    target.btn_cancelRewardsAward = Utils.findRequiredViewAsType(source, R.id.btn_cancelRewardsAward, "field 'btn_cancelRewardsAward'", Button.class);
    target.tv_titleExclusiveRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleExclusiveRewards, "field 'tv_titleExclusiveRewards'", TextView.class);
    target.lv_rewardsLevel = Utils.findRequiredViewAsType(source, R.id.lv_rewardsLevel, "field 'lv_rewardsLevel'", ListView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even while the clearing runs.
    this.target = null;

    // Clears all fifteen bound fields, one for each assignment in the constructor.
    target.toolbar = null;
    target.sv_view = null;
    target.tv_titleHeaderPointer = null;
    target.tv_titleRewards = null;
    target.tv_points = null;
    target.pb_progressCup = null;
    target.tv_enoughPoints = null;
    target.tv_pointsNeeded = null;
    target.tv_unitsAvailable = null;
    target.tv_valueUnitsAvailable = null;
    target.btn_exchangeAward = null;
    target.btn_cancelRewardsAward = null;
    target.tv_titleExclusiveRewards = null;
    target.lv_rewardsLevel = null;
    target.separator = null;
  }
}
