/*
 * Shows a dialog built from a custom layout with an uppercase title, a scrollable message, a
 * hidden checkbox, and OK and cancel buttons whose labels come from string resources.
 * onCreateDialog reads the texts and the initial check state from the arguments Bundle and passes
 * them to createDialogLOPD. The listener comes from the constructor, or else from onAttach. Each
 * button click calls it before the dialog closes itself, and each check change also calls it.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentLOPD extends DialogFragment {
    /**
     * Receives the button and checkbox callbacks. It is package-private and may stay null, so
     * every use is null-checked.
     */
    onDialogFragmentLOPD listener;

    public interface onDialogFragmentLOPD {
        void onOkButtonClickDialogLOPD();

        void onCancelButtonClickDialogLOPD();
        void onCheckLOPD(boolean isCkeck);
    }

    public DialogFragmentLOPD() {
    }

    public DialogFragmentLOPD(onDialogFragmentLOPD listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A listener passed to the constructor wins. Otherwise the target fragment is tried before
        // the host activity, so a target fragment that implements the interface gets the callbacks
        // even when its activity does too.
        if (listener == null && getTargetFragment() instanceof onDialogFragmentLOPD) {
            listener = (onDialogFragmentLOPD) getTargetFragment();
        } else if (listener == null && activity instanceof onDialogFragmentLOPD) {
            listener = (onDialogFragmentLOPD) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "", questionType1 = "";
        boolean isCheckNotification = false;
        // A missing arguments Bundle throws here and is swallowed, leaving title and message empty
        // and the check state false. A Bundle missing a key yields null for that string instead.
        try {
            Bundle args = getArguments();
            title = args.getString("TITLE");
            questionType1 = args.getString("QUESTION_TYPE_1");
            isCheckNotification = args.getBoolean("CHECK_NOTIFICATION");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createDialogLOPD(title, questionType1, isCheckNotification);
    }

    /**
     * Can also be called directly with the three values. Any exception while building the view is
     * logged, and the builder is still turned into a dialog, possibly without some handlers.
     */
    public Dialog createDialogLOPD(String title, String questionType1, boolean isCheckNotification) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
           final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_lopd, null);
            builder.setView(view);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Funciones.setFont(getActivity(), tv_title);
            // A null title throws here, and the catch below absorbs it, so the message, buttons
            // and handlers after this line are never set up.
            tv_title.setText(title.toUpperCase());

            TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType1);
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            btn_cancel.setText(getActivity().getResources().getString(R.string.msg_no_aceptar).toUpperCase());
            Funciones.setFont(getActivity(), btn_cancel);
            final Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
            btn_ok.setText(getActivity().getResources().getString(R.string.msg_aceptar).toUpperCase());
            Funciones.setFont(getActivity(), btn_ok);

            final CheckBox check_notification = (CheckBox) view.findViewById(R.id.check_notification);
            Funciones.setFont(getActivity(), check_notification);
            // The box is hidden, but the passed-in state is still applied. This happens before the
            // change listener is attached, so the initial value fires no onCheckLOPD call and
            // leaves the OK button's visibility as the layout defines it.
            check_notification.setVisibility(View.INVISIBLE);
            check_notification.setChecked(isCheckNotification);
            check_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // OK stays usable only while the box is checked, because an INVISIBLE button
                    // takes no touches but keeps its place in the layout.
                    if (isChecked) {
                        btn_ok.setVisibility(View.VISIBLE);
                    } else {
                        btn_ok.setVisibility(View.INVISIBLE);
                    }
                    if (listener != null) {
                        listener.onCheckLOPD(isChecked);
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be absent because the no-argument constructor leaves it
                    // null when neither the target fragment nor the activity implements it.
                    if (listener != null) {
                        listener.onCancelButtonClickDialogLOPD();
                    }
                    // Dismissal follows the callback, so the listener runs while the dialog is
                    // still showing.
                    DialogFragmentLOPD.this.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOkButtonClickDialogLOPD();
                    }
                    DialogFragmentLOPD.this.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.create();
    }
}
