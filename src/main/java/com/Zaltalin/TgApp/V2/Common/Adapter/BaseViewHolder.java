/*
 * Abstract view holder that binds its ButterKnife-annotated fields from the item view on
 * construction; subclasses fill the row for an item and its position.
 */
package com.Zaltalin.TgApp.V2.Common.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder
{
    public BaseViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindTo(T item, int position);
}
