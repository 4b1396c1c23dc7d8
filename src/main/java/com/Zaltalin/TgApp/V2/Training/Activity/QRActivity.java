/*
 * Runs a camera-based QR scanner that reports the first code it reads to the presenter. On
 * creation it checks the camera permission and, once that permission is held, inflates the decoder
 * layout into main_layout and starts the back camera. The presenter drives the screen back through
 * the view callbacks: progress dialog, finishing, or moving to the error screen with a message.
 * The first decoded code goes to the presenter and the rest are ignored until the activity is
 * destroyed. Lifecycle hooks stop and restart the camera and dismiss the shared progress dialog if
 * it is still showing.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.Zaltalin.TgApp.V2.Training.Presenter.IQRPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.QRPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IQR;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class QRActivity extends TgBaseActivity implements IQR, ActivityCompat.OnRequestPermissionsResultCallback, QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    /**
     * Request code shared by both requestPermissions calls; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    //BINDVIEWS
    @BindView(R.id.main_layout)
    ViewGroup main_layout;

    //SUBVIEWS
    private QRCodeReaderView qrCodeReaderView;
    /**
     * These decoder subviews stay null until initQRCodeReaderView runs, which only happens once
     * the camera permission is held.
     */
    private PointsOverlayView pointsOverlayView;
    private ImageView iv_closeView;
    private TextView tv_title_qr;

    //FIELDS
    private int countQRCode = 0;

    //DEPENDENCIES
    private IQRPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because requestWindowFeature is only accepted before
        // content is added to the window.
        hideToolbar();
        setContentView(R.layout.activity_qr_v2);

        //<<<<<<<<<<<<<<<<<<<<< Bind Views >>>>>>>>>>>>>>>>>##
        ButterKnife.bind(this, this);

        // Binding has to come first: qrPermission may show Snackbars anchored on main_layout or
        // inflate the decoder into it, so main_layout must already be set.
        presenter = new QRPresenterImpl(this);
        qrPermission();
    }

    @Override
    public void hideToolbar() {
        // Locks the screen to portrait and requests a window without a title bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void qrPermission() {
        // If the permission is already granted the scanner starts at once; otherwise the flow
        // continues in onRequestPermissionsResult after the system dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToErroView(String message) {
        try {
            // The message travels under the key "QR_ERROR_MESSAGE", which QRErrorActivity reads in
            // onResume to fill its subtitle.
            Intent mIntent = new Intent(this, QRErrorActivity.class);
            mIntent.putExtra("QR_ERROR_MESSAGE", message);
            startActivity(mIntent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Finishing the scanner after the transition means pressing back from the error screen
            // does not return to it.
            finishView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Counts as granted only when exactly one result came back and it is a grant; an empty
            // array, as when the dialog is interrupted, falls into the denied branch and closes
            // the screen.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(main_layout, getString(R.string.txt_qr_permission_granted), Snackbar.LENGTH_SHORT).show();
                initQRCodeReaderView();
            } else {
                Snackbar.make(main_layout, getString(R.string.txt_qr_permission_denied), Snackbar.LENGTH_SHORT).show();
                finishView();
            }
        }
    }

    private void requestCameraPermission() {
        // When a rationale is due, the request waits until the user taps OK on an indefinite
        // Snackbar; otherwise it is made right away with a short notice.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Snackbar.make(this.main_layout, getString(R.string.txt_camera_permission_type_1), Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(QRActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                }
            }).show();
        } else {
            Snackbar.make(main_layout, getString(R.string.txt_camera_permission_type_2), Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    private void initQRCodeReaderView() {
        try {
            // With attachToRoot true the inflater returns main_layout itself, so the findViewById
            // calls below search the whole layout including the new decoder views.
            View content = getLayoutInflater().inflate(R.layout.qr_content_decoder_v2, main_layout, true);
            qrCodeReaderView = (QRCodeReaderView) content.findViewById(R.id.qrdecoderview);
            pointsOverlayView = (PointsOverlayView) content.findViewById(R.id.points_overlay_view);
            iv_closeView = (ImageView) content.findViewById(R.id.iv_closeView);
            tv_title_qr = (TextView) content.findViewById(R.id.tv_title_qr);
            Funciones.setFont(this, tv_title_qr);
            iv_closeView.setOnClickListener(this);
            // Autofocus is retriggered every 2000 ms.
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();
            qrCodeReaderView.startCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // For example, three reads of the same code give counts 1, 2, 3: only the first sets the
        // overlay points and sends the text, and later frames are dropped.
        countQRCode++;
        if (countQRCode == 1) {
            pointsOverlayView.setPoints(points);
            presenter.sendQRCode(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, and the presenter decides what its
        // id does.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void showProgressBar() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressBar() {
        try {
            // Any exception from dismiss, including a missing dialog, is caught and logged so
            // callers never fail here.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until permission was granted, so the camera is only started on resume after
        // initQRCodeReaderView has run.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    public void onPause() {
        try {
            // The dialog is dismissed only when it exists and is showing, and this happens before
            // super.onPause; the camera is stopped afterwards.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();

        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        try {
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting the counter here is the only point where a later read could be processed
        // again.
        countQRCode = 0;
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

}
