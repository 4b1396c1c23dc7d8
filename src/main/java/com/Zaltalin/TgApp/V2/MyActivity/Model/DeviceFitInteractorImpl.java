/*
 * Registers a new Google Fit device id for the logged-in user and, once the server accepts it,
 * saves the id and starts the background sync; it also forwards last-sync-date queries. The id is
 * held in newDeviceId between the request and the success callback, so only an accepted id is
 * stored. destroy cancels whatever calls are still pending on both managers.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.content.Context;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.GetLastSyncDateApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.IGetLastSyncDateCallback;
import com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit.IRegistryDeviceFitCallback;
import com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit.RegistryDeviceFitApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;

import java.util.UUID;

import org.json.JSONObject;

public class DeviceFitInteractorImpl implements IDeviceFitInteractor, IRegistryDeviceFitCallback {

    private RegistryDeviceFitApiCallManager registryDeviceManager;
    private GetLastSyncDateApiCallManager lastSyncDateManager;
    /**
     * Holds the id of the registration in flight; a second request before the first one answers
     * replaces it, so the success callback saves the latest id.
     */
    private String newDeviceId;

    public DeviceFitInteractorImpl() {
        newDeviceId = "";
        registryDeviceManager = new RegistryDeviceFitApiCallManager();
        lastSyncDateManager = new GetLastSyncDateApiCallManager();
    }

    @Override
    public void requestRegistryDeviceId() {
        // When idSocio is not saved, the empty default means nothing is registered and no callback
        // follows.
        String idSocio = ClassApplication.getContext().
                getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).
                getString("idSocio", "");
        if (!TextUtils.isEmpty(idSocio)) {
            // For example, idSocio "42" gives "42_" followed by a random UUID, so each call
            // produces a fresh id.
            newDeviceId = String.format("%s_%s", idSocio, UUID.randomUUID().toString());
            registryDeviceManager.registryDeviceFit(newDeviceId, this);
        }
    }

    @Override
    public void onRegistryDeviceFitSuccess(JSONObject response) {
        DeviceIdPreferences.saveNewDeviceId(newDeviceId);
        SyncDataFitService.startSync(ClassApplication.getContext());
    }

    @Override
    public void onRegistryDiviceFirError(String errorCode, String errorMessage) {

    }

    @Override
    public void destroy() {
        registryDeviceManager.cancelRegistryDeviceFit();
        lastSyncDateManager.cancalGetLastSyncDate();
    }

    @Override
    public void requestLastSyncTodayHour(String deviceId, IGetLastSyncDateCallback callback) {
        lastSyncDateManager.getLastSyncDate(deviceId, callback);
    }
}
