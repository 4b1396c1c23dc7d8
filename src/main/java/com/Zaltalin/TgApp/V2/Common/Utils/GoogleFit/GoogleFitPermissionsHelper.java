package com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class GoogleFitPermissionsHelper {

    /**
     * Given as a raw string and checked only on API levels above P.
     */
    public static final String ACTIVITY_RECOGNITION_PERMISSION = "android.permission.ACTIVITY_RECOGNITION";
    /**
     * Both the Google sign-in request and the access revocation in removePermission use this one
     * set, so adding a data type here changes what gets revoked.
     */
    public static FitnessOptions fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)

            .addDataType(DataType.AGGREGATE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)

            .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
            // Read historical nutrition summary data
            .addDataType(DataType.AGGREGATE_NUTRITION_SUMMARY, FitnessOptions.ACCESS_READ)

            .build();
    /**
     * The counter must exceed 10, so up to 11 denials are tolerated; one result denying both
     * location and sensors adds 2.
     */
    private static final int PERMISSIONS_INSIST_THRESHOLD = 10;
    /**
     * Must differ from the other request codes used by the host, since onRequestPermissionsResult
     * ignores any other code.
     */
    private static final short PERMISSIONS_REQUEST_CODE = 29786;

    private final Activity activity;
    private final Fragment fragment;
    private boolean customFontFlag = true;
    private int deniedPermissionsCounter = 0;
    private ICallback callback;

    /**
     * Exactly one of activity or fragment is set, and each method picks its path according to
     * which one is not null.
     */
    public GoogleFitPermissionsHelper(@NonNull final ICallback callback, @NonNull final Activity activity) {
        this.callback = callback;
        this.activity = activity;
        this.fragment = null;
    }

    public GoogleFitPermissionsHelper(@NonNull final ICallback callback, @NonNull final Fragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
        this.activity = null;
    }

    public void setUseCustomFont(boolean flag) {
        customFontFlag = flag;
    }

    /**
     * llama a la funcion explicacion si hubiera. En caso de no haber ninguna se conceden los permisos
     */
    public void askPermissions() {
        // Denials are counted across every permission this class asks for, not per permission.
        if (deniedPermissionsCounter > PERMISSIONS_INSIST_THRESHOLD) {
            callback.permissionsDeniedGoogleFit(); // Permiso denegado.
        } else {
            List<String> permissions = new ArrayList<>();

            //Localizacion
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (shouldExplainPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Only one rationale is shown per call; accepting it requests just that
                    // permission, and the result comes back through onRequestPermissionsResult,
                    // which calls this method again to move on to the next permission.
                    explainLocationPermission();
                    return;
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            //Sensores
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (!hasPermission(Manifest.permission.BODY_SENSORS)) {
                    if (shouldExplainPermission(Manifest.permission.BODY_SENSORS)) {
                        explainSensorsPermission();
                        return;
                    }
                    permissions.add(Manifest.permission.BODY_SENSORS);
                }
            }

            // ACTIVITY_RECOGNITION is checked only on API levels above P, as in
            // askPermissionsWithoutDialogs.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !hasPermission(ACTIVITY_RECOGNITION_PERMISSION)) {
                permissions.add(ACTIVITY_RECOGNITION_PERMISSION);
            }
            if (permissions.isEmpty()) {
                callback.permissionsGrantedGoogleFit();
            } else {
                requestPermissions(permissions.toArray(new String[0]));
            }
        }
    }


    /**
     * Skips the rationale dialogs; when anything is missing it first revokes Google Fit access and
     * then asks for the whole set again in one request.
     */
    public void askPermissionsWithoutDialogs() {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) || (hasPermission(Manifest.permission.BODY_SENSORS)))
                && ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) || hasPermission(ACTIVITY_RECOGNITION_PERMISSION))) {//Si se tienen todos los permisos
            callback.permissionsGrantedGoogleFit();
        } else {
            GoogleFitPermissionsHelper.removePermission();
            // On API levels above P, ACTIVITY_RECOGNITION is added to the request.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, ACTIVITY_RECOGNITION_PERMISSION, Manifest.permission.BODY_SENSORS});
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS});
            }
        }
    }

    private void requestPermissions(@NonNull String[] permissions) {
        // Requests made through the fragment deliver their results to the fragment's own callback,
        // so the host must forward them here either way.
        if (fragment != null) {
            fragment.requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Pide nuevamente a travéz de askPermissions() los permisos a la persona. Cada permiso denegado aumenta el contador de la restriccion.
     *
     * @param requestCode  Codigo de vuelta (identificador de la funcion).
     * @param permissions  Codigos de los permisos.
     * @param grantResults Array para saber si se han concedido los permisos o no.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionsCounter++;
                    }
                }
                // The result is fed back into askPermissions rather than
                // askPermissionsWithoutDialogs, so a flow started without dialogs can continue
                // with rationale dialogs.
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
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Funcion para saber si es necesario explicar por que se desea ese permiso o no.
     *
     * @param permission Permiso que se desea saber si es necesario o no el explicarlo.
     */
    private boolean shouldExplainPermission(String permission) {
        // Goes through the fragment when there is one, so the answer matches where the request was
        // made.
        return fragment != null ? fragment.shouldShowRequestPermissionRationale(permission) :
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private void explainLocationPermission() {
        explainPermission(R.string.txt_ask_permission_location_title,
                getContext().getString(R.string.txt_ask_permission_location_msg, "Google Fit"), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void explainSensorsPermission() {
        explainPermission(R.string.txt_ask_permission_sensors_title,
                getContext().getString(R.string.txt_ask_permission_sensors_msg), Manifest.permission.BODY_SENSORS);
    }

    private void explainPermission(@StringRes int title, String msg, String permission) {
        // (Dialog personalizado) Creamos el dialog.
        final Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called without a null check on getWindow().
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(dialogView);

        // Título.
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        // Takes a string resource id, while the message is passed in as text that is already
        // formatted.
        txt_title.setText(title);

        // Cuerpo del mensaje.
        TextView txt_msg = dialogView.findViewById(R.id.txt_msg);
        txt_msg.setText(msg);

        // Botón de cancelar.
        Button button_deny = dialogView.findViewById(R.id.button_deny);

        //Botón de aceptar.
        Button button_accept = dialogView.findViewById(R.id.button_accept);

        // Aplicamos la fuente a los diferentes elementos del dialog
        if (customFontFlag) {
            // Upper-casing goes with the custom font and is skipped when setUseCustomFont(false)
            // has been called.
            txt_title.setAllCaps(true);
            txt_msg.setAllCaps(true);

            Funciones.setFont(getContext(), txt_title);
            Funciones.setFont(getContext(), txt_msg);
            Funciones.setFont(getContext(), button_deny);
            Funciones.setFont(getContext(), button_accept);
        }

        // Listener del botón de aceptar.
        button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                requestPermissions(new String[]{permission});
            }
        });

        // Listener del botón de denegar.
        button_deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Denying from the dialog reports failure right away and leaves the counter
                // unchanged.
                callback.permissionsDeniedGoogleFit();
            }
        });

        // Mostramos el dialog creado.
        mDialog.show();

    }


    private Context getContext() {
        // Returns null when the fragment is not attached, which would break the permission checks
        // and the dialog.
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * Uses the application context, so it can run without a live Activity; revokeAccess is started
     * without waiting for its outcome.
     */
    public static void removePermission() {

        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder()
                        .addExtension(GoogleFitPermissionsHelper.fitnessOptions)
                        .build();
        GoogleSignInClient client = GoogleSignIn.getClient(ClassApplication.getContext(), signInOptions);
        client.revokeAccess();
    }


    /**
     * Interfaz con las funciones para saber como ha ido la concesion de permisos.
     */
    public interface ICallback {
        /**
         * Can fire more than once over the course of a single flow.
         */
        void permissionsDeniedGoogleFit();

        void permissionsGrantedGoogleFit();
    }
}
