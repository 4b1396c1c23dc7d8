/*
 * Connects SummaryWorkoutActivity's @BindView fields to the views in its layout, and later clears
 * them. The one-argument constructor looks the views up under the activity window's decor view,
 * while the two-argument constructor searches any given source view. unbind can succeed only once:
 * it drops its reference to the activity first and then nulls each bound field.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SummaryWorkoutActivity_ViewBinding implements Unbinder {
  private SummaryWorkoutActivity target;

  @UiThread
  public SummaryWorkoutActivity_ViewBinding(SummaryWorkoutActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryWorkoutActivity_ViewBinding(SummaryWorkoutActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // source or the view has another type, so a layout missing any of these eighteen views cannot
    // be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_session = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tv_session'", TextView.class);
    target.tv_titleSummary = Utils.findRequiredViewAsType(source, R.id.tv_titleSummary, "field 'tv_titleSummary'", TextView.class);
    target.tv_activeTime = Utils.findRequiredViewAsType(source, R.id.tv_activeTime, "field 'tv_activeTime'", TextView.class);
    target.tv_activeTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_activeTimeValue, "field 'tv_activeTimeValue'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
    target.tv_kcalValue = Utils.findRequiredViewAsType(source, R.id.tv_kcalValue, "field 'tv_kcalValue'", TextView.class);
    target.tv_frecuency = Utils.findRequiredViewAsType(source, R.id.tv_frecuency, "field 'tv_frecuency'", TextView.class);
    target.tv_frecuencyValue = Utils.findRequiredViewAsType(source, R.id.tv_frecuencyValue, "field 'tv_frecuencyValue'", TextView.class);
    target.tv_getLevel = Utils.findRequiredViewAsType(source, R.id.tv_getLevel, "field 'tv_getLevel'", TextView.class);
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", ProgressBar.class);
    target.tv_levelValue = Utils.findRequiredViewAsType(source, R.id.tv_levelValue, "field 'tv_levelValue'", TextView.class);
    target.tv_subtitleLevel = Utils.findRequiredViewAsType(source, R.id.tv_subtitleLevel, "field 'tv_subtitleLevel'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_shareFacebook = Utils.findRequiredViewAsType(source, R.id.iv_shareFacebook, "field 'iv_shareFacebook'", ImageView.class);
    target.iv_shareWhatsapp = Utils.findRequiredViewAsType(source, R.id.iv_shareWhatsapp, "field 'iv_shareWhatsapp'", ImageView.class);
    target.btn_nextSession = Utils.findRequiredViewAsType(source, R.id.btn_nextSession, "field 'btn_nextSession'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryWorkoutActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so any later view access from the activity would
    // throw NullPointerException.
    target.toolbar = null;
    target.tv_titleHeader = null;
    target.tv_session = null;
    target.tv_titleSummary = null;
    target.tv_activeTime = null;
    target.tv_activeTimeValue = null;
    target.tv_kcal = null;
    target.tv_kcalValue = null;
    target.tv_frecuency = null;
    target.tv_frecuencyValue = null;
    target.tv_getLevel = null;
    target.pb_level = null;
    target.tv_levelValue = null;
    target.tv_subtitleLevel = null;
    target.tv_share = null;
    target.iv_shareFacebook = null;
    target.iv_shareWhatsapp = null;
    target.btn_nextSession = null;
  }
}
