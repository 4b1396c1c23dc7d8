/*
 * Binds the six views of a calendar session row to the holder's fields by id. Each lookup requires
 * the view to exist and to have the stated type, or binding fails with an error naming the field.
 * unbind nulls every field once.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SessionCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionCalendarAdapter.ViewHolder target;

  @UiThread
  public SessionCalendarAdapter$ViewHolder_ViewBinding(SessionCalendarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_calories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tv_calories'", TextView.class);
    target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", ImageView.class);
    target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.iv_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'iv_icon4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionCalendarAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call finds null and throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_calories = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.iv_icon3 = null;
    target.iv_icon4 = null;
  }
}
