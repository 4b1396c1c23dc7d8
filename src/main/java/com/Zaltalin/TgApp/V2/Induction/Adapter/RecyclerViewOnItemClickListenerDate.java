/*
 * Click callback giving the tapped view, its Date and its selection state.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.view.View;

import java.util.Date;

public interface RecyclerViewOnItemClickListenerDate {
    void onClick(View v, Date date, boolean isSelected);
}
