/*
 * Looks up the day cell text and the container layout of a ReservationsAdapter row by id and
 * stores them in its holder. unbind clears both and forgets the holder, and throws if it is called
 * a second time.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ReservationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationsAdapter.ViewHolder target;

  @UiThread
  public ReservationsAdapter$ViewHolder_ViewBinding(ReservationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a TextView.
    target.calendar_day_gridcell = Utils.findRequiredViewAsType(source, R.id.calendar_day_gridcell, "field 'calendar_day_gridcell'", TextView.class);
    target.contenedor = Utils.findRequiredViewAsType(source, R.id.contenedor, "field 'contenedor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_day_gridcell = null;
    target.contenedor = null;
  }
}
