/*
 * Fills the activity's five view fields by id from a root view, each lookup checked for presence
 * and type by Utils.findRequiredViewAsType, and clears them again on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class DetailsInteractionClubActivity_ViewBinding implements Unbinder {
  private DetailsInteractionClubActivity target;

  @UiThread
  public DetailsInteractionClubActivity_ViewBinding(DetailsInteractionClubActivity target) {
    // Without an explicit root, the window's decor view is searched, since it holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsInteractionClubActivity_ViewBinding(DetailsInteractionClubActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_valoration = Utils.findRequiredViewAsType(source, R.id.tv_valoration, "field 'tv_valoration'", TextView.class);
    target.tv_valueValorations = Utils.findRequiredViewAsType(source, R.id.tv_valueValorations, "field 'tv_valueValorations'", TextView.class);
    target.tv_pointsValoration = Utils.findRequiredViewAsType(source, R.id.tv_pointsValoration, "field 'tv_pointsValoration'", TextView.class);
    target.tv_valuePointsValoration = Utils.findRequiredViewAsType(source, R.id.tv_valuePointsValoration, "field 'tv_valuePointsValoration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsInteractionClubActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.tv_valoration = null;
    target.tv_valueValorations = null;
    target.tv_pointsValoration = null;
    target.tv_valuePointsValoration = null;
  }
}
