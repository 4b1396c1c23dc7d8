/*
 * Steps for building the tabbed home screen: inflate the layout, bind components, set up the
 * ViewPager and the tabs with their icons and text, and start fit data sync. Further calls colour
 * a tab as selected or unselected, passing a style value for the icon and the text.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IHome {
    View setLayout(LayoutInflater inflater, ViewGroup container);

    void initilizeComponents(View view);

    void setupTab();

    void setupViewPager(ViewPager pager);

    void setTabIcons();

    void setTabText();

    void createTabIcons();

    void initSyncDataFitService();

    void setSelectedColorTab(TabLayout.Tab tab);

    void setUnselectedColorTab(TabLayout.Tab tab);

    void setSelectedColorTabIcon(TabLayout.Tab tab, int style);

    void setSelectedColorTabText(TabLayout.Tab tab, int style);
}
