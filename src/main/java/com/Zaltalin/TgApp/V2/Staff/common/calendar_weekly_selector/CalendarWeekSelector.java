/*
 * Shows a row of seven weekday buttons plus a calendar button, with an optional month calendar
 * inflated into a container supplied from outside, and passes every user choice to a presenter.
 * Each constructor inflates and binds the layout, sets fonts and labels, fills the viewButtons
 * array and only then creates the presenter, so all views are ready when the presenter starts.
 * Day-button clicks, calendar-button clicks and calendar day taps all go to the presenter, with
 * limitToCurrentDate and the listener where they apply. The presenter calls back through the
 * CalendarWeekSelectorView methods to highlight buttons, write day numbers and move the calendar.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter.CalendarWeekSelectorPresenter;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter.ICalendarWeekSelectorPresenter;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.Calendar;
import java.util.Date;

public class CalendarWeekSelector extends LinearLayout implements CalendarWeekSelectorView {


    @BindView(R.id.button_calendarweekselector_calendar)
    RelativeLayout calendarButton;
    @BindView(R.id.view_calendarweekselector_calendar_separator_line)
    View calendarSeparatorLine;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week)
    ConstraintLayout firstDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_label)
    TextView firstDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_number)
    TextView firstDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week)
    ConstraintLayout secondDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_label)
    TextView secondDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_number)
    TextView secondDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week)
    ConstraintLayout thirdDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_label)
    TextView thirdDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_number)
    TextView thirdDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week)
    ConstraintLayout fourthDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_label)
    TextView fourthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_number)
    TextView fourthDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week)
    ConstraintLayout fifthDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_label)
    TextView fifthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_number)
    TextView fifthDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week)
    ConstraintLayout sixthDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_label)
    TextView sixthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_number)
    TextView sixthDayOfWeekNumberTextView;

    @BindView(R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week)
    ConstraintLayout lastDayOfWeekButtonContainer;
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_label)
    TextView lastDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_number)
    TextView lastDayOfWeekNumberTextView;

    /**
     * This container is not part of this view's own layout: the caller supplies it through
     * setCalendarContainer, and while it is null every calendar method silently does nothing.
     */
    LinearLayout calendarContainer;
    /**
     * Set only by prepareCalendar and null until then, which is why setCalendarDate checks it
     * before use.
     */
    CompactCalendarView calendarView;

    private CalendarWeekSelectorListener listener;
    private ICalendarWeekSelectorPresenter presenter;

    /**
     * Weekday abbreviations loaded by setWeekDaysText; prepareCalendar reuses them for the
     * calendar's column headers, so they must be loaded first.
     */
    String monday;
    String tuesday;
    String wednesday;
    String thursday;
    String friday;
    String saturday;
    String sunday;

    /**
     * Slots 0 to 6 hold the seven day containers in on-screen order and slot 7 holds the calendar
     * button, so selection index 7 highlights the calendar button; setupWeekDaysSelector fills it.
     */
    private View[] viewButtons = new View[8];

    /**
     * Index into viewButtons of the highlighted button; it starts at the first day column.
     */
    private int posSelectedButton = 0;
    /**
     * Read only in onChangeWeekDayButton, which passes it to the presenter; false by default.
     */
    private boolean limitToCurrentDate = false;
    /**
     * Defaults to Monday, so the labels written during construction always start with Monday.
     */
    private FirstDayOfWeek firstDayOfWeek = FirstDayOfWeek.Monday;


    /**
     * Each constructor runs the same steps in an order that matters: the layout must be bound
     * before fonts and labels touch the TextViews, and viewButtons must be filled before the
     * presenter is created and initialized.
     */
    public CalendarWeekSelector(Context context) {
        super(context);
        this.initializeView();
        this.setFont();
        this.setWeekDaysText();
        this.setupWeekDaysSelector();
        this.initializePresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initializeView();
        this.setFont();
        this.setWeekDaysText();
        this.setupWeekDaysSelector();
        this.initializePresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initializeView();
        this.setFont();
        this.setWeekDaysText();
        this.setupWeekDaysSelector();
        this.initializePresenter();
    }

    @Override
    public void setWeekDaysText() {
        this.monday = getResources().getString(R.string.txt_siglas_lunes);
        this.tuesday = getResources().getString(R.string.txt_siglas_martes);
        this.wednesday = getResources().getString(R.string.txt_siglas_miercoles);
        this.thursday = getResources().getString(R.string.txt_siglas_jueves);
        this.friday = getResources().getString(R.string.txt_siglas_viernes);
        this.saturday = getResources().getString(R.string.txt_siglas_sabado);
        this.sunday = getResources().getString(R.string.txt_siglas_domingo);

        if (this.firstDayOfWeek.isMondayFirstDayOfTheWeek()) {
            firstDayOfWeekLabelTextView.setText(monday);
            secondDayOfWeekLabelTextView.setText(tuesday);
            thirdDayOfWeekLabelTextView.setText(wednesday);
            fourthDayOfWeekLabelTextView.setText(thursday);
            fifthDayOfWeekLabelTextView.setText(friday);
            sixthDayOfWeekLabelTextView.setText(saturday);
            lastDayOfWeekLabelTextView.setText(sunday);
        } else {
            firstDayOfWeekLabelTextView.setText(sunday);
            secondDayOfWeekLabelTextView.setText(monday);
            thirdDayOfWeekLabelTextView.setText(tuesday);
            fourthDayOfWeekLabelTextView.setText(wednesday);
            fifthDayOfWeekLabelTextView.setText(thursday);
            sixthDayOfWeekLabelTextView.setText(friday);
            lastDayOfWeekLabelTextView.setText(saturday);
        }

    }

    @Override
    public void setupWeekDaysSelector() {
        this.viewButtons[0] = this.firstDayOfWeekButtonContainer;
        this.viewButtons[1] = this.secondDayOfWeekButtonContainer;
        this.viewButtons[2] = this.thirdDayOfWeekButtonContainer;
        this.viewButtons[3] = this.fourthDayOfWeekButtonContainer;
        this.viewButtons[4] = this.fifthDayOfWeekButtonContainer;
        this.viewButtons[5] = this.sixthDayOfWeekButtonContainer;
        this.viewButtons[6] = this.lastDayOfWeekButtonContainer;
        this.viewButtons[7] = this.calendarButton;
    }


    @Override
    public void setSelectedDayButton(int pos) {
        this.viewButtons[this.posSelectedButton].setSelected(false);
        this.posSelectedButton = pos;
        this.viewButtons[pos].setSelected(true);
    }


    @Override
    public void setCalendarDate(Date date) {
        if (calendarView != null) {
            this.calendarView.removeAllEvents();
            this.calendarView.addEvent(new Event(ContextCompat.getColor(getContext(), R.color.calendarEventsDayBackground), date.getTime()), false);
            this.calendarView.setCurrentDate(date);
        }
    }

    @Override
    public void setDate(Date date) {
        this.setCalendarDate(date);
        this.presenter.setDate(date);
    }

    @Override
    public void prepareCalendar(Bundle savedInstanceState, FragmentManager fragmentManager) {
        if (calendarContainer != null) {
            try {
                //Inflate the calendar view into the container
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.
                        LAYOUT_INFLATER_SERVICE);
                inflater.inflate(R.layout.calendar_week_selector_full_calendar, calendarContainer, true);

                //get calendar
                this.calendarView = calendarContainer.findViewById(R.id.compactcalendar);

                //custom Type Face
                this.calendarView.setCustomTypeFace(FontFunctions.getDefaultRegularTypeFace(getContext()),
                        FontFunctions.getDefaultBoldTypeFace(getContext()));

                //first Day of Week
                this.calendarView.setFirstDayOfWeek(this.firstDayOfWeek.isMondayFirstDayOfTheWeek() ? Calendar.MONDAY : Calendar.SUNDAY);

                this.calendarView.setShouldDrawDaysHeader(true);
                String[] dayNames;
                // Column headers use the same order as the button labels, so the calendar columns
                // line up with the week row.
                if (this.firstDayOfWeek.isMondayFirstDayOfTheWeek()) {
                    dayNames = new String[]{monday, tuesday, wednesday, thursday, friday, saturday, sunday};
                } else {
                    dayNames = new String[]{sunday, monday, tuesday, wednesday, thursday, friday, saturday};
                }
                this.calendarView.setDayColumnNames(dayNames, false);
                this.calendarView.setDayColumnNames(dayNames);

                //disable forward and back swipe
                this.calendarView.shouldScrollMonth(false);

                //calendar listener, what is managed when a selected date change
                this.calendarView.setListener(this.calListener);

                //Mark the current date
                this.setCalendarDate(new Date());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCalendar() {
        if (calendarContainer != null) {
            calendarContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideCalendar() {
        // isShown is false when this view or any ancestor is not visible, so a container hidden by
        // a parent is left untouched.
        if (calendarContainer != null && calendarContainer.isShown()) {
            calendarContainer.setVisibility(GONE);
        }

    }

    @Override
    public boolean isShownCalendar() {
        // Follows the same isShown rule: it reports false when an ancestor hides the container,
        // even if the container's own visibility is VISIBLE.
        return (calendarContainer != null) && calendarContainer.isShown();
    }

    @Override
    public void setDays(int[] weekDays) {
        this.firstDayOfWeekNumberTextView.setText(String.valueOf(weekDays[0]));
        this.secondDayOfWeekNumberTextView.setText(String.valueOf(weekDays[1]));
        this.thirdDayOfWeekNumberTextView.setText(String.valueOf(weekDays[2]));
        this.fourthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[3]));
        this.fifthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[4]));
        this.sixthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[5]));
        this.lastDayOfWeekNumberTextView.setText(String.valueOf(weekDays[6]));
    }

    @Override
    public void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        this.presenter.onChangeFirstDayOfWeek();
    }

    @Override
    public FirstDayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public void showCalendarButton() {
        this.calendarButton.setVisibility(View.VISIBLE);
        this.calendarSeparatorLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCalendarButton() {
        this.calendarButton.setVisibility(View.GONE);
        this.calendarSeparatorLine.setVisibility(View.GONE);
    }

    @Override
    public Date getCurrentDate() {
        return this.presenter.getCurrentDate();
    }

    @Override
    public void setLimitToCurrentDate(boolean limitToCurrentDate) {
        this.limitToCurrentDate = limitToCurrentDate;
    }

    @Override
    public void changeViewSelected(int previousSelected, int selected) {
        this.posSelectedButton = selected;
        this.viewButtons[previousSelected].setSelected(false);
        this.viewButtons[posSelectedButton].setSelected(true);
    }


    @OnClick({R.id.button_calendarweekselector_first_day_of_week, R.id.button_calendarweekselector_second_day_of_week, R.id.button_calendarweekselector_third_day_of_week,
            R.id.button_calendarweekselector_fourth_day_of_week, R.id.button_calendarweekselector_fifth_day_of_week, R.id.button_calendarweekselector_sixth_day_of_week,
            R.id.button_calendarweekselector_last_day_of_week})
    public void onChangeWeekDayButton(View view) {
        if (isEnabled()) {
            int previousPosSelectedButton = this.posSelectedButton;
            int posSelected = Integer.valueOf((String) view.getTag());
            this.presenter.changeDateWhenDayButtonIsClicked(previousPosSelectedButton, posSelected, limitToCurrentDate, this.listener);
        }
    }

    @OnClick(R.id.button_calendarweekselector_calendar)
    public void onCalendarButton() {
        if (isEnabled()) {
            this.presenter.calendarButtonIsClicked();
        }
    }


    public CalendarWeekSelectorListener getListener() {
        return listener;
    }

    /**
     * May stay null; it is passed unchanged to the presenter on every day click or calendar tap.
     */
    public void setListener(CalendarWeekSelectorListener listener) {
        this.listener = listener;
    }

    public LinearLayout getCalendarContainer() {
        return calendarContainer;
    }

    /**
     * Must be set before prepareCalendar; until then showCalendar, hideCalendar and
     * isShownCalendar have no effect beyond returning false.
     */
    public void setCalendarContainer(LinearLayout calendarContainer) {
        this.calendarContainer = calendarContainer;
    }

    private void initializeView() {
        // Inflates the layout attached to this LinearLayout, then binds the annotated fields and
        // click handlers; everything else in the constructors depends on these bindings.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_week_selector, this, true);
        ButterKnife.bind(this, view);
    }

    private void initializePresenter() {
        // Created last in the constructors, so all views and viewButtons already exist when
        // initialize runs.
        this.presenter = new CalendarWeekSelectorPresenter(this);
        this.presenter.initialize();
    }


    private void setFont() {
        // Gives the label and number TextViews of all seven columns the same font; the calendar
        // button gets none here.
        Funciones.setFont(getContext(), this.firstDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.firstDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.secondDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.secondDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.thirdDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.thirdDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.fourthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.fourthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.fifthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.fifthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.sixthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.sixthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), this.lastDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), this.lastDayOfWeekNumberTextView);
    }


    /**
     * Receives the date chosen through this selector. This view never calls it itself; it only
     * hands it to the presenter.
     */
    public interface CalendarWeekSelectorListener {
        public void onChangeDateWithCalendarWeekSelectorListener(Date date);


    }


    /**
     * Registered in prepareCalendar. A tapped day is marked on the calendar before the presenter
     * is told, and the listener is passed along.
     */
    private final CompactCalendarView.CompactCalendarViewListener calListener = new CompactCalendarView.CompactCalendarViewListener() {
        @Override
        public void onDayClick(Date dateClicked) {
            setCalendarDate(dateClicked);
            presenter.onSelectDateFromCalendar(dateClicked, listener);
        }

        @Override
        public void onMonthScroll(Date firstDayOfNewMonth) {

        }
    };


}
