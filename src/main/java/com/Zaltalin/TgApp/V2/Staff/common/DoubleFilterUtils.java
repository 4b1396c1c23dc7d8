/*
 * Builds two filter columns in code and appends them, followed by an apply button, to a
 * LinearLayout passed in by the caller. Each setup method creates FilterView instances with
 * full-size layout params and weight 1, labels them from string resources, and then adds an apply
 * button whose height comes from a resource. The created views are returned in a small holder so
 * the caller can fill the filter options and attach the apply listener. Nothing is kept between
 * calls, so each call adds a fresh set of views to the container.
 */
package com.Zaltalin.TgApp.V2.Staff.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;

public class DoubleFilterUtils {

    /**
     * Holds the views built by setupStaffGoalFilter; all three are non-null because that method
     * creates each of them unconditionally.
     */
    public static class StaffGoalFilter {
        public final FilterView staffFilter;
        public final FilterView goalFilter;
        public final Button applyButton;

        public StaffGoalFilter(FilterView staffFilter, FilterView goalFilter, Button applyButton) {
            this.staffFilter = staffFilter;
            this.goalFilter = goalFilter;
            this.applyButton = applyButton;
        }
    }

    /**
     * Holds the views built by setupStaffGroupFilter; employeesFilter is null whenever that method
     * ran with showEmployeesFilter false, so callers must check it before use.
     */
    public static class StaffGroupFilter {
        @Nullable
        public final FilterView employeesFilter;
        public final FilterView groupsFilter;
        public final Button applyButton;

        public StaffGroupFilter(@Nullable FilterView employeesFilter, FilterView groupsFilter, Button applyButton) {
            this.employeesFilter = employeesFilter;
            this.groupsFilter = groupsFilter;
            this.applyButton = applyButton;
        }
    }

    /**
     * Convenience overload that passes true, so the employees filter is built.
     */
    public static StaffGroupFilter setupStaffGroupFilter(Context context, LinearLayout filtersContainter) {
        return setupStaffGroupFilter(context, filtersContainter, true);
    }

    public static StaffGroupFilter setupStaffGroupFilter(Context context, LinearLayout filtersContainter, boolean showEmployeesFilter) {
        // Stays null unless the flag is set, which is what the holder's nullable field reflects.
        FilterView employeesFilter = null;

        if (showEmployeesFilter) {
            employeesFilter = new FilterView(context);
            // Same params as the groups filter below (both dimensions MATCH_PARENT, weight 1), so
            // the two filters are sized alike when both exist.
            LinearLayout.LayoutParams employeesFilterLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            employeesFilter.setLayoutParams(employeesFilterLp);
            // Added to the container before its font and label are set; the children end up in the
            // order employees filter, groups filter, apply button.
            filtersContainter.addView(employeesFilter);
            employeesFilter.setCheckAllByDefault(false);
            employeesFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(context));
            employeesFilter.setFilterTypeText(R.string.txt_filter_employee_type);
        }

        // Built exactly like the employees filter except for its label resource, and created on
        // every call.
        FilterView groupsFilter = new FilterView(context);
        LinearLayout.LayoutParams groupsFilterLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        groupsFilter.setLayoutParams(groupsFilterLp);
        filtersContainter.addView(groupsFilter);
        groupsFilter.setCheckAllByDefault(false);
        groupsFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(context));
        groupsFilter.setFilterTypeText(R.string.txt_filter_group_type);

        // Added last, so it follows the filters in the container.
        Button applyButton = new Button(context);
        Funciones.setFont(context, applyButton);
        applyButton.setText(R.string.txt_filter_view_apply);
        applyButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        // Width fills the container while height is a dimension resource in pixels; having no
        // weight, the button keeps that fixed height.
        LinearLayout.LayoutParams applyButtonLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.filter_button_apply_height));
        applyButton.setLayoutParams(applyButtonLp);
        filtersContainter.addView(applyButton);

        return new StaffGroupFilter(employeesFilter, groupsFilter, applyButton);
    }

    /**
     * Unlike the staff-group variant there is no flag: the staff and goal filters are both
     * created, in that order, before the button.
     */
    public static StaffGoalFilter setupStaffGoalFilter(Context context, LinearLayout filtersContainter) {
        FilterView staffFilter = new FilterView(context);
        LinearLayout.LayoutParams staffFilterLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        staffFilter.setLayoutParams(staffFilterLp);
        filtersContainter.addView(staffFilter);
        staffFilter.setCheckAllByDefault(false);
        staffFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(context));
        staffFilter.setFilterTypeText(R.string.training_filter_routine_type_staff);

        FilterView goalFilter = new FilterView(context);
        LinearLayout.LayoutParams goalFilterLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        goalFilter.setLayoutParams(goalFilterLp);
        filtersContainter.addView(goalFilter);
        goalFilter.setCheckAllByDefault(false);
        goalFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(context));
        goalFilter.setFilterTypeText(R.string.training_filter_routine_type_goal);

        Button applyButton = new Button(context);
        Funciones.setFont(context, applyButton);
        applyButton.setText(R.string.txt_filter_view_apply);
        // Only this variant sets all-caps explicitly; the staff-group button keeps the Button's
        // default.
        applyButton.setAllCaps(true);
        applyButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        LinearLayout.LayoutParams applyButtonLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.filter_button_apply_height));
        applyButton.setLayoutParams(applyButtonLp);
        filtersContainter.addView(applyButton);

        return new StaffGoalFilter(staffFilter, goalFilter, applyButton);
    }
}
