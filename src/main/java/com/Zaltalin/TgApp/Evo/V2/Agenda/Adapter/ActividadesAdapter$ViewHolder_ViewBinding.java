/*
 * Looks up the seven views of an ActividadesAdapter row by id and stores them in the row's
 * ViewHolder fields. unbind reverses this by clearing them. Create the binding first and call
 * unbind at most once, because a second call finds no target and throws.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ActividadesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as cleared.
   */
  private ActividadesAdapter.ViewHolder target;

  @UiThread
  public ActividadesAdapter$ViewHolder_ViewBinding(ActividadesAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_assistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_assistanceValue, "field 'tv_assistanceValue'", TextView.class);
    target.tv_hourValue = Utils.findRequiredViewAsType(source, R.id.tv_hourValue, "field 'tv_hourValue'", TextView.class);
    target.tv_locationValue = Utils.findRequiredViewAsType(source, R.id.tv_locationValue, "field 'tv_locationValue'", TextView.class);
    target.tv_staffValue = Utils.findRequiredViewAsType(source, R.id.tv_staffValue, "field 'tv_staffValue'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.container_capacity = Utils.findRequiredViewAsType(source, R.id.container_capacity, "field 'container_capacity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActividadesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.tv_title = null;
    target.tv_assistanceValue = null;
    target.tv_hourValue = null;
    target.tv_locationValue = null;
    target.tv_staffValue = null;
    target.btn_action = null;
    target.container_capacity = null;
  }
}
