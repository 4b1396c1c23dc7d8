/*
 * Shows a plain dialog whose whole content is the dialog_sync_data layout, with only its subtitle
 * given the app font through Funciones.setFont; no buttons or listeners are attached, so closing
 * it is left to whoever shows it.
 */
package com.Zaltalin.TgApp.V2.Login.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogSyncData extends DialogFragment {

    public static DialogSyncData newInstance() {
        return new DialogSyncData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return createDialogNoHistory();
    }

    public Dialog createDialogNoHistory(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with a null parent because AlertDialog.Builder attaches the view itself once
        // setView is called.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_sync_data, null);
        builder.setView(v);

        TextView tv_subtitle = (TextView) v.findViewById(R.id.tv_subtitle);
        Funciones.setFont(getActivity(), tv_subtitle);

        return builder.create();
    }
}
