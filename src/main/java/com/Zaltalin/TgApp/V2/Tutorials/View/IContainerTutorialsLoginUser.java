/*
 * Declares a container view contract: it builds pager fragments from TutorialsPermissions, shows
 * them in a view pager, reports a loyalty-only menu flag, and finishes.
 */
package com.Zaltalin.TgApp.V2.Tutorials.View;

import android.support.v4.app.Fragment;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

import java.util.ArrayList;

public interface IContainerTutorialsLoginUser
{
    public void createViewPagerFragments(TutorialsPermissions tutorialsPermissions);
    public void initViewPager(ArrayList<Fragment> alFragments);
    public boolean isActivateMenuOnlyLoyalty();
    public void finishView();
}
