/*
 * Connects each @BindView field of ActivitiesTabFragment to its view in an inflated layout and
 * clears those fields on unbind. The constructor looks up every field by resource id and checks
 * its type, and unbind sets the same fields back to null.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class ActivitiesTabFragment_ViewBinding implements Unbinder {
  private ActivitiesTabFragment target;

  @UiThread
  public ActivitiesTabFragment_ViewBinding(ActivitiesTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class. The description string names the field in that error, so a layout edit that drops or
    // retypes a view fails here at bind time.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.container_btnResetFilters = Utils.findRequiredViewAsType(source, R.id.container_btnResetFilters, "field 'container_btnResetFilters'", RelativeLayout.class);
    target.btn_resetFilters = Utils.findRequiredViewAsType(source, R.id.btn_resetFilters, "field 'btn_resetFilters'", Button.class);
    target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
    target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.iv_withoutData = Utils.findRequiredViewAsType(source, R.id.iv_withoutData, "field 'iv_withoutData'", ImageView.class);
    target.container_message = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'container_message'", RelativeLayout.class);
    target.tv_titleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_titleWithoutData, "field 'tv_titleWithoutData'", TextView.class);
    target.tv_subtitleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_subtitleWithoutData, "field 'tv_subtitleWithoutData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesTabFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the fragment with @BindView needs a matching lookup in the constructor
    // and a reset here, or it keeps a reference to its view.
    target.view = null;
    target.container_btnResetFilters = null;
    target.btn_resetFilters = null;
    target.calendarweek = null;
    target.dateselector = null;
    target.recycler_view = null;
    target.pb_sync = null;
    target.iv_withoutData = null;
    target.container_message = null;
    target.tv_titleWithoutData = null;
    target.tv_subtitleWithoutData = null;
  }
}
