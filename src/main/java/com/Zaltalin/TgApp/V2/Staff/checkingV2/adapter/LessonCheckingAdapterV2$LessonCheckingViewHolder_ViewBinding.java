/*
 * Wires the nine TextViews of a lesson row into a LessonCheckingAdapterV2.LessonCheckingViewHolder
 * by id, and nulls them again on unbind. Three of them hold numbers (booked, attendees, capacity),
 * three hold the matching labels, and three hold time, lesson name and room. The constructor must
 * run before the holder reads any of these fields. A second unbind() throws.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class LessonCheckingAdapterV2$LessonCheckingViewHolder_ViewBinding implements Unbinder {
  private LessonCheckingAdapterV2.LessonCheckingViewHolder target;

  @UiThread
  public LessonCheckingAdapterV2$LessonCheckingViewHolder_ViewBinding(
      LessonCheckingAdapterV2.LessonCheckingViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the inflated layout or the view is not a
    // TextView; the quoted name is only used in that message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_time, "field 'timeTextView'", TextView.class);
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_room_name, "field 'roomNameTextView'", TextView.class);
    target.bookedTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_booked_number, "field 'bookedTextView'", TextView.class);
    target.bookedLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_booked_label, "field 'bookedLabelTextView'", TextView.class);
    target.attendeesTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_attendees_number, "field 'attendeesTextView'", TextView.class);
    target.attendeesLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_attendees_label, "field 'attendeesLabelTextView'", TextView.class);
    target.capacityTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_capacity_number, "field 'capacityTextView'", TextView.class);
    target.capacityLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_capacity_label, "field 'capacityLabelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCheckingAdapterV2.LessonCheckingViewHolder target = this.target;
    // target was set to null by the first unbind(), so calling it again is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, the label views included, so the holder keeps no view of the
    // unbound layout.
    target.timeTextView = null;
    target.lessonNameTextView = null;
    target.roomNameTextView = null;
    target.bookedTextView = null;
    target.bookedLabelTextView = null;
    target.attendeesTextView = null;
    target.attendeesLabelTextView = null;
    target.capacityTextView = null;
    target.capacityLabelTextView = null;
  }
}
