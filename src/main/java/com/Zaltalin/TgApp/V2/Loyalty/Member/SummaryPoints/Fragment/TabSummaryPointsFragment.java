/*
 * Fragment showing the member's point total and name, a sync progress bar, and buttons for
 * exchanging points, getting points and manual QR access. It builds a presenter in onCreateView
 * and forwards button clicks, terms dialog answers and camera permission outcomes to it. The
 * presenter calls back through the view methods to fill in data, show errors, and open the terms
 * dialog, the QR scanner, the survey screens or the attend-club QR screen. Data loading starts
 * through presenter.onCreate when the tab becomes visible, when the view is built while the tab is
 * visible, or when UpdateView's flag is set at resume.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.LoyaltyScanQRActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog.DialogTermsOfUseLoyalty;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity.AttendClubQRActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Presenter.ITabSummaryPointsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Presenter.TabSummaryPointsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.View.ITabSummaryPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SelectionTypeOfSurveyDownloadAppActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;

public class TabSummaryPointsFragment extends Fragment implements ITabSummaryPoints,
        View.OnClickListener, DialogTermsOfUseLoyalty.OnDialogFragmentTermOfUseLoyalty,
        LoyaltyScanQRActivity.PermissionsHelper.ICallback {
    private View rootView = null;

    private ITabSummaryPointsPresenter presenter;

    @BindView(R.id.container_root)
    View container_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_exchangePoints)
    Button btn_exchangePoints;
    @BindView(R.id.btn_getPoint)
    Button btn_getPoint;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_manual_access_qr)
    Button btn_manual_access_qr;

    private Unbinder unbinder;
    /**
     * Request code that ties the scan started in navigateToScanQR to the result checked in
     * onActivityResult.
     */
    private static final int SCAN_QR_REQUEST_CODE = 6156;
    private LoyaltyScanQRActivity.PermissionsHelper permissionsHelper;
    /**
     * Last value passed to setMenuVisibility; it is kept because that call can arrive before
     * onCreateView has built the presenter.
     */
    private boolean visibleFragment = false;

    public TabSummaryPointsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a view event once per fragment creation, not on each visibility change.
        ClassApplication.getInstance().logAnalyticsEvent("View_Loyalty_Puntos", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_tab_summary_points_royalti, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setFont();
        listener();
        // This fragment is passed both as the host and as the ICallback whose permissionsGranted
        // and permissionsDenied forward to the presenter.
        permissionsHelper = new LoyaltyScanQRActivity.PermissionsHelper(
                this,
                this,
                getString(R.string.btn_manual_access_qr_permission_title),
                getString(R.string.btn_manual_access_qr_permission_msg)
        );
        presenter = new TabSummaryPointsPresenterImpl(this);
        // Starts a load that setMenuVisibility could not start because the presenter did not exist
        // yet, or honours a pending UpdateView request.
        if(visibleFragment || UpdateView.isUpdateViewPoints()){
            onCreate();
        }
        return rootView;
    }

    /**
     * An overload with no Bundle, separate from the lifecycle onCreate; every data load in this
     * fragment goes through it.
     */
    private void onCreate(){
        presenter.onCreate();
    }

    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        FontChangeCrawler.replaceFonts(container_root);
    }

    public void listener() {
        btn_exchangePoints.setOnClickListener(this);
        btn_getPoint.setOnClickListener(this);
    }

    @Override
    public void setDataPoints(int userPoints, String pointsName) {
        tv_value.setText(String.valueOf(userPoints));
        // pointsName must not be null, because toUpperCase is called on it; for example, 150 and
        // "points" are shown as 150 and POINTS.
        tv_subtitle.setText(pointsName.toUpperCase());
    }

    @Override
    public void setManualVisitsWithQR(boolean state) {
        // INVISIBLE keeps the button's space in the layout, so other views do not shift when it is
        // hidden.
        btn_manual_access_qr.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void navigateDialogTermOfUseLoyaltyMembers(String gamificationTerms) {
        try {
            FragmentManager fm;
            // Skips the dialog while the host activity is finishing; any failure, including
            // getContext not being an Activity, is printed and ignored.
            if (!((Activity) getContext()).isFinishing()) {
                DialogTermsOfUseLoyalty dialogFragment;
                dialogFragment = new DialogTermsOfUseLoyalty(this, gamificationTerms);
                // Not cancelable, so the user must answer with OK or cancel; cancel finishes the
                // host activity.
                dialogFragment.setCancelable(false);
                fm = getActivity().getSupportFragmentManager();
                dialogFragment.show(fm, "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // Wrapped because getActivity returns null once the fragment is detached, and a late
            // error callback would otherwise crash.
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.error_generic_loyalti),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showProgressBarSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBarSync() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void askCameraPermissions() {
        permissionsHelper.askPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to the helper that made the request in askCameraPermissions.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void navigateToScanQR() {
        LoyaltyScanQRActivity.start(this, SCAN_QR_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan from this fragment's request reaches the presenter; other request
        // codes, other results and a null or empty text are dropped.
        if (requestCode == SCAN_QR_REQUEST_CODE && resultCode == LoyaltyScanQRActivity.RESULT_QR_READED) {
            String qrText = LoyaltyScanQRActivity.getQRTextFromResult(data);
            if (!TextUtils.isEmpty(qrText)) {
                presenter.onReadedQR(qrText);
            }
        }
    }

    @Override
    public void showNoPermissionsError() {
        Toast.makeText(getActivity(), R.string.btn_manual_access_qr_permission_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToLoyaltyQR(String qrText) {
        AttendClubQRActivity.start(getActivity(), qrText);
    }

    @Override
    public void navigateToSurveyPoinstForDownloadApp() {
        SelectionTypeOfSurveyDownloadAppActivity.start(getActivity());
    }

    @Override
    public void navigateToExperienceSurvey() {
        SurveyLauncherActivity.start(getActivity());
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        try{
            // Clears the flag so a stale reload request does not outlive the view; errors from the
            // presenter or from a second unbind are printed, and super still runs.
            UpdateView.setUpdateViewPoints(false);
            presenter.onDestroy();
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onOkButtonClickDialogTermsOfUseLoyalty() {
        presenter.acceptTermOfUseLoyalty();
    }

    @Override
    public void onCancelButtonClickDialogTermsOfUseLoyalty() {
        // Declining the terms closes the whole host activity, not just this tab.
        getActivity().finish();
    }

    @OnClick(R.id.btn_manual_access_qr)
    public void onManualAccessClick(){
        presenter.onManualAccessClick();
    }

    @Override
    public void permissionsGranted() {
        presenter.onCameraPermissionsGranted();
    }

    @Override
    public void permissionsDenied() {
        presenter.onCameraPermissionsDenied();
    }

    @Override
    public void onResume() {
        if(presenter != null){
            // A pending UpdateView request is used up here: the flag is cleared before the reload
            // so the next resume does not reload again.
            if(UpdateView.isUpdateViewPoints()){
                UpdateView.setUpdateViewPoints(false);
                onCreate();
            }
        }
        super.onResume();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Stored even when the presenter is null, so onCreateView can start the load later.
        this.visibleFragment = visible;
        // Data is reloaded each time the tab becomes visible.
        if (visible) {
            if(presenter != null){
                onCreate();
            }
        }
    }


}
