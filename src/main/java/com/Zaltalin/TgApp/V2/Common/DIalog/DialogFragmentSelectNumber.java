/*
 * Shows a dialog with one wrapping number picker whose upper bound and title come from the
 * fragment arguments. onCreateDialog reads the picker id, EditSeries item, limit and tag, then
 * passes them to createDialogNumber. createDialogNumber builds the view, titles it from the tag
 * through setText and sets the picker range to 0..limit. Tapping the OK image sends the picked
 * number with the picker id, item and tag to the listener set by the one-argument constructor. The
 * dialog then dismisses.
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
import com.Zaltalin.TgApp.V2.Training.Model.ContantsEditionSeries;

public class DialogFragmentSelectNumber extends DialogFragment {

    private Activity activity;
    onDialogFragmentSelectNumber listener;
    /**
     * The lower bound is fixed at 0, so a limit of 20 gives the choices 0 to 20.
     */
    private int minLimitPicker = 0;

    public DialogFragmentSelectNumber() {

    }

    public DialogFragmentSelectNumber(onDialogFragmentSelectNumber listener) {

        this.listener = listener;
    }

    public interface onDialogFragmentSelectNumber {

        /**
         * M&eacute;todo que se ejecuta cuando se presiona el bot&oacute;n ok del Dialog
         */
        public void onOkButtonClickDialogNumber(
                int selectNumber,
                int idPickerSelect,
                EditSeries editSeries,
                String TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        int idPickerSelect = args.getInt("ID_PICKER_SELECT");
        EditSeries editSeries = args.getParcelable("ITEM_EDIT_SERIES");
        // If LIMIT_PICKER is missing, getInt yields 0 and the picker offers only 0.
        int limitPicker = args.getInt("LIMIT_PICKER");
        String TAG = args.getString("TAG");

        return createDialogNumber(
                idPickerSelect,
                editSeries,
                limitPicker,
                TAG);
    }


    public Dialog createDialogNumber(
            final int idPickerSelect,
            final EditSeries editSeries,
            int limitPicker,
            final String TAG) {

        // Instancia del buildar
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.dialog_fragment_select_number_v2, null);

        builder.setView(v);

        TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        // TAG must not be null here, because setText calls equals on it.
        setText(tv_title, TAG);

        final CustomNumberPicker picker_number =
                (CustomNumberPicker)v.findViewById(R.id.picker_number);

        Funciones.setDividerColor(picker_number);
        picker_number.setWrapSelectorWheel(true);

        picker_number.setMinValue(minLimitPicker);
        // The limit is the inclusive maximum taken straight from the arguments.
        picker_number.setMaxValue(limitPicker);

        ImageView btn_ok = (ImageView) v.findViewById(R.id.iv_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picked value is reported together with the argument values, so one listener
                // can tell apart several pickers and items.
                if (listener != null) {
                    listener.onOkButtonClickDialogNumber(
                            picker_number.getValue(),
                            idPickerSelect,
                            editSeries,
                            TAG);
                }
                // The dialog closes after the callback, even when no listener is set.
                dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Maps the tag to an upper-cased title string for repetitions, distance, heart rate or load.
     * Any other tag leaves the title that the layout defines.
     */
    private void setText (TextView view, String TAG) {

        if (TAG.equals(ContantsEditionSeries.TAG_REPETITIONS)) {

            view.setText(
                    getResources()
                            .getString(R.string.txt_titulo_repeticiones).toUpperCase());
        } else if (TAG.equals(ContantsEditionSeries.TAG_DISTANCE)) {

            view.setText(
                    getResources()
                            .getString(R.string.txt_distance).toUpperCase());
        } else if (TAG.equals(ContantsEditionSeries.TAG_HEART)) {

            view.setText(
                    getResources()
                            .getString(R.string.txt_leyenda_pulso).toUpperCase());
        } else if (TAG.equals(ContantsEditionSeries.TAG_LOAD)) {

            view.setText(
                    getResources()
                            .getString(R.string.txt_titulo_carga).toUpperCase());
        }
    }
}
