/*
 * Shows a terms-of-use text in a custom alert dialog with accept and decline buttons. Either
 * button closes the dialog and then calls the matching method of the listener given to the
 * two-argument constructor. When the system rebuilds the fragment through the empty constructor,
 * onCreate finds no listener and turns the dialog off before it is created.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog;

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

public class DialogTermsOfUseLoyalty extends DialogFragment {
    /**
     * Null when the fragment was rebuilt by the system; the button handlers check for it.
     */
    OnDialogFragmentTermOfUseLoyalty listener;
    /**
     * Empty by default, so a rebuilt instance has no text to show.
     */
    private String termsOfUse = "";

    public interface OnDialogFragmentTermOfUseLoyalty {
        void onOkButtonClickDialogTermsOfUseLoyalty();

        void onCancelButtonClickDialogTermsOfUseLoyalty();
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public DialogTermsOfUseLoyalty() {
    }

    public DialogTermsOfUseLoyalty(OnDialogFragmentTermOfUseLoyalty listener, String termsOfUse) {
        this.listener = listener;
        this.termsOfUse = termsOfUse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Rebuilt by the system (rotation, process restore) with the empty constructor, so
            // without its terms or listener. The tab that showed it shows it afresh with both when
            // it reloads, so this copy is dropped instead of shown empty with dead buttons.
            setShowsDialog(false);
            // The state-loss variant is used because this can run while state is being restored,
            // when a plain dismiss may throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created outside the try so a Dialog is returned even when building the view fails; that
        // dialog then lacks some or all of its content.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_terms_of_use_loyalty, null);
            builder.setView(view);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Funciones.setFont(getActivity(), tv_title);
            tv_title.setText(getActivity().getResources().getString(R.string.title_terms_of_use_loyalty).toUpperCase());

            TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(termsOfUse);
            // Lets long terms scroll inside the text view itself.
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            btn_cancel.setText(getActivity().getResources().getString(R.string.msg_no_aceptar).toUpperCase());
            Funciones.setFont(getActivity(), btn_cancel);
            Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
            btn_ok.setText(getActivity().getResources().getString(R.string.msg_aceptar).toUpperCase());
            Funciones.setFont(getActivity(), btn_ok);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the listener runs with the dialog already
                    // closing.
                    DialogTermsOfUseLoyalty.this.dismiss();
                    if (listener != null) {
                        listener.onCancelButtonClickDialogTermsOfUseLoyalty();
                    }
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogTermsOfUseLoyalty.this.dismiss();
                    if (listener != null) {
                        listener.onOkButtonClickDialogTermsOfUseLoyalty();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.create();
    }
}
