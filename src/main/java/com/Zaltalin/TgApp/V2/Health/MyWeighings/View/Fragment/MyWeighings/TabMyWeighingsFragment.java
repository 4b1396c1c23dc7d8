/*
 * Fragment that lists weighings in a RecyclerView and serves as the view for
 * TabMyWeighingsPresenterImpl. onCreateView reads a Weighings object and an access string from the
 * host intent and passes them with the root view to the presenter, which calls back to bind views,
 * set listeners and supply the list. Button and list-item clicks reach the presenter as view ids.
 * The location permission request and the activities started for the user form, GPS settings and
 * Bluetooth carry request codes that onRequestPermissionsResult and onActivityResult route back to
 * the presenter.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter.MyWeighingsAdapter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabMyWeighings.ITabMyWeighingsPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabMyWeighings.TabMyWeighingsPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IdView;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.UserForm;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.ArrayList;

public class TabMyWeighingsFragment extends Fragment implements ITabMyWeighings, View.OnClickListener {

    /**
     * Matched in onRequestPermissionsResult to recognise the fine-location request.
     */
    public static final int REQUEST_LOCATION = 1;

    @BindView(R.id.view) RelativeLayout view;
    @BindView(R.id.rv_main_content) RecyclerView rv_main_content;
    @BindView(R.id.btn_container) LinearLayout btn_container;
    @BindView(R.id.btn_cancel) Button btn_cancel;
    @BindView(R.id.btn_accept) Button btn_accept;

    private ITabMyWeighingsPresenter presenter;
    /**
     * weighings and access stay null when the intent extras are missing or unreadable.
     */
    private Weighings weighings;
    private String access;
    /**
     * Holds only the most recently shown progress dialog, the one hideProgressDialog dismisses.
     */
    private DialogSyncData dialogSyncData;
    private MyWeighingsAdapter adapter;
    private LocationManager locationManager;
    private int REQUEST_ENABLE_BT = 101;
    /**
     * The host activity's fragment manager, used to show the progress dialog.
     */
    FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_weighings, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();

        //Get the weighings and access type passed
        Bundle args = getActivity().getIntent().getExtras();
        // getExtras returns null when the intent has no extras; the resulting exception is caught
        // and both fields stay null for the presenter.
        try {
            weighings = args.getParcelable(Weighings.WEIGHINGS_KEY);
            access = args.getString(Weighings.HISTORIAL_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter = new TabMyWeighingsPresenterImpl(this, getActivity());
        // getView is still null inside onCreateView, so binding must use the rootView handed over
        // here.
        presenter.onCreate(rootView, weighings, access);
        return rootView;
    }

    @Override
    public void initComponents(View view) {
        // Must precede setListener, setDataView and any button or container call, which all use
        // these fields.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setListener() {
        btn_accept.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void setDataView(ArrayList<Object> list,
                            boolean showButtons,
                            boolean enableNewWeighingButton,
                            boolean enableConfigurationButton,
                            boolean isHistory) {
        // Each call replaces the adapter; item clicks pass only the clicked view's id to the
        // presenter, and the position is dropped.
        adapter = new MyWeighingsAdapter(getActivity(),
                list,
                showButtons,
                enableNewWeighingButton,
                enableConfigurationButton,
                isHistory,
                new RecyclerViewOnItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        presenter.onClickListener(v.getId());
                    }
                });
        rv_main_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_main_content.setAdapter(adapter);
    }

    @Override
    public void navigateToUserForm() {
        // Because onActivityResult checks only the request code, the presenter is notified whether
        // the form set a result or was closed with back.
        Intent i = new Intent(getActivity(), UserForm.class);
        startActivityForResult(i, IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    @Override
    public void showError(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        // No dialog is shown while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            dialogSyncData = new DialogSyncData();
            dialogSyncData.show(fragmentManager, "ChatDialog Fragment SyncActivity");
        }
    }

    @Override
    public void hideProgressDialog() {
        // A null dialog means none was shown; any exception from dismiss is printed and swallowed
        // so onDestroyView continues.
        try {
            if (dialogSyncData != null) {
                dialogSyncData.dismiss();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void showButtonContainer() {
        btn_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButtonContainer() {
        btn_container.setVisibility(View.GONE);
    }

    @Override
    public void showLocationPermission() {
        // Requests only when not yet granted; if it already is, nothing happens and
        // onRequestPermissionsResult is not called.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void gpsEnable(int origin) {
        // origin is the request code, so the settings result returns to onActivityResult under
        // that value.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), origin);
    }

    @Override
    public void bluetoothEnable(int origin) {
        // Starts the activity named by the TAG_BLUETOOTH_ACTIVITY_KEY action, again with origin as
        // request code.
        startActivityForResult(new Intent(IdView.TAG_BLUETOOTH_ACTIVITY_KEY), origin);
    }

    @Override
    public void updateRecyclerView() {
        // Does nothing until setDataView has created an adapter.
        if (adapter != null) {
            adapter.updateNewWeighingButton();
        }
    }

    @Override
    public void navigetaToHistory() {
        try {
            // Casts the host to ContainerMyWeighings and selects its item 2; any other host type
            // throws ClassCastException, which is printed and ignored.
            ContainerMyWeighings containerMyWeighings = (ContainerMyWeighings) getActivity();
            containerMyWeighings.setCurrentItem(2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // One permission was requested, so exactly one result is expected; an empty array,
                // as when the request is interrupted, counts as a refusal.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onRequestPermissionsResult();
                } else {
                    presenter.showError();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean checkLocationPermission() {
        boolean ret = false;
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ret = true;
        }
        return ret;
    }

    @Override
    public boolean checkBluetoothPermission() {
        // Returns false when the device has no Bluetooth adapter or the adapter is switched off.
        boolean ret = true;
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        ULog.i("ScaleBleManager", "---open---mBluetoothAdapter = " + mBluetoothAdapter);
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean isActiveGPS() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; other location providers are ignored.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the presenter is released and the views are torn down.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing uses only the request code; the result code matters only for
        // TAG_BLUETOOTH_BUTTON.
        if (requestCode == IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY) {
            presenter.onActivityResult(IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY);
        } else if (requestCode == IdView.TAG_USER_FORM_ACTIVITY) {
            // Nothing to do on return from the user form
        } else if (requestCode == IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY) {
            presenter.onActivityResult(IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY);
        } else if (requestCode == IdView.TAG_BLUETOOTH_ACTIVITY) {
            presenter.onActivityResult(IdView.TAG_BLUETOOTH_ACTIVITY);
        } else if (requestCode == IdView.TAG_LOCATION_SOURCE_SETTING_BUTTON) {
            presenter.onActivityResult(IdView.TAG_LOCATION_SOURCE_SETTING_BUTTON);
        } else if (requestCode == IdView.TAG_BLUETOOTH_BUTTON) {
            // The machine is connected only when enabling Bluetooth returned RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                presenter.connectWeighingMachine();
            }
        }
    }
}
