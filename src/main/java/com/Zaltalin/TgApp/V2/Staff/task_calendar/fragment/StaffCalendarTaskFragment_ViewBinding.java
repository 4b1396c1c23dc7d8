/*
 * Binds the six view fields of StaffCalendarTaskFragment and later clears them; ButterKnife.bind
 * in the fragment returns an instance of this class as its Unbinder. The constructor looks up each
 * id in the inflated root and assigns the view to the matching field, and unbind nulls those same
 * fields.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class StaffCalendarTaskFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; setting it to null marks the binding as
     * cleared.
     */
    private StaffCalendarTaskFragment target;

    @UiThread
    public StaffCalendarTaskFragment_ViewBinding(StaffCalendarTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, and the quoted field name appears in that error message.
        target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_task_main_content_container, "field 'mainContentContainer'", ConstraintLayout.class);
        target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_task_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
        target.calendarTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_calendar, "field 'calendarTaskRecyclerView'", RecyclerView.class);
        target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_staff_calendar, "field 'dateSelector'", DateSelector.class);
        target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_tasks, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
        target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_staff_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffCalendarTaskFragment target = this.target;
        // A second unbind call throws instead of repeating; target is cleared before the fields,
        // so this check catches any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContentContainer = null;
        target.progressBarContainer = null;
        target.calendarTaskRecyclerView = null;
        target.dateSelector = null;
        target.calendarWeekSelector = null;
        target.calendarContainer = null;
    }
}
