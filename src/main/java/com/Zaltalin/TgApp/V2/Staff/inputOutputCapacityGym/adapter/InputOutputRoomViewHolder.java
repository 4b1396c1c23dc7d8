/*
 * Holds one radio-button row: the tappable frame and the radio button. ButterKnife looks both up
 * from the row view at construction.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;

class InputOutputRoomViewHolder extends RecyclerView.ViewHolder{
    /**
     * The adapter puts its click listener on this frame, not on the radio button.
     */
    @BindView(R.id.tap_frame)
    FrameLayout tabFrame;

    @BindView(R.id.radioButton_custom)
    RadioButton radioButton;

    InputOutputRoomViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }
}
