/*
 * Click callback for booking that hands back the tapped view, the chosen AvailableTimes slot and
 * its Task.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.view.View;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface RecyclerViewOnItemListener_AddBooking {
    void onClick(View v, AvailableTimes availableTimes, Task task);
}
