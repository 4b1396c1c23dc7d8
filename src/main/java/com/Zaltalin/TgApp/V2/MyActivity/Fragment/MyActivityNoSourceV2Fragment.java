/*
 * Shows the prompt to synchronize with Google Fit when no data source is usable, and drives the
 * permission flow that leads to the data screen. A click goes to the presenter, which may call
 * back requestGoogleFitPermission; that asks through GoogleFitPermissionsHelper, the system
 * answers in onRequestPermissionsResult, and a full grant is reported to the presenter. When the
 * presenter calls navigateToGoogleFitData, the request is forwarded to the listener, which
 * MyActivityFragmentV2 sets to itself.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.MyActivityNoSourcePresenterV2Impl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityNoSourceViewV2;

public class MyActivityNoSourceV2Fragment extends Fragment implements IMyActivityNoSourceViewV2 {

    @BindView(R.id.tv_message_sync)
    TextView tv_message_sync;

    private OpenGoogleFitDataListener listener;
    private MyActivityNoSourcePresenterV2Impl presenter;
    private GoogleFitPermissionsHelper permissionsHelper;

    /**
     * The listener is passed by setter, not arguments; a fragment recreated by the system looks it
     * up from the parent fragment when needed.
     */
    public static MyActivityNoSourceV2Fragment newInstance(OpenGoogleFitDataListener listener) {
        MyActivityNoSourceV2Fragment fragment = new MyActivityNoSourceV2Fragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(OpenGoogleFitDataListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity_no_source_v2, container, false);
        // Binding must come before tv_message_sync is used, because the field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        tv_message_sync.setText(getString(R.string.txt_msg_synchronize_with_health).toUpperCase());
        presenter = new MyActivityNoSourcePresenterV2Impl(this);
        // The helper takes the presenter, so the presenter has to be created first.
        permissionsHelper = new GoogleFitPermissionsHelper(presenter, this);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any permission result delivered to this fragment is
        // judged only by its grant values.
        if (isPermissionsGranted(grantResults)) {
            presenter.permissionsGrantedGoogleFit();
        }
    }

    // An empty result means the request was cancelled, so it counts as not granted
    private boolean isPermissionsGranted(int[] grantResults) {
        boolean permissionsGranted = false;
        // Each pass overwrites the flag and the loop stops at the first denial, so true needs
        // every entry granted; for example, {GRANTED, DENIED, GRANTED} ends as false after the
        // second entry.
        for (int result : grantResults) {
            permissionsGranted = result == PackageManager.PERMISSION_GRANTED;
            if (permissionsGranted == false) {
                break;
            }
        }
        return permissionsGranted;
    }

    @OnClick(R.id.btn_synchronize_google_fit)
    public void onClickSynchronize() {
        presenter.onClickSynchronizedHealth();
    }

    @Override
    public void navigateToGoogleFitData() {
        // Once recovered from the parent, the listener stays in the field, so later calls skip the
        // lookup.
        if (listener == null && getParentFragment() instanceof OpenGoogleFitDataListener) {
            listener = (OpenGoogleFitDataListener) getParentFragment();
        }
        listener.navigateToGoogleFitData();
    }

    @Override
    public void requestGoogleFitPermission() {
        // Asks directly through the helper; the answer comes back in onRequestPermissionsResult.
        permissionsHelper.askPermissionsWithoutDialogs();
    }

    public interface OpenGoogleFitDataListener {
        void navigateToGoogleFitData();
    }
}
