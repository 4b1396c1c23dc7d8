/*
 * Abstract adapter that adds nothing to the Staff package's BaseRecyclerViewAdapter and passes the
 * context straight to it, so the same base is available under the Common package.
 */
package com.Zaltalin.TgApp.V2.Common.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<Model, VH extends RecyclerView.ViewHolder>
        extends com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter<Model, VH>
{
    public BaseRecyclerViewAdapter(Context context)
    {
        super(context);
    }
}
