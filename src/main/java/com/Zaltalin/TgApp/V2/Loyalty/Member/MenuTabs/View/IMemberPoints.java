/*
 * Steps a points screen implements to bind views, build tab icons, fill a pager with fragments and
 * recolor tabs on selection; the fragment runs the first four in that order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.View;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public interface IMemberPoints {

    void initilizeComponents(View view);

    void createTabIcons();

    void setupTab();

    void setupViewPager(ViewPager pager, ArrayList<Fragment> data);

    void setSelectedColorTab(TabLayout.Tab tab);

    void setUnselectedColorTab(TabLayout.Tab tab);
}
