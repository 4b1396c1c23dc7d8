/*
 * Builds a confirmation dialog for one Actividade passed in the arguments under ITEM_ACTIVIDADE,
 * showing its title and two subtitles parsed from the JSON array in getMesagem. The yes button
 * hands the session id, status and the object itself to an onDialogFragmentWithTitles listener,
 * the no button calls the cancel callback, and both then dismiss. The listener comes from the
 * constructor or, failing that, from the parent fragment or host activity when the dialog is
 * created.
 */
package com.Zaltalin.TgApp.Evo.V2.Common.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.R;

import org.json.JSONArray;

public class DialogFragmentWithTitles extends DialogFragment {
    /**
     * Not saved with the fragment state; after the framework recreates the fragment it is null
     * until onCreateDialog looks it up again.
     */
    onDialogFragmentWithTitles listener;
    private Activity activity;

    /**
     * The listener is set through this constructor; a fragment recreated by the framework through
     * the no-argument constructor takes it from the parent fragment or activity that implements it.
     */
    public DialogFragmentWithTitles(onDialogFragmentWithTitles listener) {
        this.listener = listener;
    }

    public DialogFragmentWithTitles() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments holding a parcelable Actividade under this key; missing arguments or
        // a missing item fail with a NullPointerException here or at getTitulo.
        Actividade actividadeVo = getArguments().getParcelable("ITEM_ACTIVIDADE");
        // The parent fragment wins over the activity; if neither implements the interface,
        // listener stays null and both buttons only dismiss.
        if (listener == null) {
            if (getParentFragment() instanceof onDialogFragmentWithTitles) {
                listener = (onDialogFragmentWithTitles) getParentFragment();
            } else if (getActivity() instanceof onDialogFragmentWithTitles) {
                listener = (onDialogFragmentWithTitles) getActivity();
            }
        }
        return createDialogDuration(actividadeVo);
    }

    public Dialog createDialogDuration(final Actividade actividadeVo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_fragment_with_titles_v2, null);
        builder.setView(dialogView);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);
        tv_title.setText(actividadeVo.getTitulo());

        TextView tv_subtitle = (TextView) dialogView.findViewById(R.id.tv_subtitle);
        Funciones.setFont(getActivity(), tv_subtitle);

        TextView tv_subtitle2 = (TextView) dialogView.findViewById(R.id.tv_subtitle2);
        Funciones.setFont(getActivity(), tv_subtitle2);

        setText(tv_subtitle, tv_subtitle2, actividadeVo);


        Button btn_no = (Button) dialogView.findViewById(R.id.btn_no);
        Funciones.setFont(getActivity(), btn_no);

        Button btn_si = (Button) dialogView.findViewById(R.id.btn_si);
        Funciones.setFont(getActivity(), btn_si);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancellButtonClickDialog();
                }
                DialogFragmentWithTitles.this.dismiss();
            }
        });

        btn_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the id and status separately alongside the whole Actividade, read at
                    // click time.
                    listener.onOkButtonClickDialog(actividadeVo.getIdAtividadeSessao(), actividadeVo.getStatus(), actividadeVo);
                }
                DialogFragmentWithTitles.this.dismiss();
            }
        });

        return builder.create();
    }

    private void setText(TextView subtitle, TextView subtitle2, Actividade actividadeVo) {
        try {
            // getMesagem must be a JSON array of at least two strings, e.g. ["A","B"] sets
            // subtitle to A and subtitle2 to B. With one element, the first is set and the second
            // keeps the layout's text; malformed JSON leaves both unchanged, and the dialog still
            // opens.
            JSONArray jsArrayTitles = new JSONArray(actividadeVo.getMesagem());
            subtitle.setText(jsArrayTitles.getString(0));
            subtitle2.setText(jsArrayTitles.getString(1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    * Interfaz para poder comunicar con la activity padre.
    * Se implementa los metodos desde la acrividad padre.
    * @OkButtonClickDialog al clickar el boton ok del modal dialog
     */
    public interface onDialogFragmentWithTitles {
        void onOkButtonClickDialog(int idAtividadeSessao, int statusActividade, Actividade actividadeVo);

        void onCancellButtonClickDialog();
    }
}
