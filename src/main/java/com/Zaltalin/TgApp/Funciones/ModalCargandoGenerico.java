/*
 * Shows an indeterminate loading dialog with a fixed message, and keeps the last one shown in a
 * single static field shared by all callers.
 */
package com.Zaltalin.TgApp.Funciones;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.Zaltalin.TgApp.R;

public class ModalCargandoGenerico
{
    public static ProgressDialog pd;

    public static void modalCargandoActivity(Activity activity)
    {
        // The last argument true lets the user cancel this dialog, for example with the back key.
        // The two Stop variants pass false.
        pd = ProgressDialog.show(activity, "", activity.getString(R.string.txt_modal_cargando_generico), true, true);
    }

    public static void modalCargandoActivityStop(Activity activity)
    {
        pd = ProgressDialog.show(activity, "", activity.getString(R.string.txt_modal_cargando_generico), true, false);
    }

    public static void modalCargandoContextStop(Context context)
    {
        pd = ProgressDialog.show(context, "", context.getString(R.string.txt_modal_cargando_generico), true, false);
    }

    public static void dismiss()
    {
        // Skips the call when nothing has been shown yet or the dialog is already closed. It acts
        // only on the most recently shown dialog.
        if (pd != null && pd.isShowing())
        {
            pd.dismiss();
        }
    }
}
