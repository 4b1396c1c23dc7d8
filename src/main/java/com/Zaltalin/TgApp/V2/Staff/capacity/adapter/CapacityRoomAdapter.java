/*
 * Shows capacity rows in a RecyclerView, each with a time, a room name, a number and an optional
 * staff name, and reports taps through OnItemClickListener. The row list lives in the base class
 * and is read through getModelList. Each holder gets its click handler once when it is created and
 * gets its text again on every bind.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.CapacityRoom;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;

public class CapacityRoomAdapter extends BaseRecyclerViewAdapter<CapacityRoom, CapacityRoomAdapter.CapacityRoomViewHolder> {

    public interface OnItemClickListener {

        void onRoomClicked(CapacityRoom capacityRoom);

    }

    /**
     * Must be set before any row is tapped, because a click with no listener throws
     * NullPointerException.
     */
    private OnItemClickListener onItemClickListener;

    public CapacityRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public CapacityRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CapacityRoomViewHolder capacityRoomViewHolder = createViewHolder(parent);
        // The handler is attached once per holder, not per bind, and it reads the position at
        // click time so that it still matches the row after the list changes.
        capacityRoomViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int selectedPos = capacityRoomViewHolder.getAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed before the next
                // layout, so such taps are ignored.
                if (selectedPos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onRoomClicked(getModelList().get(selectedPos));
                }
            }
        });

        return capacityRoomViewHolder;
    }

    @Override
    public void onBindViewHolder(CapacityRoomViewHolder holder, int position) {
        CapacityRoom capacityRoom = getModelList().get(position);
        holder.bindTo(capacityRoom, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return getModelList() != null ? getModelList().size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private CapacityRoomViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.item_room_capacity_fragment_v2, parent, false);
        return new CapacityRoomViewHolder(view);
    }

    static class CapacityRoomViewHolder extends BaseViewHolder<CapacityRoom> {

        @BindView(R.id.textview_item_room_capacity_time)
        TextView timeTextView;

        @BindView(R.id.textview_item_room_capacity_room_name)
        TextView roomNameTextView;

        @BindView(R.id.textview_item_room_capacity_number)
        TextView capacityNumberTextView;

        @BindView(R.id.textview_item_room_capacity_people)
        TextView peopleTextView;

        @BindView(R.id.textview_item_room_capacity_staff_name)
        TextView activitySavedByTextView;

        CapacityRoomViewHolder(View itemView) {
            super(itemView);
            // Runs right after super(itemView) and relies on the bound fields already being set by
            // then.
            configureFonts();
        }

        @Override
        public void bindTo(CapacityRoom capacityRoom, int position) {
            timeTextView.setText(capacityRoom.getTime());
            roomNameTextView.setText(capacityRoom.getRoomName());
            // String.valueOf is needed here, since setText with an int would be read as a string
            // resource id.
            capacityNumberTextView.setText(String.valueOf(capacityRoom.getNumber()));
            // Both branches set visibility because holders are reused for other rows. getStaffName
            // must not be null, and an empty name hides the line with GONE so the row collapses.
            if (!capacityRoom.getStaffName().isEmpty()) {
                String activitySavedBy = capacityRoom.getStaffName();
                activitySavedByTextView.setVisibility(View.VISIBLE);
                activitySavedByTextView.setText(activitySavedBy);
            } else {
                activitySavedByTextView.setVisibility(View.GONE);
            }
        }

        private void configureFonts() {
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), roomNameTextView);
            Funciones.setFont(itemView.getContext(), capacityNumberTextView);
            Funciones.setFont(itemView.getContext(), peopleTextView);
            Funciones.setFont(itemView.getContext(), activitySavedByTextView);
        }
    }
}
