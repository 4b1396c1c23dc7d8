/*
 * Reads and writes the login preferences file "PreferenciaLogin" and issues three network calls:
 * the password change through VolleyRequest, the notification preference through
 * PostCheckNotificationApiManagerImpl, and the ads lookup through AdsModuleImpl. Ads results come
 * back here as IAdsModule.onFinishedListenerAds callbacks and go on to the onFinishedListener.
 * checkNotification records the value it sends and updateCheckNotification later stores that
 * value, so the two must be called in that order. When the ads lookup fails, the tag returned with
 * the failure picks the staff or the user tutorial route.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification.IPostCheckNotificationCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification.PostCheckNotificationApiManagerImpl;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Cambia la password temporal del socio, guarda la preferencia de notificaciones y, al terminar,
 * busca la publicidad del centro para decidir la siguiente pantalla.
 */
public class ChangeTemporaryPasswordInteractorImpl implements IChangeTemporaryPasswordInteractor, IAdsModule.onFinishedListenerAds
{
    /**
     * Volley tag of the password request; cancelTaskChangePassword uses it to drop the request
     * from the shared queue.
     */
    private static final String TASK_CHANGE_PASSWORD = "taskChangeTemporaryPassword";

    private onFinishedListener listener;
    private String TAG;
    private AdsModuleImpl adsModule;
    private PostCheckNotificationApiManagerImpl checkNotificationApiManager;
    /**
     * Value last sent by checkNotification; it stays false until that runs, so
     * updateCheckNotification called earlier stores false.
     */
    private boolean checkNotificationSent;

    public ChangeTemporaryPasswordInteractorImpl(onFinishedListener listener, String TAG)
    {
        this.listener = listener;
        this.TAG = TAG;
    }

    private SharedPreferences getPrefsLogin()
    {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isCheckNotification()
    {
        // Defaults to false when the key was never written.
        return getPrefsLogin().getBoolean("NEmail", false);
    }

    @Override
    public void updateCheckNotification()
    {
        // commit() writes synchronously and blocks the calling thread until the file is saved,
        // unlike apply().
        getPrefsLogin().edit().putBoolean("NEmail", checkNotificationSent).commit();
    }

    @Override
    public void changePassword(String password, String repeatPassword, final ISendChangePasswordCallback callback)
    {
        try
        {
            String url = ClassApplication.getContext().getString(R.string.url_base_servicios) +
                    ClassApplication.getContext().getString(R.string.endpoint_cambiar_password_temporal);

            JSONObject params = new JSONObject();
            // Missing preferences become an empty token and centre id 0 rather than failing here.
            params.put("accessToken", getPrefsLogin().getString("accessToken", ""));
            params.put("idCentro", getPrefsLogin().getInt("idCentro", 0));
            params.put("passNew", password);

            VolleyRequest volleyRequest = new VolleyRequest(new VolleyRequest.IRequestCallback()
            {
                @Override
                public void onRequestSuccess(JSONObject response, String tag)
                {
                    try
                    {
                        // The response is nested three levels: the outer "d" is a JSON string
                        // whose object has its own "d" string, which parses to an object holding
                        // "resultado". Only "true" there counts as success; "false", a missing key
                        // or any parse error reports onSendError.
                        String d = new JSONObject(response.getString("d")).getString("d");
                        if (new JSONObject(d).getString("resultado").equals("true"))
                        {
                            // The temporary-password flag is cleared before the caller is
                            // notified, so its success handler already sees the new value.
                            getPrefsLogin().edit().putBoolean("isTemporalPassword", false).commit();
                            callback.onSendSuccess();
                        }
                        else
                        {
                            callback.onSendError();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        callback.onSendError();
                    }
                }

                @Override
                public void onRequestError(@Nullable VolleyError e, String errorCode, String message, String tag)
                {
                    callback.onSendError();
                }
            });

            // Drops any earlier password request still queued, and any pending notification post,
            // before adding the new request, so the new one is not cancelled.
            cancelTaskChangePassword();
            volleyRequest.postAsync(url, params, new DefaultHeaders(), false, TASK_CHANGE_PASSWORD);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Failures while building the URL or the JSON body go through the same error callback,
            // so the caller hears back even when nothing was sent.
            callback.onSendError();
        }
    }

    @Override
    public void checkNotification(final ISendCheckNotificationCallback callback, boolean isCheckNotification)
    {
        // Stored before the request goes out, whatever the server then answers.
        checkNotificationSent = isCheckNotification;
        // A new manager on each call; only the latest is kept for cancelTaskChangePassword.
        checkNotificationApiManager = new PostCheckNotificationApiManagerImpl();
        checkNotificationApiManager.postCheckNotification(new IPostCheckNotificationCallback()
        {
            @Override
            public void onPostCheckNotificationSuccess(JSONObject response)
            {
                callback.onSendSuccessCheckNotification();
            }

            @Override
            public void onPostCheckNotificationError(String errCode, String errMessage)
            {
                callback.onSendErrorCheckNotification();
            }
        }, isCheckNotification);
    }

    @Override
    public void getAds()
    {
        adsModule = new AdsModuleImpl(this);
        // Sends the current date, converted by Funciones.convertUTCDate, along with the tag; the
        // answer returns through onSuccessGetAdvertising or onErrorAds.
        adsModule.getAdvertising(Funciones.convertUTCDate(Funciones.getCurrentDate()), TAG);
    }

    @Override
    public void cancelTaskChangePassword()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_CHANGE_PASSWORD);
            if (checkNotificationApiManager != null)
            {
                checkNotificationApiManager.cancelPostCheckNotification();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetAds()
    {
        try
        {
            // Null until getAds has run, so cancelling before that does nothing.
            if (adsModule != null)
            {
                adsModule.cancelTaskGetAdvertising();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG)
    {
        listener.onSuccessGetAds(ads, TAG);
    }

    @Override
    public void onErrorAds(String message, String code, String TAG)
    {
        // Every ads error ends in a tutorial route: the tag "getLoginStaff" picks the staff
        // container and any other tag the user one.
        if (TAG.equals("getLoginStaff"))
            listener.onNavigateToContainerTutorialLoginStaff(TAG);
        else
            listener.onNavigateToContainerTutorialLoginUser(TAG);
    }
}
