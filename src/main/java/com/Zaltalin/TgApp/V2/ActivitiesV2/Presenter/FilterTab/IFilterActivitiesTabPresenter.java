/*
 * Calls the filter tab makes into its presenter: lifecycle, a child checkbox toggle inside an
 * expandable group, clicks by view id, clearing the selection, and handing over the category ids
 * available for the selected schedule.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.FilterTab;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.Set;

public interface IFilterActivitiesTabPresenter {
    void onCreate(View view);
    void onDestroy();
    void onChildClickListener(boolean selected, CheckedExpandableGroup parent, int childIndex);
    void onClickListener(int viewId);
    void resetFilter(boolean resetFilter);
    void setGroupActivitiesAvailable(Set<Integer> groupActivitiesAvailable);
}
