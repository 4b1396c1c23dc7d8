/*
 * Feeds a RecyclerView from a list of Task objects. onCreateViewHolder inflates one
 * item_task_member row per holder. onBindViewHolder fills that row's name, duration and state
 * texts from the Task at the given position. A tap on a row goes to the listener passed to the
 * constructor, together with the position and Task.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Induction.Data.StateTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public class TaskMemberAdapter extends RecyclerView.Adapter<TaskMemberAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, and read directly by getItemCount and onBindViewHolder, so it
     * must not be null; the caller must notify the adapter after changing it.
     */
    private ArrayList<Task> itemsTask;
    private RecyclerViewOnItemClickListener listener;

    public TaskMemberAdapter(Context context, ArrayList<Task> itemsTask, RecyclerViewOnItemClickListener listener) {
        this.mContext = context;
        this.itemsTask = itemsTask;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Task task = itemsTask.get(position);
        // The name is upper-cased with the default locale; a null name throws here.
        holder.tv_name.setText(task.getName().toUpperCase());
        // The duration is shown as a whole number followed by " Min", for example 45 becomes "45
        // Min".
        holder.tv_duration.setText(task.getDuration() + " Min");
        // Every state other than ASSIGNED or VALIDATED, including unknown codes, is shown as
        // unassigned.
        if (task.getState() == StateTask.ASSIGNED) {
            holder.tv_state.setText(mContext.getString(R.string.txt_task_assigned));
        } else if (task.getState() == StateTask.VALIDATED) {
            holder.tv_state.setText(mContext.getString(R.string.txt_task_validated));
        } else {
            holder.tv_state.setText(mContext.getString(R.string.txt_task_unassigned));
        }
        // Each bind sets a new click listener that replaces the one left by the row's previous
        // item. It captures this bind's position and Task.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position, task);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsTask.size();
    }

    /**
     * Looks up the three text views once per inflated row, so later binds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_duration;
        TextView tv_state;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
