/*
 * Screen where the member chooses who the download-app survey is for: the user, staff or anybody.
 * The presenter fills the uppercased title, subtitle and button labels and receives each click id.
 * It then asks for camera permission before the QR reader, opens the staff list screen, raises the
 * points-refresh flag or closes. Camera permission is checked here. The presenter's onReadedQR
 * runs only once the permission is held, either at once or from the permission result callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ISelectionTypeOfSurveyDownloadAppPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.SelectionTypeOfSurveyDownloadAppPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISelectionTypeOfSurveyDownloadApp;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class SelectionTypeOfSurveyDownloadAppActivity extends TgBaseActivity implements ISelectionTypeOfSurveyDownloadApp, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.container_view)
    View container_view;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_user)
    Button btn_user;
    @BindView(R.id.btn_staff)
    Button btn_staff;
    @BindView(R.id.btn_anybody)
    Button btn_anybody;

    private ISelectionTypeOfSurveyDownloadAppPresenter presenter;
    /**
     * Request code used both when asking for the camera and to recognise the answer in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, SelectionTypeOfSurveyDownloadAppActivity.class);
            context.startActivity(starter);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_selection_type_of_survey_download_app);
        ButterKnife.bind(this, this);
        setFont();
        // Only the close icon is registered here; the three option buttons get this listener
        // through setListener.
        iv_closeView.setOnClickListener(this);
        presenter = new SelectionTypeOfSurveyDownloadAppPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(container_view);
    }

    @Override
    public void setListener() {
        btn_user.setOnClickListener(this);
        btn_staff.setOnClickListener(this);
        btn_anybody.setOnClickListener(this);
    }

    @Override
    public void navigateToFinish() {
        try {
            finish();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing())
                DialogFunctions.pDialog.dismiss();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void setTextTitle(String title) {
        // Labels are shown uppercased in the default locale, and a null label would throw.
        tv_title.setText(title.toUpperCase());
    }

    @Override
    public void setTextSubtitle(String subtitle) {
        tv_subtitle.setText(subtitle.toUpperCase());
    }

    @Override
    public void setTextButtonUser(String titleButtonUser) {
        btn_user.setText(titleButtonUser.toUpperCase());
    }

    @Override
    public void setTextButtonStaff(String titleButtonStaff) {
        btn_staff.setText(titleButtonStaff.toUpperCase());
    }

    @Override
    public void setTextButtonAnybody(String titleButtonAnybody) {
        btn_anybody.setText(titleButtonAnybody.toUpperCase());
    }

    @Override
    public void setToast(String message) {
        if (!message.equals("")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void askCameraPermissions() {
        // Goes through qrPermission, so the presenter continues only after the permission is
        // confirmed.
        qrPermission();
    }

    @Override
    public void navigateToReaderQR() {
        ScanQRRecommendAppActivity.start(this);
    }

    @Override
    public void navigateToStaffSurveyRecommendsApp(ArrayList<StaffListSurveyDownloadPoints> itemsStaff, SurveyPointsDownloadApp surveyPointsDownloadApp) {
        // The staff list and survey data are handed on to the next screen's start method as given.
        StaffSurveyRecommendsAppActivity.start(this, itemsStaff, surveyPointsDownloadApp);
    }

    @Override
    public void navigateToTabFragmentPoints() {
        // Raises only the shared UpdateView flag; nothing is opened here.
        UpdateView.setUpdateViewPoints(true);
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly instead of calling super, so Back always closes this screen.
            finish();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Closes any open shared dialog before the presenter is released.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }


    /**
     * If the permission is already granted, onReadedQR runs at once. Otherwise the system request
     * is made and the answer arrives later in onRequestPermissionsResult.
     */
    public void qrPermission() {

        // Check if the Camera permission is already available.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Camera permission has not been granted.
            requestCameraPermission();
        } else {
            // Camera permission is already available.
            presenter.onReadedQR();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Received permission result for camera permission.
            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onReadedQR();
            } else {
                // Permission was not granted, display error message.
                Snackbar.make(container_view, getString(R.string.txt_qr_permission_denied), Snackbar.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * shouldShowRequestPermissionRationale is false on the first request and after "don't ask
     * again". In that case this path shows a hint first; after "don't ask again" the system
     * answers denied at once.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // The user denied the request previously; request it again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        } else {
            // Show a message and request the permission.
            Snackbar.make(container_view, getString(R.string.txt_camera_permission_type_2), Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        }
    }
}
