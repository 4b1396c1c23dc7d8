/*
 * Opens the camera as a full-screen QR reader, returns the first decoded text to the calling
 * fragment and then closes; the close button ends it with no result. The methods start and
 * getQRTextFromResult form the caller's side: one launches the screen for a result, the other
 * pulls the text out of the returned Intent. The nested PermissionsHelper gets the camera
 * permission first, shows an explanation dialog when Android asks for one, and routes the answer
 * to an ICallback. The camera follows the activity lifecycle: it is started in onCreate and
 * onResume and stopped in onPause and onDestroy.
 */
package com.Zaltalin.TgApp.V2.Common.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Zaltalin.TgApp.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/**
 * Lector de códigos QR de fidelización: devuelve el texto leído con el código de resultado 100.
 */
public class LoyaltyScanQRActivity extends TgBaseActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    public static final int RESULT_QR_READED = 100;
    /**
     * A private key shared by onQRCodeRead, which writes the text, and getQRTextFromResult, which
     * reads it, so callers never handle the key themselves.
     */
    private static final String EXTRA_QR_TEXT = "QR_TEXT";

    private QRCodeReaderView qrCodeReaderView;
    /**
     * Set on the first successful read, so later reads arriving before the activity closes cannot
     * set a second result or call finish again.
     */
    private boolean qrReaded = false;

    public static void start(Fragment fragment, int requestCode) {
        try {
            Intent starter = new Intent(fragment.getContext(), LoyaltyScanQRActivity.class);
            // Launched from the fragment, so the result returns to that fragment's
            // onActivityResult with the given request code; a failure to start is printed and
            // nothing opens.
            fragment.startActivityForResult(starter, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getQRTextFromResult(Intent data) {
        // A null Intent, as when the screen is closed without a scan, yields null.
        return data != null ? data.getStringExtra(EXTRA_QR_TEXT) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_scan_qr);

        ViewGroup mainLayout = (ViewGroup) findViewById(R.id.main_layout);
        ImageView iv_closeView = (ImageView) findViewById(R.id.iv_closeView);
        iv_closeView.setOnClickListener(this);
        try {
            qrCodeReaderView = new QRCodeReaderView(this);
            // Index 0 places the camera preview beneath the layout's other children, so the close
            // button stays visible and tappable above it.
            mainLayout.addView(qrCodeReaderView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();
            qrCodeReaderView.startCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (qrCodeReaderView != null) {
                // The null check covers a reader that could not be built in onCreate.
                qrCodeReaderView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            if (qrCodeReaderView != null) {
                // The camera is stopped before super.onPause, so it is released while another
                // activity is in front.
                qrCodeReaderView.stopCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            if (qrCodeReaderView != null) {
                qrCodeReaderView.stopCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (!qrReaded) {
            qrReaded = true;
            Intent data = new Intent();
            data.putExtra(EXTRA_QR_TEXT, text);
            // The result code is this class's constant rather than RESULT_OK, so callers compare
            // resultCode against RESULT_QR_READED.
            setResult(RESULT_QR_READED, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Finishing without setResult hands the caller a cancelled result with no data.
        finish();
    }

    /**
     * Pide el permiso de cámara desde un Fragment y avisa al callback del resultado.
     */
    public static class PermissionsHelper {

        public static final int PERMISSIONS_REQUEST_CODE = 7989;

        private final Fragment fragment;
        private final ICallback callback;
        private final String explanationTitle;
        private final String explanationMsg;

        public PermissionsHelper(Fragment fragment, ICallback callback, String explanationTitle, String explanationMsg) {
            this.fragment = fragment;
            this.callback = callback;
            this.explanationTitle = explanationTitle;
            this.explanationMsg = explanationMsg;
        }

        /**
         * There are three outcomes. If the permission is already granted, permissionsGranted runs
         * at once. If Android says an explanation is due, a dialog shows the supplied title and
         * message: OK makes the request and Cancel reports denial. Otherwise the system request is
         * made directly. The answer to a request arrives at the fragment, which must pass it to
         * onRequestPermissionsResult.
         */
        public void askPermissions() {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                callback.permissionsGranted();
            } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(explanationTitle)
                        .setMessage(explanationMsg)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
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
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
            }
        }

        /**
         * Only calls carrying this helper's request code are handled, so the fragment can forward
         * every result. An empty result array, as when the request is interrupted, counts as
         * denied.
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
