/*
 * Shows an indeterminate loading dialog with the generic loading text and a custom typeface, and
 * stores it in the public static pDialog. Each call replaces the stored reference without
 * dismissing a dialog shown earlier.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogFunctions
{
    public static MaterialDialog pDialog;

    public static void showProgressDialogBasic(Context context)
    {
        pDialog = new MaterialDialog.Builder(context)
                .content(R.string.txt_modal_cargando_generico)
                .progress(true, 0)
                .typeface("tradegothicltstd_bdcn20.otf", "tradegothicltstd_bdcn20.otf")
                .show();
    }
}
