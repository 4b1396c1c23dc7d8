package com.Zaltalin.TgApp.V2.Calendar.View;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * View contract for the tabbed calendar container.
 */
public interface ICalendar {

    void setupViewPager(ViewPager viewPager);
    void setFont();
    void createTabIcons();
    void listener();
    /**
     * rootView is the root view whose child components are bound.
     */
    void initilizeComponents(View rootView);
    void setSelectedColorTab(TabLayout.Tab tab);
    void setUnselectedColorTab(TabLayout.Tab tab);
}
