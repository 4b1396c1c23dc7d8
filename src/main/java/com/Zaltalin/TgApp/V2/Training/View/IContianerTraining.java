/*
 * Declares a tabbed training container: components built from a root View, a ViewPager setup, and
 * per-tab styling of selected and unselected TabLayout tabs, with text color passed as an int.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public interface IContianerTraining {

    void initilizeComponents(View rootView);
    void setupViewPager(ViewPager viewPager);
    void setSelectedColorTab (TabLayout.Tab tab);
    void setUnselectedColorTab (TabLayout.Tab tab);
    void setSelectedColorTabText (TabLayout.Tab tabLayout, int colorText);
    void setTabText ();
    void setupTab();
}
