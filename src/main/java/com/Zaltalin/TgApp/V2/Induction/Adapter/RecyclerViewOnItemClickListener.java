/*
 * Click callback passing the tapped view, its list position and its Task.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.view.View;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface RecyclerViewOnItemClickListener {
    void onClick(View view, int position, Task task);
}
