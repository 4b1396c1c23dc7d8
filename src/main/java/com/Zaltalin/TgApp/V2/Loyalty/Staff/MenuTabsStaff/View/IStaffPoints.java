/*
 * Lists the steps StaffPointsFragment carries out to build its tab screen: bind views, create
 * icons, build the pages and pager, then recolor tabs as they are selected and unselected.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.View;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Bloque de Interface Staff
 * Contador Tabs
 */
public interface IStaffPoints {
    void initilizeComponents(View view);
    void createTabIcons();
    void setupTab();
    /**
     * The data list order decides the tab order.
     */
    void setupViewPager(ViewPager pager, ArrayList<Fragment> data);
    void setSelectedColorTab(TabLayout.Tab tab);
    void setUnselectedColorTab(TabLayout.Tab tab);

}
