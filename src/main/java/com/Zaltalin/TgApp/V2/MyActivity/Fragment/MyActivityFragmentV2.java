/*
 * Hosts the activity screen and swaps one of two child fragments into its placeholder, depending
 * on whether Google Fit data can be read. The presenter is built in onCreateView and started in
 * onViewCreated, so init always runs after it exists. The presenter answers through
 * checkSyncronize with the signed-in account and the requested Fit options. Both child fragments
 * receive this fragment as their callback, so its public navigate methods let them, or the
 * presenter, switch screens later.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IMyActivityPresenterV2;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.MyActivityPresenterV2Impl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityViewV2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

public class MyActivityFragmentV2 extends Fragment implements IMyActivityViewV2 {

    private IMyActivityPresenterV2 presenter;

    public static MyActivityFragmentV2 newInstance() {
        return new MyActivityFragmentV2();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity, container, false);
        // Passing this as the view lets the presenter call back checkSyncronize and the navigate
        // methods; the presenter has to be assigned here because onViewCreated uses it right
        // after.
        presenter = new MyActivityPresenterV2Impl(getContext(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.init();
    }

    /**
     * The conditions short-circuit left to right, so GoogleSignIn.hasPermissions is consulted only
     * after every runtime permission check has passed.
     */
    @Override
    public void checkSyncronize(GoogleSignInAccount account, FitnessOptions fitnessOptions) {
        // Google Fit data is shown only when location, Fit account permissions, from Q on
        // activity recognition and, from KITKAT_WATCH on, body sensors are all granted; any one missing
        // falls back to the no-source screen.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) &&
                GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            navigateToGoogleFitFragment();
        } else {
            navigateToPrevSyncFragment();
        }
    }

    private void navigateToGoogleFitFragment() {
        // The child fragment manager keeps the screen inside this fragment's layout, so it goes
        // away with this fragment; replace drops whichever child was there before, and commit
        // applies the swap asynchronously.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.my_activity_placeholder, GoogleFitDataFragment.newInstance(this));
        ft.commit();
    }

    private void navigateToPrevSyncFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.my_activity_placeholder, MyActivityNoSourceV2Fragment.newInstance(this));
        ft.commit();
    }


    /**
     * These public entry points are reached by the child fragments and the presenter, and they
     * reuse the private transactions so every switch goes through the same replace.
     */
    @Override
    public void navigateToGoogleFitData() {
        navigateToGoogleFitFragment();
    }

    @Override
    public void navigateToPreSynchronize() {
        navigateToPrevSyncFragment();
    }
}
