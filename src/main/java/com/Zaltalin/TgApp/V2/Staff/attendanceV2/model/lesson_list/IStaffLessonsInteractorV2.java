/*
 * Declares how lessons for a date are loaded and narrowed by employee and group filters. Results
 * come back through the nested listener callbacks instead of return values, and the staff list and
 * activity groups are fetched the same way with matching cancel methods.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IStaffLessonsInteractorV2 {
    void getLessons(IGetLessonsListener listener, Date date);

    boolean hasEmployeeFilter();

    SparseArray<String> getEmployeeOptions();

    SparseArray<String> getGroupsOptions();

    Set<Integer> getSelectedEmployees();

    Set<Integer> getSelectedGroups();

    /**
     * Either set may be null, as the annotations allow.
     */
    void setFilter(@Nullable Set<Integer> employees, @Nullable Set<Integer> groups);

    void deleteGetLessonsCache();

    interface IGetLessonsListener {
        /**
         * Delivers the loaded lessons together with the staff list; the filter text may be null.
         */
        void onSuccessGetLessons(List<LessonV2> lessons, ArrayList<ListStaffDbo> listStaff, @Nullable String filterText);

        /**
         * Receives the lessons left after filtering. filterText can be null.
         */
        void onSuccessFilterData(List<LessonV2> filteredLessons, ArrayList<ListStaffDbo> listStaff, @Nullable String filterText);

        void onError();
    }

    void getListStaff(IGetLessonsListener listener);

    void cancelGetListStaff();

    void getActivityGroup(IGetLessonsListener listener);

    void cancelGetActivityGroup();
}
