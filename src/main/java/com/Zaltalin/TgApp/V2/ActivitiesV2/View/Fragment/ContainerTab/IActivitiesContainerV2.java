/*
 * Declares the view contract that the container's presenter drives: binding components, building
 * the pager and tab icons from a reservations flag and data bundle, and recoloring tabs as the
 * selection changes.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

 public interface IActivitiesContainerV2 {

    public void initilizeComponents(View view);

    public void setupViewPager(boolean isReservations,Bundle data);

    public void setTabIcons(boolean isHasReservations,Bundle data);

    public void createTabIcons(boolean isHasReservations,Bundle data);

    public void setSelectedColorTab(TabLayout.Tab tab);

    public void setUnselectedColorTab(TabLayout.Tab tab);

    public void onTabSelected(TabLayout.Tab tab);

    public void onTabUnselected(TabLayout.Tab tab);

    public void onTabReselected(TabLayout.Tab tab);
}
