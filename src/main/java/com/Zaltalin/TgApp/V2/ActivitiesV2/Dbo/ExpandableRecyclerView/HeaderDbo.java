/*
 * Groups a titled list of GroupDbo children so the expandable list library can show them under one
 * collapsible header.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class HeaderDbo extends ExpandableGroup<GroupDbo> {

    public HeaderDbo(String title, List<GroupDbo> items) {
        super(title, items);
    }

}
