/*
 * Lets the user choose one exercise from a list and reports the choice to the hosting activity.
 * The exercises arrive in the arguments under "ITEMS_EXERCISES_FILTER". createDialogList reuses
 * the same picker layout as the activity list, labelling each 1-based picker value with an
 * exercise name. OK hands the host the picker value and the same list, and Cancel only notifies;
 * both then dismiss the dialog.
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;

import java.util.ArrayList;

public class DialogFragmentListSports extends DialogFragment {

    /**
     * Picker range: values run from 1 to the number of exercises.
     */
    private int maxValue;
    private int minValue;
    /**
     * Exercise names in list order; picker value k shows dataExercises[k - 1].
     */
    private String[] dataExercises;
    private Activity activity;
    /**
     * Set in onAttach from the host activity and called by both buttons.
     */
    OnDialogFragmentListSport listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The caller must supply an arguments Bundle with the exercise list under this key, or
        // getArguments() returns null here.
        ArrayList<Exercise> itemsExercises = getArguments().getParcelableArrayList("ITEMS_EXERCISES_FILTER");
        return createDialogList(itemsExercises);
    }

    public Dialog createDialogList(final ArrayList<Exercise> itemsExercises) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_picker_list_v2, null);
        builder.setView(v);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        // Reuses the picker id of the shared list layout, so it looks up picker_aadd even though
        // it holds exercises.
        final CustomNumberPicker customNumberPickerAADD = (CustomNumberPicker) v.findViewById(R.id.picker_aadd);

        minValue = 1;
        maxValue = itemsExercises.size();
        dataExercises = new String[maxValue];

        // Example: three exercises give labels for values 1, 2 and 3, with value 3 showing the
        // third exercise's name.
        for (int i = 0; i < itemsExercises.size(); i++) {
            Exercise exercise = itemsExercises.get(i);
            dataExercises[i] = exercise.getNombre();
        }

        customNumberPickerAADD.setMinValue(minValue);
        customNumberPickerAADD.setMaxValue(maxValue);
        // One label per value in the 1..size range, as NumberPicker requires.
        customNumberPickerAADD.setDisplayedValues(dataExercises);
        Funciones.setDividerColor(customNumberPickerAADD);
        // Scrolling past the last exercise wraps back to the first.
        customNumberPickerAADD.setWrapSelectorWheel(true);

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelButtonClickDialogListSports();
                DialogFragmentListSports.this.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is 1-based, so the chosen exercise is itemsExercises.get(value - 1) on
                // the host side.
                listener.onOkButtonClickDialogListSports(customNumberPickerAADD.getValue(), itemsExercises);
                DialogFragmentListSports.this.dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateDialog; a host that does not implement OnDialogFragmentListSport
        // fails here with a ClassCastException.
        try {
            activity = (Activity) context;
            listener = (OnDialogFragmentListSport) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }

    /**
     * Callback contract for the host: OK delivers the picker value and list, Cancel delivers
     * nothing.
     */
    public interface OnDialogFragmentListSport {
        void onOkButtonClickDialogListSports(int valuekey, ArrayList<Exercise> itemsExercises);

        void onCancelButtonClickDialogListSports();
    }
}
