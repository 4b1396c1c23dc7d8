/*
 * Shows rooms as a single-choice radio list. Each row displays a room name. A tap on a row's frame
 * records that row as selected, reports the room's id to the listener and redraws every row, so
 * only the selected one shows as checked.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;

import java.util.ArrayList;

public class InputOutputRoomAdapter extends RecyclerView.Adapter<InputOutputRoomViewHolder> {
    private ArrayList<Room> roomList;
    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    private int positionSelected = -1;
    private OnRoomClickListener listener;

    public InputOutputRoomAdapter(ArrayList<Room> roomList, OnRoomClickListener listener) {
        this.roomList = roomList;
        this.listener = listener;
        // A list of exactly one room starts with that room checked (size 1 gives 0). Lists of 0 or
        // 2+ rooms start with nothing checked. This preselection does not call the listener.
        if(roomList.size() == 1)
            positionSelected = 0;
        else
            positionSelected = -1;
    }

    @NonNull
    @Override
    public InputOutputRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_button_generic, parent, false);
        return new InputOutputRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InputOutputRoomViewHolder holder, int position) {
        holder.radioButton.setText(roomList.get(holder.getAdapterPosition()).getName());
        holder.tabFrame.setOnClickListener(view -> {
            // NO_POSITION means the row is no longer tied to an item, so the tap is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            positionSelected = holder.getAdapterPosition();
            listener.onRoomClickListener(roomList.get(holder.getAdapterPosition()).getId());
            // Rebinding all rows clears the check on the previously selected row, because each
            // bind compares its position with positionSelected again.
            notifyDataSetChanged();
        });

        holder.radioButton.setChecked(positionSelected == holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    public interface OnRoomClickListener{
        void onRoomClickListener(int idRoom);
    }
}
