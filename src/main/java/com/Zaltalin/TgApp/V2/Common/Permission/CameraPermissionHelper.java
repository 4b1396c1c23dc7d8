package com.Zaltalin.TgApp.V2.Common.Permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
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

/**
 * Clase para pedir permiso de acceso a la camara.
 */
public class CameraPermissionHelper {

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult, so this
     * value must not clash with other requests made from the same Activity.
     */
    public static final short PERMISSIONS_REQUEST_CODE = 7988;
    /**
     * The counter must exceed this value, not reach it, so askPermissions only gives up after 11
     * denials; while it is at or below 10, every denial re-prompts.
     */
    private static final int PERMISSIONS_INSIST_THRESHOLD = 10;
    private final String explanationTitle;
    private final String explanationMsg;
    private final ICallback callback;
    private int deniedPermissionsCounter = 0;
    private Context mContext;

    /**
     * mContext is cast to Activity whenever permissions are requested or a rationale is checked,
     * so it must be an Activity or those calls throw ClassCastException.
     */
    public CameraPermissionHelper(ICallback callback, Context mContext, String explanationTitle, String explanationMsg) {
        this.callback = callback;
        this.mContext = mContext;
        this.explanationTitle = explanationTitle;
        this.explanationMsg = explanationMsg;
    }

    /**
     * Funcion para pedir el permiso de acceso a la camara del dispositivo.
     */
    public void askPermissions() {
        // Once past the threshold this reports denial without checking the current grant, so a
        // permission granted later in system settings is not seen by this instance.
        if (deniedPermissionsCounter > PERMISSIONS_INSIST_THRESHOLD) {
            callback.permissionsDenied(); // Permiso denegado.
        } else if (!hasPermission(Manifest.permission.CAMERA)) { // Si no se tiene permiso.
            // A rationale is shown only when the system says so; otherwise the request goes
            // straight out and the answer arrives in onRequestPermissionsResult.
            if (shouldExplainPermission(Manifest.permission.CAMERA)) {
                explainCameraPermission();
            } else {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
            }
        } else {
            callback.permissionsGranted(); // Se tiene el permiso.
        }
    }

    /**
     * Funcion que se ejecuta tras solicitar el permiso.
     *
     * @param requestCode  Codigo de vuelta (identificador de la funcion).
     * @param permissions  Codigos de los permisos.
     * @param grantResults Array para saber si se han concedido los permisos o no.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // An empty grantResults (an interrupted request) adds nothing, so askPermissions
                // runs again and may prompt once more without the counter moving.
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionsCounter++;
                    }
                }
                // Re-entering askPermissions closes the loop: it either grants, explains, asks
                // again or, after enough denials, reports denial.
                askPermissions();
                break;
            default:
                break;
        }
    }

    /**
     * Funcion para saber si se tiene ese permiso.
     *
     * @param permission Permiso que se desea saber si se tiene.
     * @return Devuelve false si no se tiene el permiso true en caso contrario
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Funcion para saber si es necesario explicar por que se desea ese permiso o no.
     *
     * @param permission Permiso que se desea saber si es necesario o no el explicarlo.
     */
    private boolean shouldExplainPermission(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
    }

    /**
     * Funcion para explicar por que se necesita el permiso.
     */
    private void explainCameraPermission() {
        // Any failure while building or showing the dialog is only printed, so neither callback
        // fires and the caller gets no answer.
        try {

            // (Dialog personalizado) Creamos el dialog.
            final Dialog mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(dialogView);

            // Titulo.
            TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
            Funciones.setFont(mContext, txt_title);
            txt_title.setText(explanationTitle);

            // Cuerpo del mensaje.
            TextView txt_msg = (TextView) dialogView.findViewById(R.id.txt_msg);
            Funciones.setFont(mContext, txt_msg);
            txt_msg.setText(explanationMsg);

            // Boton de cancelar.
            Button button_deny = (Button) dialogView.findViewById(R.id.button_deny);
            Funciones.setFont(mContext, button_deny);

            //Boton de aceptar.
            Button button_accept = (Button) dialogView.findViewById(R.id.button_accept);
            Funciones.setFont(mContext, button_accept);

            // Listener del boton de aceptar.
            button_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Accepting the dialog leads to the same request as a direct ask, so its
                    // result comes back through onRequestPermissionsResult.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
                }
            });

            // Listener del boton de denegar.
            button_deny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Choosing deny in the dialog reports denial at once and does not touch the
                    // counter.
                    callback.permissionsDenied();
                }
            });

            // Mostramos el dialog creado.
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interfaz con las funciones para saber como ha ido la concesion de permisos.
     */
    public interface ICallback {
        /**
         * May be called from askPermissions, from the rationale dialog, or again after a result,
         * so implementations can receive it more than once.
         */
        void permissionsDenied();

        void permissionsGranted();
    }
}
