/*
 * Looks up each view the ActivityDetailsV2 screen needs, casts it to the expected widget type and
 * stores it in the matching field of that activity, then clears those same fields on unbind. All
 * binding happens in the constructor, so the activity's fields are usable as soon as it returns.
 * The binding keeps the activity in target, and unbind drops that reference before nulling the
 * fields, so unbind works only once. The fields nulled in unbind mirror those assigned in the
 * constructor, so adding a view means adding a line to both.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;

public class ActivityDetailsV2_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind and null afterwards, which
   * is how unbind detects a repeated call.
   */
  private ActivityDetailsV2 target;

  /**
   * Searches the whole window, because the decor view is the root of the activity's view
   * hierarchy. It must run after the content view is set, or the required lookups below find
   * nothing and throw.
   */
  @UiThread
  public ActivityDetailsV2_ViewBinding(ActivityDetailsV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so a caller can search a subtree instead of the whole
   * window.
   */
  @UiThread
  public ActivityDetailsV2_ViewBinding(ActivityDetailsV2 target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the hierarchy, or its view is not an
    // instance of the given class, the library throws an IllegalStateException quoting the
    // description string. A layout change that drops or retypes one of these views therefore fails
    // here, not later.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.img_AADD = Utils.findRequiredViewAsType(source, R.id.img_AADD, "field 'img_AADD'", ImageView.class);
    // Bound as a plain View with no cast, so any widget class is accepted for this id; the same
    // holds for the separator lookups.
    target.view_statusColor = Utils.findRequiredView(source, R.id.view_statusColor, "field 'view_statusColor'");
    // Each detail row has separate label and value TextViews, so a row's caption and its data can
    // be set or styled independently.
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_timeValue = Utils.findRequiredViewAsType(source, R.id.tv_timeValue, "field 'tv_timeValue'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_durationValue = Utils.findRequiredViewAsType(source, R.id.tv_durationValue, "field 'tv_durationValue'", TextView.class);
    target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
    target.tv_placesValue = Utils.findRequiredViewAsType(source, R.id.tv_placesValue, "field 'tv_placesValue'", TextView.class);
    target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
    target.tv_difficultyValue = Utils.findRequiredViewAsType(source, R.id.tv_difficultyValue, "field 'tv_difficultyValue'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_roomValue = Utils.findRequiredViewAsType(source, R.id.tv_roomValue, "field 'tv_roomValue'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.tv_staffValue = Utils.findRequiredViewAsType(source, R.id.tv_staffValue, "field 'tv_staffValue'", TextView.class);
    target.separator_staff = Utils.findRequiredView(source, R.id.separator_staff, "field 'separator_staff'");
    target.separator_room = Utils.findRequiredView(source, R.id.separator_room, "field 'separator_room'");
    // The grid must be a MyGridView or a subclass; a plain GridView under this id would fail the
    // type check.
    target.containerHorizontalPlaces = Utils.findRequiredViewAsType(source, R.id.containerHorizontalPlaces, "field 'containerHorizontalPlaces'", HorizontalScrollView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    // The containers must be a LinearLayout (legend) or a RelativeLayout (the rest) at runtime.
    // Changing a container's type in the layout means changing it here and in the activity's
    // field.
    target.container_legend = Utils.findRequiredViewAsType(source, R.id.container_legend, "field 'container_legend'", LinearLayout.class);
    target.tv_placesFree = Utils.findRequiredViewAsType(source, R.id.tv_placesFree, "field 'tv_placesFree'", TextView.class);
    target.tv_occupiedPlaces = Utils.findRequiredViewAsType(source, R.id.tv_occupiedPlaces, "field 'tv_occupiedPlaces'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_descriptionValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionValue, "field 'tv_descriptionValue'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.container_places = Utils.findRequiredViewAsType(source, R.id.container_places, "field 'container_places'", RelativeLayout.class);
    target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", RelativeLayout.class);
    target.container_placesFree = Utils.findRequiredViewAsType(source, R.id.container_placesFree, "field 'container_placesFree'", RelativeLayout.class);
    target.container_occupiedPlaces = Utils.findRequiredViewAsType(source, R.id.container_occupiedPlaces, "field 'container_occupiedPlaces'", RelativeLayout.class);
    target.container_reservedPlace = Utils.findRequiredViewAsType(source, R.id.container_reservedPlace, "field 'container_reservedPlace'", RelativeLayout.class);
    // The virtual-class hour, premium cancel text and credits rows each pair a plain separator
    // View with their TextViews.
    target.separator_hour_access_virtual_class = Utils.findRequiredView(source, R.id.separator_hour_access_virtual_class, "field 'separator_hour_access_virtual_class'");
    target.tv_hour_access_virtual_class = Utils.findRequiredViewAsType(source, R.id.tv_hour_access_virtual_class, "field 'tv_hour_access_virtual_class'", TextView.class);
    target.separator_description_cancel_premiun = Utils.findRequiredView(source, R.id.separator_description_cancel_premium, "field 'separator_description_cancel_premiun'");
    target.tv_description_cancel_premiun = Utils.findRequiredViewAsType(source, R.id.tv_description_cancel_premium, "field 'tv_description_cancel_premiun'", TextView.class);
    target.separator_credits = Utils.findRequiredView(source, R.id.separator_credits, "field 'separator_credits'");
    target.tv_credits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tv_credits'", TextView.class);
    target.tv_creditsValue = Utils.findRequiredViewAsType(source, R.id.tv_creditsValue, "field 'tv_creditsValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsV2 target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field removes the activity's references to these views, so code that reads them
    // after unbind gets null, not a stale view.
    target.view = null;
    target.toolbar = null;
    target.scrollview = null;
    target.img_AADD = null;
    target.view_statusColor = null;
    target.tv_activity = null;
    target.tv_time = null;
    target.tv_timeValue = null;
    target.tv_duration = null;
    target.tv_durationValue = null;
    target.tv_places = null;
    target.tv_placesValue = null;
    target.tv_difficulty = null;
    target.tv_difficultyValue = null;
    target.tv_room = null;
    target.tv_roomValue = null;
    target.tv_staff = null;
    target.tv_staffValue = null;
    target.separator_staff = null;
    target.separator_room = null;
    target.containerHorizontalPlaces = null;
    target.gridview = null;
    target.pb_sync = null;
    target.container_legend = null;
    target.tv_placesFree = null;
    target.tv_occupiedPlaces = null;
    target.tv_description = null;
    target.tv_descriptionValue = null;
    target.btn_action = null;
    target.container_places = null;
    target.container_duration = null;
    target.container_placesFree = null;
    target.container_occupiedPlaces = null;
    target.container_reservedPlace = null;
    target.separator_hour_access_virtual_class = null;
    target.tv_hour_access_virtual_class = null;
    target.separator_description_cancel_premiun = null;
    target.tv_description_cancel_premiun = null;
    target.separator_credits = null;
    target.tv_credits = null;
    target.tv_creditsValue = null;
  }
}
