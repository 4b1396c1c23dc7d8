/*
 * Base RecyclerView adapter that gets a LayoutInflater once from the context's system service and
 * holds a replaceable model list for subclasses to bind.
 */
package com.Zaltalin.TgApp.V2.Staff.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<Model, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater layoutInflater;
    /**
     * Starts as an immutable empty list, so getModelList returns a non-null list before the first
     * update.
     */
    private List<Model> modelList = Collections.emptyList();


    public BaseRecyclerViewAdapter(Context context) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replace the model list
     *
     * @param modelList new list of models
     */
    public void updateModelList(List<Model> modelList) {
        // Only swaps the reference; nothing here notifies the adapter's observers, so the caller
        // must trigger the refresh.
        this.modelList = modelList;
    }

    protected LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public List<Model> getModelList() {
        return modelList;
    }
}
