/*
 * Feeds an expandable, checkable filter list. Each group becomes a header row, and each of its
 * items becomes a checkable child row that shows an activity name in upper case. The thoughtbot
 * base class tracks expansion and check state, and it calls the create and bind hooks here with
 * the group and the child's index inside that group. Group items must be GroupDbo instances,
 * because binding a child casts to that type.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler.HeaderViewHolder;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler.MultiCheckViewHolder;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FilterTabAdapter extends CheckableChildRecyclerViewAdapter<HeaderViewHolder, MultiCheckViewHolder> {

    private Context mContext;

    public FilterTabAdapter(Context context, List<? extends CheckedExpandableGroup> groups) {
        super(groups);
        mContext = context;
    }

    @Override
    public MultiCheckViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_view_item_activity_v2, parent, false);

        // The holder gets mContext from the constructor, not the parent's context that was used
        // for inflating.
        return new MultiCheckViewHolder(mContext, view);
    }

    @Override
    public void onBindCheckChildViewHolder(MultiCheckViewHolder holder, int flatPosition,
                                           CheckedExpandableGroup group, int childIndex) {

        // childIndex counts within this group's items, not the flat list position. An item that is
        // not a GroupDbo throws ClassCastException here.
        final GroupDbo groupDbo = (GroupDbo) group.getItems().get(childIndex);
        holder.setAcitivtyName(groupDbo.getActivityName().toUpperCase());

    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_view_item_activity_v2, parent, false);

        return new HeaderViewHolder(mContext, view);
    }

    @Override
    public void onBindGroupViewHolder(HeaderViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {

        // Filling the header content is left entirely to HeaderViewHolder.onBind.
        holder.onBind(group);
    }
}
