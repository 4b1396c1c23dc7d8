/*
 * Gives DiffUtil the sizes of two lists it holds by reference and compares their items with
 * equals, so the lists must not change while a diff is computed.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Compares two lists item by item with equals.
 */
public class DiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldList;
    private final List<T> newList;

    public DiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Identity and content use the same equals test, so an item whose equals result changes is
     * reported as removed and inserted, never as changed.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
