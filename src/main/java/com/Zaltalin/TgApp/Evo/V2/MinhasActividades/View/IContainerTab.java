/*
 * Contract for a tabbed container view: set up the toolbar, color a tab as selected or unselected,
 * and connect a ViewPager.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public interface IContainerTab
{
    void setToolbar();

    void setSelectedColorTab(TabLayout.Tab tab);

    void setUnselectedColorTab(TabLayout.Tab tab);

    void setupViewPager(ViewPager viewPager);
}
