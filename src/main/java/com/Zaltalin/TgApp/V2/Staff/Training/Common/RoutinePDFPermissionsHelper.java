package com.Zaltalin.TgApp.V2.Staff.Training.Common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the permission requests needed to work with PDF routines.
 */

public class RoutinePDFPermissionsHelper {

    public interface ICallback {
        void permissionsGranted();

        void permissionsDenied();
    }

    /**
     * The request code must match the value checked in onRequestPermissionsResult. It is a short,
     * so it always fits the 16-bit range the support library accepts for request codes.
     */
    private static final short PERMISSIONS_REQUEST_CODE = 31186;
    /**
     * The counter grows by one for each denied result, so the helper gives up on the 11th denial,
     * not the 10th.
     */
    private static final int PERMISSIONS_INSIST_THRESHOLD = 10;

    private ICallback callback;
    private Activity activity;
    private int deniedPermissionsCounter = 0;

    /**
     * Keeps a reference to the activity so it can check permissions, request them, and show the
     * explanation dialog.
     */
    public RoutinePDFPermissionsHelper(@NonNull ICallback callback, @NonNull Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * This is the entry point and is also re-entered after every permission result. It ends in
     * exactly one of three ways: the callback fires, a system request starts, or the explanation
     * dialog is shown.
     */
    public void askPermissions() {
        // If the permissions counter is higher than a threshold then insist no more.
        if (deniedPermissionsCounter > PERMISSIONS_INSIST_THRESHOLD) {
            callback.permissionsDenied();
            return;
        }

        // Add the permissions to request.
        List<String> permissionsToRequest = new ArrayList<>();
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // When the system asks for a rationale, the dialog is shown instead of the request.
            // The request is only made later, if the user accepts in the dialog.
            if (shouldExplainPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                explainWriteExternalStoragePermission();
                return;
            }
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // If theres any permission to request then ask the user, otherwise return success.
        if (permissionsToRequest.isEmpty()) {
            callback.permissionsGranted();
        } else {
            // The result arrives asynchronously in onRequestPermissionsResult, which calls
            // askPermissions again.
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * To be called from owner Activity.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // Increase denied permissions counter.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionsCounter++;
                    }
                }

                // Ask for next permissions.
                askPermissions();
                break;
        }
    }

    private boolean hasPermission(String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private boolean shouldExplainPermission(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private void explainWriteExternalStoragePermission() {
        explainPermission(R.string.training_routine_pdf_ask_permission_storage_title,
                R.string.training_routine_pdf_ask_permission_storage_msg, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows a dialog explaining why is needed the given permission.
     *
     * @param titleResId The dialog title resource id.
     * @param msgResId   The dialog message resource id.
     * @param permission The permission to request.
     */
    private void explainPermission(@StringRes int titleResId, @StringRes int msgResId, final String permission) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Set the dialog layout.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflatedView);

        // Set the dialog title.
        TextView txtTitle = (TextView) inflatedView.findViewById(R.id.txt_title);
        Funciones.setFont(activity, txtTitle);
        txtTitle.setText(titleResId);

        // Set the dialog message.
        TextView txtMessage = (TextView) inflatedView.findViewById(R.id.txt_msg);
        Funciones.setFont(activity, txtMessage);
        txtMessage.setText(msgResId);

        // Set the dialog buttons.
        Button btnDeny = (Button) inflatedView.findViewById(R.id.button_deny);
        Funciones.setFont(activity, btnDeny);
        Button btnAccept = (Button) inflatedView.findViewById(R.id.button_accept);
        Funciones.setFont(activity, btnAccept);

        // onClick action when the button accept is clicked.
        btnAccept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // This uses the same request code, so the outcome flows through
                // onRequestPermissionsResult and the denial counter.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSIONS_REQUEST_CODE);
            }
        });

        // onClick action when the button deny is clicked.
        btnDeny.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Denying in the dialog reports failure right away without touching the denial
                // counter.
                dialog.dismiss();
                callback.permissionsDenied();
            }
        });

        dialog.show();
    }
}
