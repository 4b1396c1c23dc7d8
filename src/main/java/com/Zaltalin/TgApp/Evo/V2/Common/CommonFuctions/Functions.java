/*
 * Shows a modal, indeterminate progress dialog with the generic loading text and a bundled font.
 */
package com.Zaltalin.TgApp.Evo.V2.Common.CommonFuctions;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.afollestad.materialdialogs.MaterialDialog;

public class Functions {
    /**
     * Holds only the dialog from the latest call; each call overwrites it without dismissing the
     * one before.
     */
    public static MaterialDialog pDialog;

    public static void showProgressDialogBasic(Context context) {
        pDialog = new MaterialDialog.Builder(context)
                .content(R.string.txt_modal_cargando_generico)
                .progress(true, 0)
                .typeface("tradegothicltstd_bdcn20.otf", "tradegothicltstd_bdcn20.otf")
                .show();
    }
}
