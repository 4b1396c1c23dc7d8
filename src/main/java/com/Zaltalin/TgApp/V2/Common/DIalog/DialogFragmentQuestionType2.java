/*
 * Shows a message dialog with a single cancel button. onCreateDialog takes the text from the
 * QUESTION_TYPE_2 argument, and createDialogQuestionType2 inflates the layout, sets the font,
 * makes the text scrollable and wires the button.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentQuestionType2 extends DialogFragment {
    /**
     * Comes only from the one-argument constructor. It is null when the no-argument constructor
     * was used, in which case cancel simply dismisses.
     */
    onDialogFragmentQuestionType2 listener;

    public interface onDialogFragmentQuestionType2 {
        void onCancelButtonClickDialogQuestionType2();
    }

    public DialogFragmentQuestionType2() {
    }

    public DialogFragmentQuestionType2(onDialogFragmentQuestionType2 listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays empty if getArguments() returns null, because the resulting exception is caught. A
        // missing key instead passes null to setText.
        String questionType2 = "";
        try {
            Bundle args = getArguments();
            questionType2 = args.getString("QUESTION_TYPE_2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createDialogQuestionType2(questionType2);
    }

    public Dialog createDialogQuestionType2(String questionType2) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_question_type2_v2, null);
            builder.setView(v);

            TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType2);
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            // This is the only control: this variant sets up no title and no OK button.
            Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
            Funciones.setFont(getActivity(), btn_cancel);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismissal, while the dialog is still showing.
                    if (listener != null) {
                        listener.onCancelButtonClickDialogQuestionType2();
                    }
                    DialogFragmentQuestionType2.this.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.create();
    }
}
