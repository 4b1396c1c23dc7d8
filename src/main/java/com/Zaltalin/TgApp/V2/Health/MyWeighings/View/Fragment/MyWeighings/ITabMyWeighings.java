/*
 * Contract the weighings-tab presenter uses to drive its view: setup, list display, progress and
 * button visibility, permission, Bluetooth and GPS queries, and navigation to the user form or
 * history.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.view.View;

import java.util.ArrayList;

public interface ITabMyWeighings {

    void initComponents(View view);

    void setListener();

    void setDataView(ArrayList<Object> list,
                     boolean showButtons,
                     boolean enableNewWeighingButton,
                     boolean enableConfigurationButton,
                     boolean isHistory);

    void navigateToUserForm();

    void showError(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void showButtonContainer();

    void hideButtonContainer();

    void showLocationPermission();

    /**
     * origin doubles as the request code, so the result comes back tagged with it.
     */
    void gpsEnable(int origin);

    void bluetoothEnable(int origin);

    void updateRecyclerView();

    boolean checkBluetoothPermission();

    boolean checkLocationPermission();

    boolean isActiveGPS();

    void navigetaToHistory();
}
