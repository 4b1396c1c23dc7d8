/*
 * Shows a row of seven day labels and lets the user toggle any set of days. Each of the seven
 * positions maps to a Calendar day constant, counting from a configurable first day and wrapping
 * past Saturday back to Sunday. Selection is kept as Calendar values rather than positions.
 * Changing the first day therefore moves the highlighted labels but keeps the same days chosen. A
 * click toggles the day under that position, notifies the listener with a copy of the set and
 * redraws every label and its selected state.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class DaysOfWeekSelector
        extends LinearLayout {

    public static final int DEFAULT_FIRST_DAY_OF_WEEK = Calendar.MONDAY;

    @BindView(R.id.tv_day_1) TextView tv_day_1;
    @BindView(R.id.tv_day_2) TextView tv_day_2;
    @BindView(R.id.tv_day_3) TextView tv_day_3;
    @BindView(R.id.tv_day_4) TextView tv_day_4;
    @BindView(R.id.tv_day_5) TextView tv_day_5;
    @BindView(R.id.tv_day_6) TextView tv_day_6;
    @BindView(R.id.tv_day_7) TextView tv_day_7;

    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    /**
     * Holds Calendar day values (SUNDAY = 1 through SATURDAY = 7), not view positions.
     */
    private final Set<Integer> selectedDays = new HashSet<>();
    private int                   firstDayOfWeek;
    private DaysOfWeekSelector.SelectionListener listener;

    public DaysOfWeekSelector(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        initialize();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaysOfWeekSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }


    private void initialize() {
        // Replaces the vertical orientation that the one-argument constructor sets, so every
        // constructor gives a horizontal row.
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_days_of_week_selector, this);

        ButterKnife.bind(this, this);
        getDayTexts();
        // Must be set before updateView, which maps positions through it; left at 0, position 0
        // would map to 0, which has no day text.
        firstDayOfWeek = DEFAULT_FIRST_DAY_OF_WEEK;
        updateView();
    }


    private void getDayTexts() {
        monday = getResources().getString(R.string.txt_siglas_lunes);
        tuesday = getResources().getString(R.string.txt_siglas_martes);
        wednesday = getResources().getString(R.string.txt_siglas_miercoles);
        thursday = getResources().getString(R.string.txt_siglas_jueves);
        friday = getResources().getString(R.string.txt_siglas_viernes);
        saturday = getResources().getString(R.string.txt_siglas_sabado);
        sunday = getResources().getString(R.string.txt_siglas_domingo);
    }


    private void updateView() {
        updateDayView(tv_day_1, 0);
        updateDayView(tv_day_2, 1);
        updateDayView(tv_day_3, 2);
        updateDayView(tv_day_4, 3);
        updateDayView(tv_day_5, 4);
        updateDayView(tv_day_6, 5);
        updateDayView(tv_day_7, 6);
    }

    private void updateDayView(TextView tv_day, int dayPosition) {
        int calendarDay = getCalendarDay(dayPosition);
        tv_day.setText(getDayText(calendarDay));
        // The chosen state is shown through the view's selected flag; the label text stays the
        // same.
        tv_day.setSelected(isDaySelected(calendarDay));
    }

    private int getCalendarDay(int dayPosition) {
        // Expects firstDayOfWeek in 1..7, where one subtraction of 7 is enough: Monday (2) +
        // position 6 = 8 wraps to 1, Sunday.
        int calendarDay = firstDayOfWeek + dayPosition;
        if( calendarDay > 7 ) {
            calendarDay -= 7;
        }
        return calendarDay;
    }

    private String getDayText(int calendarDay) {
        // A value that matches no Calendar day yields an empty label.
        String txt = "";
        switch (calendarDay) {
            case Calendar.MONDAY:    txt = monday; break;
            case Calendar.TUESDAY:   txt = tuesday; break;
            case Calendar.WEDNESDAY: txt = wednesday; break;
            case Calendar.THURSDAY:  txt = thursday; break;
            case Calendar.FRIDAY:    txt = friday; break;
            case Calendar.SATURDAY:  txt = saturday; break;
            case Calendar.SUNDAY:    txt = sunday; break;
        }
        return txt;
    }

    private boolean isDaySelected(int calendarDay) {
        return selectedDays.contains(calendarDay);
    }


    @OnClick(R.id.tv_day_1)
    void onDay1Click() {
        toggleDay(0);
    }
    @OnClick(R.id.tv_day_2)
    void onDay2Click() {
        toggleDay(1);
    }
    @OnClick(R.id.tv_day_3)
    void onDay3Click() {
        toggleDay(2);
    }
    @OnClick(R.id.tv_day_4)
    void onDay4Click() {
        toggleDay(3);
    }
    @OnClick(R.id.tv_day_5)
    void onDay5Click() {
        toggleDay(4);
    }
    @OnClick(R.id.tv_day_6)
    void onDay6Click() {
        toggleDay(5);
    }
    @OnClick(R.id.tv_day_7)
    void onDay7Click() {
        toggleDay(6);
    }


    /**
     * The listener gets a copy, so it cannot change this set, and it runs before updateView
     * refreshes the row.
     */
    private void toggleDay(int dayPosition) {
        int calendarDay = getCalendarDay(dayPosition);
        if(isDaySelected(calendarDay)) {
            deselectDay(calendarDay);
        } else {
            selectDay(calendarDay);
        }
        if(listener != null) {
            listener.onSelectionChanged(new HashSet<>(selectedDays));
        }
        updateView();
    }

    private void selectDay(int calendarDay) {
        selectedDays.add(calendarDay);
    }

    private void deselectDay(int calendarDay) {
        selectedDays.remove(calendarDay);
    }


    // PUBLIC METHODS

    public void setFontTypeFace(@NonNull Typeface typeFace) {
        tv_day_1.setTypeface(typeFace);
        tv_day_2.setTypeface(typeFace);
        tv_day_3.setTypeface(typeFace);
        tv_day_4.setTypeface(typeFace);
        tv_day_5.setTypeface(typeFace);
        tv_day_6.setTypeface(typeFace);
        tv_day_7.setTypeface(typeFace);
    }

    public void setOnSelectionListener(@Nullable SelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Only labels and selected flags are remapped; the chosen Calendar days stay the same and may
     * now appear at other positions.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        updateView();
    }

    /**
     * Replaces the whole selection with the given days, and null clears it; the listener is not
     * called here.
     */
    public void setSelectedDays(@Nullable Set<Integer> selectedDaysOfWeek) {
        selectedDays.clear();
        if( selectedDaysOfWeek != null ) {
            selectedDays.addAll(selectedDaysOfWeek);
        }
        updateView();
    }


    /// INNER INTERFACES

    public interface SelectionListener {
        void onSelectionChanged(Set<Integer> selectedDays);
    }

}
