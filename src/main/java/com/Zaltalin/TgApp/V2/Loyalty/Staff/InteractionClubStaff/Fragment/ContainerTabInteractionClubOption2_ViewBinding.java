/*
 * Connects the four @BindView fields of ContainerTabInteractionClubOption2 to views in the
 * inflated layout and clears them on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ContainerTabInteractionClubOption2_ViewBinding implements Unbinder {
  private ContainerTabInteractionClubOption2 target;

  @UiThread
  public ContainerTabInteractionClubOption2_ViewBinding(ContainerTabInteractionClubOption2 target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another class,
    // so layout mismatches fail at bind time.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInteractionClubOption2 target = this.target;
    // target is cleared before the fields, so unbind works once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
