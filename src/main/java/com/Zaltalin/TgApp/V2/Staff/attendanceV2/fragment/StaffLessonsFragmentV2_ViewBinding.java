/*
 * Fills the fragment's annotated fields with views from the inflated layout and wires the
 * delete-filter icon to onDeleteFilterClick. ButterKnife.bind in the fragment creates this object
 * and returns it as the Unbinder, and unbind() later undoes every assignment and the click
 * listener.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class StaffLessonsFragmentV2_ViewBinding implements Unbinder {
  private StaffLessonsFragmentV2 target;

  /**
   * The delete-filter view is kept so that unbind can remove its click listener.
   */
  private View deleteFilterView;

  @UiThread
  public StaffLessonsFragmentV2_ViewBinding(final StaffLessonsFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has the wrong type, so a layout change surfaces as soon as the view is created.
    target.lessonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_lessons, "field 'lessonsRecyclerview'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_lessons_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_lessons, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_lessons_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_lessons_task_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    // The debouncing listener ignores a repeated click that arrives before it is re-enabled, so a
    // fast double tap calls onDeleteFilterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffLessonsFragmentV2 target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonsRecyclerview = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
    target.progressBarContainer = null;
    target.errorContainer = null;
    target.errorSubtitle = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Removing the listener breaks the link from the view back to the fragment.
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
