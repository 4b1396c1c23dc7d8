/*
 * Shows a dialog with three wrapping number pickers for hours, minutes and seconds, and reports
 * the chosen duration when the OK image is tapped. onCreateDialog reads the picker id, the
 * EditSeries item and the tag from the fragment arguments and hands them to createDialogDuration.
 * createDialogDuration builds the view, sets the ranges and wires the button. On OK the three
 * picker values and the three argument values go back together to the listener, which is set by
 * the one-argument constructor. When the listener is null, OK only dismisses the dialog.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

public class DialogFragmentSelectDuration extends DialogFragment {

    private Activity activity;
    onDialogFragmentSelectDuration listener;
    private int minHourValue = 0;
    /**
     * Hours run from 0 to 7, so the longest duration that can be picked is 7:59:59.
     */
    private int maxHourValue = 7;
    private int minMinuteValue = 0;
    private int maxMinuteValue = 59;
    private int minSecondValue = 0;
    private int maxSecondValue = 59;

    public DialogFragmentSelectDuration() {

    }


    public DialogFragmentSelectDuration(onDialogFragmentSelectDuration listener) {

        this.listener = listener;
    }

    // Interface para comunicar el dialogo con el activity
    public interface onDialogFragmentSelectDuration {

        /**
         * M&eacute;todo que se ejecuta cuando se presiona el bot&oacute;n:
         * <br /><br />
         * onOkButtonClickDialogDuration (int hours, int minutes, int seconds,
         * int idPickerSection, EditSeries editSeries, String TAG);
         */
        public void onOkButtonClickDialogDuration(
                int hours,
                int minutes,
                int seconds,
                int idPickerSection,
                EditSeries editSeries,
                String TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        // A missing int key yields 0, and a missing parcelable or string yields null. The values
        // are not checked here and are passed on to the listener as they are.
        int idPickerSelect = args.getInt("ID_PICKER_SELECT");
        EditSeries editSeries = args.getParcelable("ITEM_EDIT_SERIES");
        String TAG = args.getString("TAG");

        return createDialogDuration(idPickerSelect, editSeries, TAG);
    }

    /**
     * M&eacute;todo que genera el contenido del dialogo y lo retorna.
     *
     * @return <b> Dialog </b> retorna el dialog a crear
     */
    public Dialog createDialogDuration(
            int idPickerSelect,
            EditSeries editSeries,
            String TAG){

        // Instancia del buildar
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The root is null because the AlertDialog supplies the container once setView attaches
        // the view.
        View v = inflater.inflate(R.layout.dialog_fragment_select_duration_v2, null);

        builder.setView(v);

        TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);

        final CustomNumberPicker picker_hours =
                (CustomNumberPicker)v.findViewById(R.id.picker_hours);
        final CustomNumberPicker picker_minutes =
                (CustomNumberPicker)v.findViewById(R.id.picker_minutes);
        final CustomNumberPicker picker_seconds =
                (CustomNumberPicker)v.findViewById(R.id.picker_seconds);

        Funciones.setDividerColor(picker_hours);
        // Wrapping lets a picker roll from its maximum back to its minimum, for example from 59
        // seconds to 0.
        picker_hours.setWrapSelectorWheel(true);

        Funciones.setDividerColor(picker_minutes);
        picker_minutes.setWrapSelectorWheel(true);

        Funciones.setDividerColor(picker_seconds);
        picker_seconds.setWrapSelectorWheel(true);

        // The ranges come from the fields. Pickers start at their minimum because no value is set.
        picker_hours.setMinValue(minHourValue);
        picker_hours.setMaxValue(maxHourValue);

        picker_minutes.setMinValue(minMinuteValue);
        picker_minutes.setMaxValue(maxMinuteValue);

        picker_seconds.setMinValue(minSecondValue);
        picker_seconds.setMaxValue(maxSecondValue);

        ImageView btn_ok = (ImageView) v.findViewById(R.id.iv_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // These are the raw picker values. For example, 1, 30 and 0 means one hour and
                // thirty minutes.
                if (listener != null) {
                    listener.onOkButtonClickDialogDuration(
                            picker_hours.getValue(),
                            picker_minutes.getValue(),
                            picker_seconds.getValue(),
                            idPickerSelect,
                            editSeries,
                            TAG);
                }
                // The dialog closes after the callback whether or not a listener was set.
                dismiss();
            }
        });

        return builder.create();
    }
}
