/*
 * Lets the user choose one calendar entry by the name of its activity and reports the choice to
 * the hosting activity. The entries arrive in the arguments under "ITEMS_AADD_FILTER".
 * createDialogList shows one upper-cased name per entry on a wheel picker numbered from 1. OK
 * passes the host that 1-based value together with the same list, and Cancel only notifies; both
 * then dismiss.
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

public class DialogFragmentList extends DialogFragment {

    /**
     * Picker range, from 1 up to the number of entries.
     */
    private int minValue;
    private int maxValue;
    /**
     * Upper-cased activity names, where picker value k shows dataAADD[k - 1].
     */
    private String[] dataAADD;
    private Activity activity;
    /**
     * Assigned in onAttach and called by both buttons.
     */
    OnDialogFragmentList listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Requires an arguments Bundle carrying the list under this key; without arguments,
        // getArguments() returns null.
        ArrayList<CalendarDetailsDbo> itemsAADD = getArguments().getParcelableArrayList("ITEMS_AADD_FILTER");
        return createDialogList(itemsAADD);
    }

    public Dialog createDialogList(final ArrayList<CalendarDetailsDbo> itemsAADD) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_picker_list_v2, null);
        builder.setView(v);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        final CustomNumberPicker customNumberPickerAADD = (CustomNumberPicker) v.findViewById(R.id.picker_aadd);

        minValue = 1;
        maxValue = itemsAADD.size();
        dataAADD = new String[maxValue];

        // Example: entries whose activity names are "yoga" and "spinning" become labels YOGA and
        // SPINNING for picker values 1 and 2.
        for (int i = 0; i < itemsAADD.size(); i++) {
            CalendarDetailsDbo aadd = itemsAADD.get(i);
            dataAADD[i] = aadd.getActivity().getName().toUpperCase();
        }

        customNumberPickerAADD.setMinValue(minValue);
        customNumberPickerAADD.setMaxValue(maxValue);
        // The label array has one entry per value in the 1..size range, which is what NumberPicker
        // requires of displayed values.
        customNumberPickerAADD.setDisplayedValues(dataAADD);
        Funciones.setDividerColor(customNumberPickerAADD);
        // Scrolling past the last name wraps to the first.
        customNumberPickerAADD.setWrapSelectorWheel(true);

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelButtonClickDialogList();
                DialogFragmentList.this.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the 1-based position; the host reads the chosen entry as
                // itemsAADD.get(value - 1).
                listener.onOkButtonClickDialogList(customNumberPickerAADD.getValue(), itemsAADD);
                DialogFragmentList.this.dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateDialog, so listener exists when the buttons are wired; a host
        // without OnDialogFragmentList fails with a ClassCastException.
        try {
            activity = (Activity) context;
            listener = (OnDialogFragmentList) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }

    public interface OnDialogFragmentList {
        void onOkButtonClickDialogList(int valuekey, ArrayList<CalendarDetailsDbo> itemsAADD);

        void onCancelButtonClickDialogList();
    }
}
