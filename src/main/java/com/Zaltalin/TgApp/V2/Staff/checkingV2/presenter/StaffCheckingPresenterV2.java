/*
 * Loads the staff lesson list for a date through the interactor and pushes it to the view, acting
 * as the interactor's listener for both plain and filtered results. The view reference is the only
 * link to the screen: destroy nulls it, and every entry point and callback checks it first, so
 * results that arrive late are dropped. The employee and group selections from the last apply are
 * kept, so a later plain load is sent back through the interactor's filter instead of being shown
 * unfiltered. Once data is shown, the list scrolls to the current hour when the selected date is
 * today.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list.IStaffLessonsInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.IStaffCheckingViewV2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffCheckingPresenterV2 implements IStaffCheckingPresenterV2, IStaffLessonsInteractorV2.IGetLessonsListener {

    /**
     * Not final so destroy can clear it; null means the screen is gone.
     */
    private IStaffCheckingViewV2 view;
    private final IStaffLessonsInteractorV2 interactor;
    /**
     * Last date given to onResume or onChangeDate; only scrollToCurrentHour reads it.
     */
    private Date dateSelected;
    /**
     * These are the same Set instances the view passed to onApplyFilterClick, so
     * onDeleteFilterClick empties the caller's sets in place.
     */
    private Set<Integer> selectedEmployees;
    private Set<Integer> selectedGroups;

    public StaffCheckingPresenterV2(IStaffCheckingViewV2 view, IStaffLessonsInteractorV2 interactor) {
        this.view = view;
        this.interactor = interactor;
        // Uses the view right away, so the view passed in must not be null.
        view.setupFilter(interactor.hasEmployeeFilter());
    }

    @Override
    public void onResume(Date selectedDate) {
        if (view != null) {
            view.hideLoading();
            view.showLoading();

            // The date is stored only for scrolling; getListStaff itself is not given the date.
            this.dateSelected = selectedDate;
            interactor.getListStaff(this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onChangeDate(Date date) {
        if (view != null) {
            view.hideError();
            view.hideLoading();
            view.showLoading();

            this.dateSelected = date;
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void addUserCheckingButtonInListClicked(LessonV2 lesson) {

        if (view != null) {

            // Takes the date from the view's selector, not from dateSelected.
            Date selectedDate = view.getDateFromSelector();
            String parsedDate = Funciones.getDateStringFromDatewithCheckingFormat(selectedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);

            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March yields 2 and is sent as 3.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            view.goToUserSelectionForChecking(lesson, parsedDate, year, month, day);
        }
    }

    @Override
    public void onFilterClick() {

        if (view != null && interactor != null) {
            view.setFilter(interactor.getEmployeeOptions(),
                    interactor.getSelectedEmployees(),
                    interactor.getGroupsOptions(),
                    interactor.getSelectedGroups());
            view.toggleFilterView();
        }

    }

    @Override
    public void onApplyFilterClick(Set<Integer> selectedEmployees, Set<Integer> selectedGroups) {
        // Stored before the view check so the selection is kept even without a view and is reused
        // by onSuccessGetLessons.
        this.selectedEmployees = selectedEmployees;
        this.selectedGroups = selectedGroups;
        if (view != null && interactor != null) {
            view.hideFilterView();
            view.showLoading();

            Date date = view.getDateFromSelector();
            if (date == null) {
                date = new Date();
            }
            interactor.setFilter(selectedEmployees, selectedGroups);
        }
    }

    @Override
    public void onDeleteFilterClick() {
        if (view != null && interactor != null) {

            // clear() leaves the sets non-null but empty, which is enough for onSuccessGetLessons
            // to see no selection and show the plain list.
            if (selectedEmployees != null) {
                selectedEmployees.clear();
            }
            if (selectedGroups != null) {
                selectedGroups.clear();
            }

            view.hideFilterView();
            view.showLoading();

            Date date = view.getDateFromSelector();
            if (date == null) {
                date = new Date();
            }
            interactor.setFilter(null, null);
        }
    }

    @Override
    public void onSuccessGetLessons(List<LessonV2> lessonList, ArrayList<ListStaffDbo> staffList, @android.support.annotation.Nullable String filterText) {
        if (view != null) {

            if (TextUtils.isEmpty(filterText)) {
                view.hideFilterHeader();
            } else {
                view.showFilterHeader(filterText);
            }

            // A non-empty stored selection means the plain result is not shown and the filter is
            // applied again; otherwise the list is loaded directly.
            if ((selectedEmployees != null && selectedEmployees.size() > 0) ||
                    (selectedGroups != null && selectedGroups.size() > 0)) {
                interactor.setFilter(selectedEmployees,
                        selectedGroups);
            } else {
                view.hideError();
                view.hideLoading();
                view.loadDataInLessonList(lessonList);
                scrollToCurrentHour(lessonList);
            }
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideFilterHeader();
            view.showError();
            view.hideLoading();
        }
    }

    @Override
    public void onSuccessFilterData(List<LessonV2> lessonList, ArrayList<ListStaffDbo> staffDboArrayList,
                                    @Nullable String filterText) {
        if (view != null) {
            if (TextUtils.isEmpty(filterText)) {
                view.hideFilterHeader();
            } else {
                view.showFilterHeader(filterText);
            }

            view.hideError();
            view.hideLoading();
            view.loadDataInLessonList(lessonList);
            scrollToCurrentHour(lessonList);
        }
    }

    /**
     * Scrolls to the first lesson whose start hour is at or after the current hour, comparing
     * hours only. Example: at 14:20 with starts 09:30, 13:45 and 15:00 the hours are 9, 13 and 15,
     * so index 2 is chosen and 13:45 is skipped. Nothing scrolls when no lesson qualifies, the
     * date is not today, or a start time fails to parse.
     */
    private void scrollToCurrentHour(List<LessonV2> lessonList) {
        if (dateSelected != null && DateFunctions.isSelectedToday(dateSelected)) {

            try {
                int hour = DateFunctions.getCurrentHour();

                for (int i = 0; i < lessonList.size(); i++) {
                    Calendar hourLeasonCalendar = Calendar.getInstance();
                    hourLeasonCalendar.setTime(DateFormatter.format(lessonList.get(i).getStartTime(), "HH:mm"));

                    int hourLeason = hourLeasonCalendar.get(Calendar.HOUR_OF_DAY);
                    if (hourLeason >= hour) {
                        view.scrollToLesson(i);
                        return;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
