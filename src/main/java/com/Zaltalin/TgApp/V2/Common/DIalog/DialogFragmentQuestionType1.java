/*
 * Shows a two-button question dialog. onCreateDialog pulls a title and message from the arguments
 * Bundle, and createDialogQuestionType1 inflates the layout, uppercases the title, makes the
 * message scrollable, and wires OK and cancel to the listener before dismissing.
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

public class DialogFragmentQuestionType1 extends DialogFragment {
    /**
     * Set only by the one-argument constructor, with no onAttach fallback. An instance made with
     * the no-argument constructor keeps it null, and its buttons just dismiss.
     */
    onDialogFragmentQuestionType1 listener;

    public interface onDialogFragmentQuestionType1 {
        void onOkButtonClickDialogQuestionType1();

        void onCancelButtonClickDialogQuestionType1();
    }

    public DialogFragmentQuestionType1() {
    }

    public DialogFragmentQuestionType1(onDialogFragmentQuestionType1 listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "", questionType1 = "";
        // Without an arguments Bundle, the catch leaves both strings empty. A Bundle lacking TITLE
        // gives null, which later fails at toUpperCase.
        try {
            Bundle args = getArguments();
            title = args.getString("TITLE");
            questionType1 = args.getString("QUESTION_TYPE_1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createDialogQuestionType1(title, questionType1);
    }

    public Dialog createDialogQuestionType1(String title, String questionType1) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_question_type1_v2, null);
            builder.setView(v);

            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            Funciones.setFont(getActivity(), tv_title);
            // An exception here or below is caught and logged, and the builder still produces a
            // dialog whose buttons may have no click handlers.
            tv_title.setText(title.toUpperCase());

            TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType1);
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
            Funciones.setFont(getActivity(), btn_cancel);
            Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
            Funciones.setFont(getActivity(), btn_ok);

            // Both handlers call the listener first and then dismiss, so the callback runs while
            // the dialog is still showing.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelButtonClickDialogQuestionType1();
                    }
                    DialogFragmentQuestionType1.this.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOkButtonClickDialogQuestionType1();
                    }
                    DialogFragmentQuestionType1.this.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.create();
    }
}
