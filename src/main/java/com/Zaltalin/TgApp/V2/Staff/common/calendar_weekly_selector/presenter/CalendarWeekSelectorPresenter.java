/*
 * Keeps the selected date in an interactor seeded with the construction time, and turns it into
 * the week's day numbers and the index of the highlighted day button for the view. initialize
 * draws the week and highlights the day. Day-button clicks move the date by the distance between
 * buttons, optionally refusing dates after now. Calendar picks and setDate replace the date and
 * redraw the whole week. Each redraw reads the view's first-day-of-week setting.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelectorView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor.CalendarWeekSelectorInteractor;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor.ICalendarWeekSelectorInteractor;

import java.util.Date;

public class CalendarWeekSelectorPresenter implements ICalendarWeekSelectorPresenter {

    private CalendarWeekSelectorView view;
    private ICalendarWeekSelectorInteractor calendarWeekSelectorInteractor;

    public static final int FIRST_DAY_OF_THE_WEEK = 1;
    public static final int LAST_DAY_OF_THE_WEEK = 7;

    /**
     * Nothing is drawn here; initialize must be called to fill the week and highlight the stored
     * day.
     */
    public CalendarWeekSelectorPresenter(CalendarWeekSelectorView view) {
        this.view = view;
        this.calendarWeekSelectorInteractor = new CalendarWeekSelectorInteractor(new Date());
    }

    @Override
    public void initialize() {
        Date currentDate = calendarWeekSelectorInteractor.getCurrentDate();
        updateWeekDays(currentDate);
        setSelectedDayButton(currentDate);
    }

    @Override
    public void setSelectedDayButton(Date currentDate) {

        if (view != null) {

            int currentWeekDay = calendarWeekSelectorInteractor.getDayOfTheWeek(currentDate);

            // Turns the weekday value (1..7) into a 0..6 button index. With Monday first, values
            // 2..7 shift down by two (2 -> 0, 7 -> 5) and value 1 goes to the last slot, 6. With
            // Sunday first the value drops by one (1 -> 0, 7 -> 6).
            if (view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay != FIRST_DAY_OF_THE_WEEK) {
                currentWeekDay -= 2;
            } else if (isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnMonday(currentWeekDay)
                    || isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnSunday(currentWeekDay)) {
                currentWeekDay = 6;
            } else {
                currentWeekDay--;
            }
            view.setSelectedDayButton(currentWeekDay);
        }
    }

    /**
     * Yields the same index 6 that the plain decrement would give for value 7.
     */
    private boolean isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnSunday(int currentWeekDay) {
        return !view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay == LAST_DAY_OF_THE_WEEK;
    }

    private boolean isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnMonday(int currentWeekDay) {
        return view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay == FIRST_DAY_OF_THE_WEEK;
    }

    @Override
    public void changeDateWhenDayButtonIsClicked(int previousPosSelectedButton, int posSelectedButton, boolean limitToCurrentDate, CalendarWeekSelector.CalendarWeekSelectorListener listener) {

        // The calendar is closed first, even when the click is later refused.
        view.hideCalendar();

        Date currentDate = calendarWeekSelectorInteractor.getCurrentDate();
        // The new date is the stored date plus the distance between buttons: moving from button 2
        // to button 5 adds 3 days, and from 5 to 2 subtracts 3.
        Date newDate = calendarWeekSelectorInteractor.getDateAddingDays(currentDate, posSelectedButton - previousPosSelectedButton);

        if (!limitToCurrentDate) {
            calendarWeekSelectorInteractor.setCurrentDate(newDate);
            listener.onChangeDateWithCalendarWeekSelectorListener(newDate);
            view.changeViewSelected(previousPosSelectedButton, posSelectedButton);
        } else {
            // A date after now is dropped silently, so the stored date, the listener and the
            // highlighted button all stay as they were.
            if(!newDate.after(DateFunctions.getCalendarForNow().getTime())) {
                calendarWeekSelectorInteractor.setCurrentDate(newDate);
                listener.onChangeDateWithCalendarWeekSelectorListener(newDate);
                view.changeViewSelected(previousPosSelectedButton, posSelectedButton);
            }
        }

    }

    @Override
    public void calendarButtonIsClicked() {
        // Toggles the pop-up; before opening, it is moved to the stored date so it shows the
        // selected day.
        if (view.isShownCalendar())
            view.hideCalendar();
        else {
            view.setCalendarDate(calendarWeekSelectorInteractor.getCurrentDate());
            view.showCalendar();
        }
    }

    @Override
    public void onSelectDateFromCalendar(Date date, CalendarWeekSelector.CalendarWeekSelectorListener listener) {
        if (view != null) {
            // setSelectedDayButton works from the argument alone, so it can run before the stored
            // date is replaced.
            setSelectedDayButton(date);
            calendarWeekSelectorInteractor.setCurrentDate(date);
            // The week is rebuilt because the picked date may lie in another week.
            int[] daysOfTheWeek = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());
            view.setDays(daysOfTheWeek);
            view.hideCalendar();
            listener.onChangeDateWithCalendarWeekSelectorListener(date);
        }
    }

    @Override
    public void updateWeekDays(Date date) {
        if (view != null) {
            int[] weekDays = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());
            view.setDays(weekDays);
        }
    }

    /**
     * Same redraw as a calendar pick, but no listener is told of the change.
     */
    @Override
    public void setDate(Date date) {
        if (view != null) {
            calendarWeekSelectorInteractor.setCurrentDate(date);
            setSelectedDayButton(date);
            int[] daysOfTheWeek = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());
            view.setDays(daysOfTheWeek);
            view.hideCalendar();
        }
    }

    /**
     * The day labels, the week's day numbers and the button index all depend on the first day of
     * the week, so each is rebuilt from the stored date.
     */
    @Override
    public void onChangeFirstDayOfWeek() {
        if (view != null) {

            // Establecer textos
            view.setWeekDaysText();

            // Establecer fecha actual
            Date currentDate = calendarWeekSelectorInteractor.getCurrentDate();
            updateWeekDays(currentDate);
            setSelectedDayButton(currentDate);
        }
    }

    @Override
    public Date getCurrentDate() {
        return calendarWeekSelectorInteractor.getCurrentDate();
    }

}
