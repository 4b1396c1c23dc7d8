/*
 * Shows a message dialog with one OK button that reports back which dialog it was. onCreateDialog
 * reads the message and a TYPE_DIALOG tag from the arguments. createDialogQuestionType3 builds the
 * view and passes that tag to the listener when OK is pressed.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentQuestionType3 extends DialogFragment {
    /**
     * Set by the constructor or, failing that, by onAttach from the target fragment. It is never
     * taken from the activity.
     */
    onDialogFragmentQuestionType3 listener;

    public interface onDialogFragmentQuestionType3 {
        /**
         * Receives the TYPE_DIALOG string unchanged, so one implementer can serve several of these
         * dialogs and branch on the tag.
         */
        void onOkButtonClickDialogQuestionType3(String typeDialog);
    }

    public DialogFragmentQuestionType3() {
    }

    public DialogFragmentQuestionType3(onDialogFragmentQuestionType3 listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated dialog has no listener; the fragment that showed it is its target.
        if (listener == null && getTargetFragment() instanceof onDialogFragmentQuestionType3) {
            listener = (onDialogFragmentQuestionType3) getTargetFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If getArguments() is null, both stay empty and OK reports an empty tag. A Bundle missing
        // TYPE_DIALOG reports null.
        String questionType3 = "", typeDialog = "";
        try {
            Bundle args = getArguments();
            questionType3 = args.getString("QUESTION_TYPE_3");
            typeDialog = args.getString("TYPE_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createDialogQuestionType3(questionType3, typeDialog);
    }

    public Dialog createDialogQuestionType3(String questionType3, String typeDialog) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_question_type3_v2, null);
            builder.setView(v);

            TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType3);
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
            Funciones.setFont(getActivity(), btn_ok);

            // The handler captures the typeDialog parameter, which Java allows because the
            // parameter is never reassigned. The listener call precedes dismiss().
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOkButtonClickDialogQuestionType3(typeDialog);
                    }
                    DialogFragmentQuestionType3.this.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the view is only logged, and the dialog is still created,
            // possibly with OK unwired.
            e.printStackTrace();
        }

        return builder.create();
    }
}
