/*
 * Builds the two-level checklist for the activity filter tab and tracks which entries the user has
 * ticked. getFilterCategory asks ActivityGroupApiCallManager for activity groups with this object
 * as callback. The success callback rebuilds items: it adds a filter-type section when
 * reservations apply, then a section of groups parsed from the response, and hands the list to the
 * listener. filter and cleanSelectedGroup change the shared activityGroupSelected list and report
 * it. All results go back through onFinishedListener; when the listener is null they are dropped.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.FilterTab;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ActivityGroup;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup.ActivityGroupApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup.IGetActivityGroupCallback;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivitiesTabModelImpl implements IFilterActivitiesTabModel, IGetActivityGroupCallback {

    /**
     * Receives every result; each callback checks it for null and skips notifying when it is
     * absent.
     */
    private IFilterActivitiesTabModel.onFinishedListener listener;
    private ActivityGroupApiCallManager activityGroupApiCallManager;
    /**
     * Sections shown by the expandable check list, rebuilt from scratch on each successful fetch.
     */
    private List<MultiCheckActivity> items;
    /**
     * Groups parsed from the last response; cleared together with items so a second fetch does not
     * append duplicates.
     */
    private List<ActivityGroup> itemsActivitiesGroup;
    /**
     * Ticked child entries, matched by GroupDbo id; filter, deleteSelectedActivityGroup and
     * cleanSelectedGroup all share it, and getActivityGroupSelected returns it by reference.
     */
    private List<GroupDbo> activityGroupSelected;
    /**
     * Name of the SharedPreferences file that isPremium reads.
     */
    public static final String INFO_MENU_KEY = "InfoMenu";

    public FilterActivitiesTabModelImpl(IFilterActivitiesTabModel.onFinishedListener listener) {
        this.listener = listener;
        activityGroupApiCallManager = new ActivityGroupApiCallManager();
        items = new ArrayList<>();
        itemsActivitiesGroup = new ArrayList<>();
        activityGroupSelected = new ArrayList<>();
    }

    /**
     * True only when the booking version is not 1, the reservation type has reservations and it is
     * not a web reservation; for example, version 2 with a non-web type that has reservations
     * gives true.
     */
    @Override
    public boolean isHasReservations() {
        return !getBookingV1() && InfoMenuPreferences.hasReservations(getReservationType())
                && !InfoMenuPreferences.isWebReservation(getReservationType());
    }

    private String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }

    private boolean getBookingV1() {
        return InfoMenuPreferences.isBookingVersion() == 1;
    }

    /**
     * Starts the fetch; results arrive later through onGetActivityGroupSuccess or
     * onGetActivityGroupError.
     */
    @Override
    public void getFilterCategory() {
        if (activityGroupApiCallManager != null) {
            activityGroupApiCallManager.getActivityGroup(this);
        }
    }

    @Override
    public void onGetActivityGroupSuccess(JSONObject response) {
        processActivityGroupData(response);
    }

    private void processActivityGroupData(JSONObject response) {
        items.clear();
        itemsActivitiesGroup.clear();

        // The filter-type section is added first so it sits above the groups; its child ids 0 to 3
        // are fixed positions, not server ids, and entry 3 appears only when isPremium is true.
        if (isHasReservations()) {
            List<GroupDbo> headerFilterType = new ArrayList<>();
            headerFilterType.add(new GroupDbo(0, ClassApplication.getContext().getResources().getString(R.string.txt_activity_with_reservation), false));
            headerFilterType.add(new GroupDbo(1, ClassApplication.getContext().getResources().getString(R.string.txt_activity_without_reservation), false));
            headerFilterType.add(new GroupDbo(2, ClassApplication.getContext().getResources().getString(R.string.txt_streaming_activity), false));
            if (isPremium()) {
                headerFilterType.add(new GroupDbo(3, ClassApplication.getContext().getResources().getString(R.string.txt_premium_label), false));
            }
            items.add(new MultiCheckActivity(ClassApplication.getContext().getResources().getString(R.string.txt_filter_type), headerFilterType));
        }

        // Each element must hold an activityGroupCenterBasic object and a non-empty
        // activitiesGroupTranslate array, of which only the first translation is used; any
        // JSONException skips the whole group section.
        try {
            JSONArray jsonArrayData = response.getJSONArray("[]");
            JSONObject jsonObject;
            JSONObject jsonObjectActivityGroup;
            JSONArray jsonObjectActivitiesGroupTranslate;
            for (int i = 0; i < jsonArrayData.length(); i++) {
                jsonObject = jsonArrayData.getJSONObject(i);
                jsonObjectActivityGroup = jsonObject.getJSONObject("activityGroupCenterBasic");
                jsonObjectActivitiesGroupTranslate = jsonObject.getJSONArray("activitiesGroupTranslate");
                itemsActivitiesGroup.add(new ActivityGroup(jsonObjectActivityGroup, jsonObjectActivitiesGroupTranslate.getJSONObject(0)));
            }

            // Each parsed group becomes an unticked child whose id is the group's id and whose
            // label is its translation.
            List<GroupDbo> categories = new ArrayList<>();
            ActivityGroup activityGroup;
            for (int i = 0; i < itemsActivitiesGroup.size(); i++) {
                activityGroup = itemsActivitiesGroup.get(i);
                categories.add(new GroupDbo(activityGroup.getId(), activityGroup.getTranslate(), false));
            }
            items.add(new MultiCheckActivity(ClassApplication.getContext().getResources().getString(R.string.txt_filter_group_activity), categories));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached even after a parse failure, so the listener may get only the filter-type section
        // or an empty list.
        if (listener != null) {
            listener.onGetFilterCategorySuccess(items);
        }
    }

    @Override
    public void onGetActivityGroupError(String errorCode, String message) {
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }

    /**
     * Toggles the tapped child by id: with an empty selection, tapping id 5 adds it as selected;
     * tapping id 5 again finds a selected match, removes it and does not add it back.
     */
    @Override
    public void filter(boolean checked, CheckedExpandableGroup group, int childIndex) {
        boolean groupActivityAdded;
        // The tapped child is taken by index from the group's items, so childIndex must be within
        // that list.
        GroupDbo item = (GroupDbo) group.getItems().get(childIndex);
        if (activityGroupSelected.size() > 0) {
            // A selected group that is already in the list gets removed (toggled off)
            groupActivityAdded = false;
            GroupDbo groupDbo;
            for (int i = 0; i < activityGroupSelected.size(); i++) {
                groupDbo = activityGroupSelected.get(i);
                if (groupDbo.getId() == item.getId()) {
                    if (groupDbo.isSelected()) {
                        groupActivityAdded = true;
                        deleteSelectedActivityGroup(activityGroupSelected, groupDbo);
                    } else {
                        groupActivityAdded = false;
                        groupDbo.setSelected(true);
                    }
                }
            }

            // Reached when no selected entry with the same id was removed; the tapped item is then
            // marked and appended.
            if (!groupActivityAdded) {
                item.setSelected(true);
                activityGroupSelected.add(item);
            }
        } else {
            item.setSelected(true);
            activityGroupSelected.add(item);
        }

        // The listener receives the live list, not a snapshot.
        if (listener != null) {
            listener.onFilter(activityGroupSelected);
        }
    }

    /**
     * Removes entries from the given list in place when their id equals item's id; it compares
     * ids, not object identity, and does nothing on an empty list.
     */
    @Override
    public void deleteSelectedActivityGroup(List<GroupDbo> items, GroupDbo item) {
        if (items.size() > 0) {
            GroupDbo groupDbo;
            for (int i = 0; i < items.size(); i++) {
                groupDbo = items.get(i);
                if (groupDbo.getId() == item.getId()) {
                    items.remove(i);
                }
            }
        }
    }

    /**
     * Returns the live list, so a caller that changes it also changes what later toggles see.
     */
    @Override
    public List<GroupDbo> getActivityGroupSelected() {
        return activityGroupSelected;
    }

    /**
     * Clears only when a listener exists; without one, the selection is kept and nothing is
     * reported.
     */
    @Override
    public void cleanSelectedGroup() {
        if (activityGroupSelected != null && listener != null) {
            activityGroupSelected.clear();
            listener.onCleanSelectedGroup();
        }
    }

    /**
     * Reads the isPremium flag from the InfoMenu preferences and defaults to false when the flag
     * is absent; the method is static, so it needs only the application context.
     */
    public static boolean isPremium() {
        return ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }
}
