/*
 * Contract for the staff tutorials container: closing it and building its pager from five per-tab
 * flags.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.View;

public interface IContainerTutorialsLoginStaff {
    void finish();

    void initViewPager(boolean assistance, boolean capacity, boolean checkIn, boolean tasks, boolean awards );
}
