/*
 * Wraps a title and its child items as a group whose children can be checked independently,
 * several at once, in the expandable checklist library.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

public class MultiCheckActivity extends MultiCheckExpandableGroup {

    public MultiCheckActivity(String title, List items) {
        super(title, items);
    }
}
