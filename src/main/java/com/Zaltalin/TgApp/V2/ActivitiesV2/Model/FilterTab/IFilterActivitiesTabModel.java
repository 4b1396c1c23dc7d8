/*
 * Defines the contract between the activity filter tab and its model: callers fetch categories,
 * toggle or clear selected groups and check reservations, and the model answers through
 * onFinishedListener with the sections, the current selection or an error.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.FilterTab;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

public interface IFilterActivitiesTabModel {
    void getFilterCategory();

    void filter(boolean checked, CheckedExpandableGroup group, int childIndex);

    void deleteSelectedActivityGroup(List<GroupDbo> items, GroupDbo item);

    List<GroupDbo> getActivityGroupSelected();

    void cleanSelectedGroup();

    boolean isHasReservations();

    interface onFinishedListener {
        void onGetFilterCategorySuccess(List<MultiCheckActivity> items);

        void onError(String errorCode, String message);

        void onFilter(List<GroupDbo> activityGroupSelected);

        void onCleanSelectedGroup();
    }
}
