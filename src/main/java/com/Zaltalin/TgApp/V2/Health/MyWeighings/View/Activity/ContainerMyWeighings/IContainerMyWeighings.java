/*
 * Callbacks the tabbed weighings screen gives its presenter: view binding, toolbar and fonts,
 * building the three- or two-tab pager, tab icons, labels and colours, and moving to a chosen or
 * the history tab.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.support.design.widget.TabLayout;

public interface IContainerMyWeighings {
    void initView();
    void setToolbar();
    void setFont();
    void setupViewPagerWithoutWeinghing();
    void setupViewPager();
    void setCurrentItem(int position);
    void setTabIcons();
    void setTabText();
    void setSelectedColorTab(TabLayout.Tab tab);
    void setUnselectedColorTab(TabLayout.Tab tab);
    void setSelectedColorTabIcon(TabLayout.Tab tab, int color);
    void setSelectedColorTabText(TabLayout.Tab tab, int color);
    void setHistoryTab();
    void createTabIcons();
}
