/*
 * Scans member QR codes for one schedule during check-in and passes each decoded text, with the
 * schedule id taken from the launching intent, to the presenter, which drives the screen back
 * through the view methods here. The presenter is created in onCreate and also receives onDestroy;
 * the camera, dialogs and snackbars appear only when it asks for them. Two flags track the camera,
 * so a pause stops it and the next resume restarts it only if it was running. The nested
 * PermissionsHelper checks and requests the camera permission and reports the outcome through its
 * callback.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.CheckinScanQRActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.ICheckinScanQRActivityPresenter;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.ICheckinScanQRView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/**
 * Lector de QR del check-in: cada código leído valida la reserva del socio en la sesión.
 */
public class CheckinScanQRActivity extends TgBaseActivity implements ICheckinScanQRView, QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Intent extra key shared by start() and onCreate; if the extra is missing, the schedule id
     * falls back to 0.
     */
    private static final String ID_SCHEDULE_KEY = "ID_SCHEDULE";
    /**
     * Static and public, so its value outlives the activity and can be read through the class
     * after finish(); it is reset to false on every onCreate and set only by updateBooking.
     */
    public static boolean UPDATE_BOOKING = false;

    private ICheckinScanQRActivityPresenter presenter;
    private QRCodeReaderView qrCodeReaderView;
    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private int idSchedule;
    /**
     * True only after qrCodeReaderView.startCamera() returned without throwing, and false again
     * after any stopCamera call.
     */
    private boolean cameraStarted;
    /**
     * Snapshot of cameraStarted taken in onPause and consumed once by the next onResume.
     */
    private boolean resumeCamera;

    /**
     * Started for a result, so the caller gets control back in its onActivityResult with this
     * request code when the screen finishes.
     */
    public static void start(Activity activity, int requestCode, int idSchedule) {
        Intent starter = new Intent(activity, CheckinScanQRActivity.class);
        starter.putExtra(ID_SCHEDULE_KEY, idSchedule);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_scan_qr);
        // Cleared first, so a value left by an earlier instance is not read as this session's
        // outcome.
        UPDATE_BOOKING = false;
        // A missing extra yields 0, which is then sent to the presenter with every scan.
        idSchedule = getIntent().getIntExtra(ID_SCHEDULE_KEY, 0);
        presenter = new CheckinScanQRActivityPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera only if it was running at the last pause; the first start comes from
        // setupView, so the resume that follows creation does not start it a second time.
        if (resumeCamera) {
            resumeCamera = false;
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        // Must be read before stopCamera(), which sets cameraStarted to false; swapping the two
        // lines would mean onResume never restarts the camera.
        resumeCamera = cameraStarted;
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the camera before the presenter is torn down; stopCamera tolerates a null
        // reader view if setupView never ran.
        stopCamera();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateToFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Every decoded text is forwarded unchanged; the presenter decides what it means for this
        // schedule.
        presenter.onQRCodeRead(text, idSchedule);
    }

    @Override
    public void setupView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.staff_checkin_scan_qr_title);
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        // Autofocus is retriggered every 2000 ms while scanning.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setBackCamera();
        // The camera starts as soon as the reader is configured, which also sets cameraStarted for
        // the next onPause.
        startCamera();
    }

    @Override
    public void updateBooking(boolean success) {
        // Stores the result in the static flag instead of an instance field, so it stays readable
        // after this instance is gone.
        UPDATE_BOOKING = success;
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void showSnackbarSuccess(String message) {
        Snackbar.make(findViewById(R.id.main_layout), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSnackbarError(String message) {
        Snackbar.make(findViewById(R.id.main_layout), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void startCamera() {
        // A failed start is only logged; cameraStarted stays false, so onPause records that there
        // is nothing to resume.
        try {
            qrCodeReaderView.startCamera();
            cameraStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopCamera() {
        try {
            // The reader view is null until setupView runs, and onPause or onDestroy can arrive
            // before that.
            if (qrCodeReaderView != null) {
                qrCodeReaderView.stopCamera();
            }
            // Cleared even when no reader view exists.
            cameraStarted = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        // Each call replaces the reference, so hideProgressDialog dismisses only the most recent
        // dialog.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.staff_checkin_scan_qr_loading));
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNoRequiredPermissionError() {
        Toast.makeText(this, R.string.btn_manual_access_qr_permission_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showModalCapacityExceeded() {
        // Closes any loading dialog first, so the modal does not appear under the spinner.
        hideProgressDialog();
        // The dialog is not cancelable, so OK is the only way out, and it always hands control to
        // presenter.acceptModalCapacityExceeded.
        new AlertDialog.Builder(this)
                .setMessage(R.string.staff_checkin_capacity_exceeded)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.acceptModalCapacityExceeded();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Pide el permiso de cámara desde una Activity y avisa al callback del resultado.
     */
    public static class PermissionsHelper {

        /**
         * Request code this helper treats as its own in onRequestPermissionsResult; results
         * carrying any other code are ignored.
         */
        public static final int PERMISSIONS_REQUEST_CODE = 7990;

        private final Activity activity;
        private final ICallback callback;
        private final String explanationTitle;
        private final String explanationMsg;

        public PermissionsHelper(Activity activity, ICallback callback, String explanationTitle, String explanationMsg) {
            this.activity = activity;
            this.callback = callback;
            this.explanationTitle = explanationTitle;
            this.explanationMsg = explanationMsg;
        }

        /**
         * Takes one of three paths. If the permission is already granted, permissionsGranted is
         * called at once. If the system says a rationale should be shown, a dialog explains why
         * first; OK makes the request and Cancel calls permissionsDenied. Otherwise the system
         * request is made directly, and its answer arrives only through
         * onRequestPermissionsResult.
         */
        public void askPermissions() {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                callback.permissionsGranted();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(activity)
                        .setTitle(explanationTitle)
                        .setMessage(explanationMsg)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.permissionsDenied();
                            }
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
            }
        }

        /**
         * The host activity must forward its own onRequestPermissionsResult here, or the callback
         * never fires after a system request. Only grantResults[0] is checked because CAMERA is
         * the single permission requested; an empty array counts as denied.
         */
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == PERMISSIONS_REQUEST_CODE) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.permissionsGranted();
                } else {
                    callback.permissionsDenied();
                }
            }
        }

        public interface ICallback {
            void permissionsGranted();

            void permissionsDenied();
        }
    }
}
