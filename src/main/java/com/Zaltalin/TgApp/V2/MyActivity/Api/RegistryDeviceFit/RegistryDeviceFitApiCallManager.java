/*
 * Registers a device id with the members API through a Volley POST. The constructor reads the
 * access token and center id from the login preferences once. Each registryDeviceFit call builds
 * the URL, cancels any earlier request with the same tag, sends the id in a JSON body, and reports
 * the result through a RegistryDeviceFitCallback wrapper around the caller's callback.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

/**
 * Implementación de Volley para llama a la API, y registrar el dispositivo.
 */

public class RegistryDeviceFitApiCallManager implements IRegistryDeviceFitApiCallManager {

    /**
     * A fixed tag shared by every instance, so cancelRegistryDeviceFit cancels registrations
     * started by any instance.
     */
    private final String TASK_REGISTRY_DEVICE_FIT = "registry_device_fit";

    private String token;
    private int idCenter;
    private String urlRegistryDeviceFit = "";

    public RegistryDeviceFitApiCallManager() {
        SharedPreferences sharedPreferences = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // When no values are stored, the defaults are an empty token and center -1. Because they
        // are read only here, a later login is not seen by an existing instance.
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
    }

    @Override
    public void registryDeviceFit(String idDevice, final IRegistryDeviceFitCallback callback) {
        // Any exception while building or sending, including a JSONException from put, is
        // swallowed, and the callback is not called from here.
        try {
            String urlServer = ClassApplication.getContext().getString(R.string.url_base_tg_members);
            String url = ClassApplication.getContext().getString(R.string.url_registry_device);
            // The URL is the base URL followed by the registry path. Unlike the last-sync URL, it
            // has no device id in it.
            this.urlRegistryDeviceFit = urlServer + url;

            // Anulamos el Request anterior y vamos a efectuar uno nuevo
            cancelRegistryDeviceFit();

            // The body is a single field, for example {"idDevice": "<id>"}. A null idDevice would
            // make put remove the key, so the body would be empty.
            JSONObject paramsBody = new JSONObject();
            paramsBody.put("idDevice", idDevice);

            DefaultHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest volleyRequest = new VolleyRequest(new RegistryDeviceFitCallback(callback));
            // The headers carry the token and center id that were captured when this manager was
            // built.
            volleyRequest.postAsync(urlRegistryDeviceFit, paramsBody, headers, false, TASK_REGISTRY_DEVICE_FIT);
        } catch (Exception ex) {
            // TODO: Implementar Logger
        }
    }

    @Override
    public void cancelRegistryDeviceFit() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_REGISTRY_DEVICE_FIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
