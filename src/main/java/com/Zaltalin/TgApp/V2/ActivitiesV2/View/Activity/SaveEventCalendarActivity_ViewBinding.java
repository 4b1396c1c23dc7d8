/*
 * Finds the title, the subtitle and the yes and no buttons of SaveEventCalendarActivity in its
 * window, stores them in the activity's fields, and nulls those fields again on unbind.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SaveEventCalendarActivity_ViewBinding implements Unbinder {
  private SaveEventCalendarActivity target;

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another widget class, and the
    // message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", Button.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveEventCalendarActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity drops its references to these views after unbind.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_yes = null;
    target.btn_no = null;
  }
}
