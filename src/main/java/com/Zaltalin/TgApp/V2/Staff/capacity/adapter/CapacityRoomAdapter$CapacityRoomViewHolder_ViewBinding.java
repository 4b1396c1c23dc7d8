/*
 * Connects a capacity row holder to its five text views. The constructor finds each one in the row
 * view by id and assigns it to the holder, and unbind releases them again, which can happen only
 * once.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class CapacityRoomAdapter$CapacityRoomViewHolder_ViewBinding implements Unbinder {
  private CapacityRoomAdapter.CapacityRoomViewHolder target;

  @UiThread
  public CapacityRoomAdapter$CapacityRoomViewHolder_ViewBinding(
      CapacityRoomAdapter.CapacityRoomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_time, "field 'timeTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_room_name, "field 'roomNameTextView'", TextView.class);
    target.capacityNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_number, "field 'capacityNumberTextView'", TextView.class);
    target.peopleTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_people, "field 'peopleTextView'", TextView.class);
    target.activitySavedByTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_staff_name, "field 'activitySavedByTextView'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CapacityRoomAdapter.CapacityRoomViewHolder target = this.target;
    // A second unbind fails at once because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.timeTextView = null;
    target.roomNameTextView = null;
    target.capacityNumberTextView = null;
    target.peopleTextView = null;
    target.activitySavedByTextView = null;
  }
}
