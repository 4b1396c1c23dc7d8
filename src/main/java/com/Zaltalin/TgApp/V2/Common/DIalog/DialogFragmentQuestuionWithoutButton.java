/*
 * Shows a dialog holding only a scrollable text taken from the TITLE argument, with no buttons and
 * no listener.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentQuestuionWithoutButton extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "";
        try {
            Bundle args = getArguments();
            // The TITLE argument becomes the body text in tv_question. With no Bundle it stays
            // empty.
            title = args.getString("TITLE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createDialogQuestionWithoutButton(title);
    }

    /**
     * Builds the dialog from the custom layout. A failure while inflating or setting the text is
     * logged, and an AlertDialog is still returned, without the custom view if inflation failed.
     */
    public Dialog createDialogQuestionWithoutButton(String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_question_without_button, null);
            builder.setView(v);

            TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(title);
            tv_question.setMovementMethod(new ScrollingMovementMethod());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.create();
    }
}
