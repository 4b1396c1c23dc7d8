/*
 * Binds the calendar week selector's views from a root view into fields of a CalendarWeekSelector
 * and wires their clicks, using ButterKnife helpers. The constructor looks up seven day
 * containers, fourteen day label and number text views, a calendar button and a separator line. It
 * attaches a debouncing click listener to each container and to the calendar button. Each listener
 * forwards to a handler on the target, and each clicked view is also kept here. unbind() later
 * reverses all of this, clearing the target's fields and detaching every listener it set; a second
 * call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

@SuppressWarnings("ALL")
public class CalendarWeekSelector_ViewBinding implements Unbinder {
  /**
   * The bound object; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private CalendarWeekSelector target;

  /**
   * Each of these eight view fields holds one view that received a click listener, so unbind() can
   * remove that listener later.
   */
  private View view2131362174;

  private View view2131362177;

  private View view2131362179;

  private View view2131362175;

  private View view2131362173;

  private View view2131362178;

  private View view2131362176;

  private View view2131362024;

  /**
   * Uses the target itself as the root view in which every id is looked up.
   */
  @UiThread
  public CalendarWeekSelector_ViewBinding(CalendarWeekSelector target) {
    this(target, target);
  }

  /**
   * Order matters only within each step: the view is found, type-checked and stored before its
   * listener is attached.
   */
  @UiThread
  public CalendarWeekSelector_ViewBinding(final CalendarWeekSelector target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent
    // from source, so a layout missing any of these ids cannot bind.
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week, "field 'firstDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    // castView checks that the found view is a ConstraintLayout before assigning it, so a layout
    // that uses another view type fails here rather than later.
    target.firstDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week, "field 'firstDayOfWeekButtonContainer'", ConstraintLayout.class);
    // Kept only so unbind() can reach this view again and clear its listener.
    view2131362174 = view;
    // The debouncing listener lets rapid repeated taps through only once, so the handler is not
    // run several times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single handler serving all seven day containers
        // can tell which day was tapped.
        target.onChangeWeekDayButton(p0);
      }
    });
    // The remaining six day containers repeat the same find, cast, keep and listen steps, all
    // sharing onChangeWeekDayButton.
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week, "field 'secondDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.secondDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week, "field 'secondDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week, "field 'thirdDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.thirdDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week, "field 'thirdDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week, "field 'fourthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.fourthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week, "field 'fourthDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week, "field 'fifthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.fifthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week, "field 'fifthDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week, "field 'sixthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.sixthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week, "field 'sixthDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week, "field 'lastDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.lastDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week, "field 'lastDayOfWeekButtonContainer'", ConstraintLayout.class);
    view2131362176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    // The label and number text views get no listeners, so they are found and type-checked in one
    // call and not kept in this class.
    target.firstDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_first_day_of_week_label, "field 'firstDayOfWeekLabelTextView'", TextView.class);
    target.firstDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_first_day_of_week_number, "field 'firstDayOfWeekNumberTextView'", TextView.class);
    target.secondDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_second_day_of_week_label, "field 'secondDayOfWeekLabelTextView'", TextView.class);
    target.secondDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_second_day_of_week_number, "field 'secondDayOfWeekNumberTextView'", TextView.class);
    target.thirdDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_third_day_of_weeek_label, "field 'thirdDayOfWeekLabelTextView'", TextView.class);
    target.thirdDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_third_day_of_weeek_number, "field 'thirdDayOfWeekNumberTextView'", TextView.class);
    target.fourthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fourth_day_of_week_label, "field 'fourthDayOfWeekLabelTextView'", TextView.class);
    target.fourthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fourth_day_of_week_number, "field 'fourthDayOfWeekNumberTextView'", TextView.class);
    target.fifthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fifth_day_of_week_label, "field 'fifthDayOfWeekLabelTextView'", TextView.class);
    target.fifthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fifth_day_of_week_number, "field 'fifthDayOfWeekNumberTextView'", TextView.class);
    target.sixthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_sixth_day_of_week_label, "field 'sixthDayOfWeekLabelTextView'", TextView.class);
    target.sixthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_sixth_day_of_week_number, "field 'sixthDayOfWeekNumberTextView'", TextView.class);
    target.lastDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_last_day_of_week_label, "field 'lastDayOfWeekLabelTextView'", TextView.class);
    target.lastDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_last_day_of_week_number, "field 'lastDayOfWeekNumberTextView'", TextView.class);
    // The calendar button is checked as a RelativeLayout, and its handler takes no argument.
    view = Utils.findRequiredView(source, R.id.button_calendarweekselector_calendar, "field 'calendarButton' and method 'onCalendarButton'");
    target.calendarButton = Utils.castView(view, R.id.button_calendarweekselector_calendar, "field 'calendarButton'", RelativeLayout.class);
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarButton();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.calendarSeparatorLine = Utils.findRequiredView(source, R.id.view_calendarweekselector_calendar_separator_line, "field 'calendarSeparatorLine'");
  }

  /**
   * Must be called at most once; the bound target is released so its views are no longer reachable
   * through this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarWeekSelector target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so any later call hits the check above.
    this.target = null;

    // Nulling the target's fields drops its references to the views from this layout.
    target.firstDayOfWeekButtonContainer = null;
    target.secondDayOfWeekButtonContainer = null;
    target.thirdDayOfWeekButtonContainer = null;
    target.fourthDayOfWeekButtonContainer = null;
    target.fifthDayOfWeekButtonContainer = null;
    target.sixthDayOfWeekButtonContainer = null;
    target.lastDayOfWeekButtonContainer = null;
    target.firstDayOfWeekLabelTextView = null;
    target.firstDayOfWeekNumberTextView = null;
    target.secondDayOfWeekLabelTextView = null;
    target.secondDayOfWeekNumberTextView = null;
    target.thirdDayOfWeekLabelTextView = null;
    target.thirdDayOfWeekNumberTextView = null;
    target.fourthDayOfWeekLabelTextView = null;
    target.fourthDayOfWeekNumberTextView = null;
    target.fifthDayOfWeekLabelTextView = null;
    target.fifthDayOfWeekNumberTextView = null;
    target.sixthDayOfWeekLabelTextView = null;
    target.sixthDayOfWeekNumberTextView = null;
    target.lastDayOfWeekLabelTextView = null;
    target.lastDayOfWeekNumberTextView = null;
    target.calendarButton = null;
    target.calendarSeparatorLine = null;

    // Listeners are removed because each anonymous listener holds the target; leaving them would
    // keep the target reachable from the views.
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362177.setOnClickListener(null);
    view2131362177 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
  }
}
