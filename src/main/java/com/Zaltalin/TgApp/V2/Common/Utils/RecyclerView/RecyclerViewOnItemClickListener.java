/*
 * Callback receiving a clicked item's view and its adapter position.
 */
package com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView;

import android.view.View;

public interface RecyclerViewOnItemClickListener
{
    void onClick(View view, int position);
}
