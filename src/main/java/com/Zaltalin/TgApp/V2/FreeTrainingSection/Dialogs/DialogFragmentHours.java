/*
 * Lets the user pick one start time from a list of calendar entries and reports the choice to the
 * hosting activity. The caller passes the entries under "ITEMS_AADD_FILTER". createDialogHours
 * turns each entry's start time into a label on a wheel picker whose values run from 1 to the list
 * size. On OK the host receives the 1-based picker value along with the same list, so it must
 * subtract one to index it. Cancel only notifies and closes.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;

import java.util.ArrayList;

public class DialogFragmentHours extends DialogFragment {

    /**
     * Picker bounds. The picker is 1-based, so maxValue equals the number of entries.
     */
    private int minValue;
    private int maxValue;
    /**
     * Label shown for each picker value, where value k displays dataAADD[k - 1].
     */
    private String[] dataAADD;
    private Activity activity;
    OnDialogFragmentHours listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ArrayList<CalendarDetailsDbo> itemsHoursAADD = getArguments().getParcelableArrayList("ITEMS_AADD_FILTER");
      return createDialogHours(itemsHoursAADD);
    }

    public Dialog createDialogHours(final ArrayList<CalendarDetailsDbo> itemsHoursAADD) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_picker_hours_v2, null);
        builder.setView(v);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        final CustomNumberPicker picker_hours = (CustomNumberPicker) v.findViewById(R.id.picker_hours);

        minValue = 1;
        // Example: with three entries the picker runs from 1 to 3, and value 2 shows the second
        // entry's start time.
        maxValue = itemsHoursAADD.size();
        dataAADD = new String[maxValue];

        for (int i = 0; i < itemsHoursAADD.size(); i++) {
            CalendarDetailsDbo aadd = itemsHoursAADD.get(i);
            dataAADD[i] = aadd.getTimeStart();
        }

        picker_hours.setMinValue(minValue);
        picker_hours.setMaxValue(maxValue);
        // NumberPicker needs at least maxValue - minValue + 1 labels. That holds because the array
        // has exactly one label per entry.
        picker_hours.setDisplayedValues(dataAADD);
        Funciones.setDividerColor(picker_hours);
        // Scrolling past the last time wraps back to the first.
        picker_hours.setWrapSelectorWheel(true);

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelButtonClickDialogHours();
                DialogFragmentHours.this.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is the picker position, not a list index; value 1 means
                // itemsHoursAADD.get(0).
                listener.onOkButtonClickDialogHours(picker_hours.getValue(),itemsHoursAADD);
                DialogFragmentHours.this.dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateDialog, so listener is set before any button can be pressed. A host
        // that does not implement OnDialogFragmentHours fails here.
        try {
            activity = (Activity) context;
            listener = (OnDialogFragmentHours) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement\u0413\u0456 OnSimpleDialogListener");
        }
    }

    public interface OnDialogFragmentHours {
        void onOkButtonClickDialogHours(int valuekey,  ArrayList<CalendarDetailsDbo> itemsHoursAADD);

        void onCancelButtonClickDialogHours();
    }
}
