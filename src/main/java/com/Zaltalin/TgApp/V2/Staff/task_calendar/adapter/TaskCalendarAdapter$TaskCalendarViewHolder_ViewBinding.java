/*
 * Assigns the fourteen views of a task-calendar row to the fields of
 * TaskCalendarAdapter.TaskCalendarViewHolder and clears them again through ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside the given source view, and
 * unbind resets every field it set. The ids and field names used here must match the @BindView
 * annotations on the holder, or a rename on one side breaks the lookup.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TaskCalendarAdapter$TaskCalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private TaskCalendarAdapter.TaskCalendarViewHolder target;

  @UiThread
  public TaskCalendarAdapter$TaskCalendarViewHolder_ViewBinding(TaskCalendarAdapter.TaskCalendarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row layout
    // or the view is not a TextView, and the message names the field given in the description
    // string.
    target.taskNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_task_name, "field 'taskNameTextView'", TextView.class);
    target.clientNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_client_name, "field 'clientNameTextView'", TextView.class);
    target.employeeNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_employee_name, "field 'employeeNameTextView'", TextView.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_start_time_value, "field 'startTimeTextView'", TextView.class);
    target.endTimeTextview = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_end_time_value, "field 'endTimeTextview'", TextView.class);
    target.taskLabelTextview = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_task_label, "field 'taskLabelTextview'", TextView.class);
    target.clientLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_client_label, "field 'clientLabelTextView'", TextView.class);
    target.employeeLabelTextview = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_employee_label, "field 'employeeLabelTextview'", TextView.class);
    target.startTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_start_time_label, "field 'startTimeLabelTextView'", TextView.class);
    target.endTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_end_time_label, "field 'endTimeLabelTextView'", TextView.class);
    target.hourLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_label_hour, "field 'hourLabelTextView'", TextView.class);
    target.hourTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_hour, "field 'hourTextView'", TextView.class);
    target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_minutes, "field 'minutesTextView'", TextView.class);
    // The colour strip is bound as a plain View, so only its presence is checked, not its type.
    target.stateTaskView = Utils.findRequiredView(source, R.id.view_task_calendar_color_state, "field 'stateTaskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCalendarAdapter.TaskCalendarViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset, so the holder no longer references the
    // row's views.
    target.taskNameTextView = null;
    target.clientNameTextView = null;
    target.employeeNameTextView = null;
    target.startTimeTextView = null;
    target.endTimeTextview = null;
    target.taskLabelTextview = null;
    target.clientLabelTextView = null;
    target.employeeLabelTextview = null;
    target.startTimeLabelTextView = null;
    target.endTimeLabelTextView = null;
    target.hourLabelTextView = null;
    target.hourTextView = null;
    target.minutesTextView = null;
    target.stateTaskView = null;
  }
}
