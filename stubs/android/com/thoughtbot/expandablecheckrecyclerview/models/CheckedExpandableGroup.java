// Stand-in for thoughtbot expandablecheckrecyclerview's CheckedExpandableGroup: an ExpandableGroup that keeps which children are checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {

    private final boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        // Null items give an empty group here, where the library would throw.
        selectedChildren = new boolean[items == null ? 0 : items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        for (int i = 0; i < selectedChildren.length; i++) {
            selectedChildren[i] = false;
        }
    }

    /** Applies a click on a child row that left its view checked or unchecked. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
