/*
 * Shows a yes/no dialog about one workout template and reports the answer to the hosting activity.
 * The caller puts the template in the arguments Bundle under "ITEM_WORKOUT_TEMPLATE". onAttach,
 * which the fragment lifecycle runs before onCreateDialog, casts the host activity to the callback
 * interface. Each button then calls that callback before dismissing the dialog.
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

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

public class DialogFragmentAssignRoutineWorkoutTemplates extends DialogFragment {

    private Activity activity;
    /**
     * Assigned only in onAttach. Both click handlers call it, so the host activity must implement
     * the interface.
     */
    OnDialogFragmentAssignRoutineWorkoutTemplates listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The arguments Bundle must be set before the fragment is shown; otherwise getArguments()
        // returns null here and the dialog cannot be built.
        WorkoutTemplates itemWorkoutTemplates = getArguments().getParcelable("ITEM_WORKOUT_TEMPLATE");
        return createDialogList(itemWorkoutTemplates);
    }

    /**
     * Inflates the custom layout, passes the title, question and both buttons through
     * Funciones.setFont, and wires the buttons. The template parameter is final so the OK handler
     * can capture it.
     */
    public Dialog createDialogList(final WorkoutTemplates itemWorkoutTemplates) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_fragment_assign_routine_workout_templates, null);
        builder.setView(v);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
        Funciones.setFont(getActivity(), tv_question);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelButtonClickDialogAssingRoutineWorkoutTemplates();
                DialogFragmentAssignRoutineWorkoutTemplates.this.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back the same template object read from the arguments, so the host knows
                // which template was confirmed.
                listener.onOkButtonClickDialogAssingRoutineWorkoutTemplates(itemWorkoutTemplates);
                DialogFragmentAssignRoutineWorkoutTemplates.this.dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a ClassCastException rather
        // than later on a button press.
        try {
            activity = (Activity) context;
            listener = (OnDialogFragmentAssignRoutineWorkoutTemplates) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }

    /**
     * Callback contract for the host activity: OK delivers the template, Cancel delivers nothing.
     */
    public interface OnDialogFragmentAssignRoutineWorkoutTemplates {
        void onOkButtonClickDialogAssingRoutineWorkoutTemplates(WorkoutTemplates itemWorkoutTemplates);

        void onCancelButtonClickDialogAssingRoutineWorkoutTemplates();
    }
}
