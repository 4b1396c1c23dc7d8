/*
 * Shows a date header followed by one row per available time slot for a single task, and lets the
 * user step the date and book or cancel a slot. Position 0 is always the header; positions from 1
 * onward map to the times list shifted by one. The adapter holds the current date. The header
 * arrows change it through changeDate, which refuses past days, redraws the header and reports the
 * new date to the date listener. The caller can then supply new slots through update. Booking
 * clicks go straight to the booking listener with the slot and the task.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.StateTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class InductionDetailAssistantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TIME = 1;
    private static final String DATE_KEY = "INDUCTION_DATE";

    private Context mContext;
    private Task task;
    private ArrayList<AvailableTimes> itemsTimes;
    private RecyclerViewOnItemClickListenerDate listenerDate;
    private RecyclerViewOnItemListener_AddBooking listenerBooking;
    /**
     * The day currently shown. It starts as now, or as the saved milliseconds under DATE_KEY when
     * a bundle holding that key is given.
     */
    private Calendar date;

    public InductionDetailAssistantAdapter(Context context, Task task, Bundle savedInstanceState, ArrayList<AvailableTimes> itemsTimes,
                                           RecyclerViewOnItemClickListenerDate listenerDate, RecyclerViewOnItemListener_AddBooking listenerBooking) {
        this.mContext = context;
        this.task = task;
        // The times list is copied here and in update, so later changes to the caller's list do
        // not reach the adapter.
        this.itemsTimes = new ArrayList<>(itemsTimes);
        this.listenerDate = listenerDate;
        this.listenerBooking = listenerBooking;
        this.date = Calendar.getInstance();
        if (savedInstanceState != null && savedInstanceState.containsKey(DATE_KEY)) {
            date.setTimeInMillis(savedInstanceState.getLong(DATE_KEY));
        }
    }

    public void update(ArrayList<AvailableTimes> itemsTimes) {
        this.itemsTimes = new ArrayList<>(itemsTimes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_induction_detail_header, parent, false));
        }
        return new TimeViewHolder(inflater.inflate(R.layout.item_induction_detail_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tv_task.setText(task.getName().toUpperCase());
            // Formatted as day/month/year in the default locale, rebuilt on every bind.
            header.tv_date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date.getTime()));
            // When the task is already assigned, both arrows are hidden, so the date can change
            // only for unassigned tasks.
            int visibility = task.getState() == StateTask.ASSIGNED ? View.GONE : View.VISIBLE;
            header.btn_previous.setVisibility(visibility);
            header.btn_next.setVisibility(visibility);
            header.btn_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDate(v, -1);
                }
            });
            header.btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDate(v, 1);
                }
            });
        } else {
            TimeViewHolder timeHolder = (TimeViewHolder) holder;
            // Position minus one skips the header. For example, position 1 reads itemsTimes[0],
            // and the last position reads itemsTimes[size - 1].
            final AvailableTimes availableTimes = itemsTimes.get(position - 1);
            String hour;
            // The hour is converted from UTC to local time between two shared formats; on any
            // failure the raw hour string is shown instead.
            try {
                hour = Funciones.convertUTCHourToTimeZoneLocal(availableTimes.getHour(), Funciones.format3, Funciones.fotmat4);
            } catch (Exception e) {
                hour = availableTimes.getHour();
            }
            timeHolder.tv_hour.setText(hour);
            timeHolder.tv_staff.setText(availableTimes.getName() + " " + availableTimes.getLastName());
            // Rooms are optional; a missing room leaves the text empty.
            timeHolder.tv_room.setText(availableTimes.getRoom() != null ? availableTimes.getRoom().getName() : "");
            // Assigned tasks show the cancel label and others the book label. The same listener
            // call handles both, so the listener has to check the task state itself.
            timeHolder.btn_booking.setText(task.getState() == StateTask.ASSIGNED
                    ? R.string.txt_cancel_booking_task : R.string.txt_booking_task);
            timeHolder.btn_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerBooking.onClick(v, availableTimes, task);
                }
            });
        }
    }

    /**
     * Moves the shown date by the given number of days on a copy and keeps it only if it is not
     * before today. It then redraws just the header and passes the new date to the listener with
     * true.
     */
    private void changeDate(View v, int days) {
        Calendar today = Calendar.getInstance();
        Calendar next = (Calendar) date.clone();
        next.add(Calendar.DATE, days);
        // Compares by year, then by day of year, so the time of day is ignored. Example: the shown
        // date is today and days is -1; next is yesterday, one day of year less in the same year,
        // so the method returns with nothing changed. Across a new year, 31 December of last year
        // fails on the year check.
        if (next.get(Calendar.YEAR) < today.get(Calendar.YEAR)
                || (next.get(Calendar.YEAR) == today.get(Calendar.YEAR) && next.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))) {
            return;
        }
        date = next;
        // Only the header shows the date, so only item 0 needs rebinding; the time rows stay as
        // they are until update is called.
        notifyItemChanged(0);
        Date selected = date.getTime();
        listenerDate.onClick(v, selected, true);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_TIME;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty times list still shows the header alone.
        return itemsTimes.size() + 1;
    }

    /**
     * Holders look up their views once at creation, so binding only sets text and listeners.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_task;
        TextView tv_date;
        ImageButton btn_previous;
        ImageButton btn_next;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tv_task = (TextView) itemView.findViewById(R.id.tv_task);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            btn_previous = (ImageButton) itemView.findViewById(R.id.btn_previous);
            btn_next = (ImageButton) itemView.findViewById(R.id.btn_next);
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hour;
        TextView tv_staff;
        TextView tv_room;
        Button btn_booking;

        TimeViewHolder(View itemView) {
            super(itemView);
            tv_hour = (TextView) itemView.findViewById(R.id.tv_hour);
            tv_staff = (TextView) itemView.findViewById(R.id.tv_staff);
            tv_room = (TextView) itemView.findViewById(R.id.tv_room);
            btn_booking = (Button) itemView.findViewById(R.id.btn_booking);
        }
    }
}
