/*
 * Builds the option list for the configuration tab and maps a tapped option id to a listener
 * action. It also runs the two network actions behind those options: requesting a download of the
 * member's data and logging out. Login data (access token, centre id, member id) is read once from
 * the "PreferenciaLogin" preferences in the constructor and reused for each request. The download
 * URL is kept in a field so that downloadMyData, deleteCacheDownloadMyData and the error path work
 * on the same cache key. Logout results come back through the ILogoutCallback methods, which clear
 * app preferences on success and forward the message on failure.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsEvoApp;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout.ILogoutCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout.LogoutApiManagerImpl;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConfigurationTabInteractorImpl implements IConfigurationTabInteractor, ILogoutCallback {

    /**
     * These values are option ids, not list positions: each is stored in a ListaConfiguracion by
     * getOptions and switched on in resolveOptionPosition. USER_FORM_SCALE is 7 yet is shown
     * second or third, and CHANGE_LANGUAGE may be absent, so a list index cannot replace the id.
     */
    private static final int CHANGE_LANGUAGE = 0;
    private static final int DATA_ACCESS_POSITION = 1;
    private static final int DOWNLOAD_MY_DATA_POSITION = 2;
    private static final int PRIVACY_POLICY_POSITION = 3;
    private static final int UNSUBCRIBE_POSITIION = 4;
    private static final int RIGHTTOOBLIVION_POSITION = 5;
    private static final int LOGOUT_POSITION = 6;
    private static final int USER_FORM_SCALE = 7;

    /**
     * Empty until downloadMyData builds it. deleteCacheDownloadMyData uses whatever value it
     * holds, so it targets the download's cache entry only after a download has been started.
     */
    private String urlDownloadMyData = "";
    /**
     * Volley request tag used both to start the download and to cancel it in
     * cancelTaskDownloadMyData; the two must use the same string.
     */
    private String taskDownloadMyData = "taskDownloadMyData";
    private String accessToken = "";
    private SharedPreferences prefsDataLogin;
    private int idCentro = 0;
    private String idSocio = "0";
    private onFinishedListener listener;
    private LogoutApiManagerImpl logoutApiManager;

    /**
     * Preferences are read only here, so a token or member id changed later is not seen by this
     * instance. The defaults are an empty token, centre 0 and member "0".
     */
    public ConfigurationTabInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "0");
        logoutApiManager = new LogoutApiManagerImpl();
    }

    @Override
    public void getOptions() {
        ArrayList<ListaConfiguracion> lstConfiguration = new ArrayList<>();
        // region No Visible in Evo Application
        if (!IsEvoApp.isEvo()) {
            String txt_title_change_language = ClassApplication.getContext().getString(R.string.txt_change_language_title_tab_configuration).toUpperCase();
            String txt_subtitle_change_language = ClassApplication.getContext().getString(R.string.txt_change_languaje_subtitle_tab_configuration);
            lstConfiguration.add(new ListaConfiguracion(CHANGE_LANGUAGE, txt_title_change_language, txt_subtitle_change_language));
        }
        // endregion No visible in Evo Application

        String txt_title_data_access = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_1).toUpperCase();
        String txt_subtitle_data_access = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_2);

        String txt_title_user_form_scale = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_title_weighting_scale);
        String txt_subtitle_user_form_scale = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_weighting_scale);

        String txt_title_download_my_data = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_title_download_my_data).toUpperCase();
        String txt_subtitle_download_my_data = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_download_my_data);

        String txt_title_privacy_policy = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_3).toUpperCase();
        String txt_subtitle_privacy_policy = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_4);

        String txt_title_unsuscribe = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_title_unsuscribe).toUpperCase();
        String txt_subtitle_unsuscribe = ClassApplication.getContext().
                getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_unsuscribe);

        String txt_title_right_to_oblivion = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_title_right_to_oblivion).toUpperCase();
        String txt_subtitle_right_to_oblivion = ClassApplication.getContext()
                .getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_right_to_oblivion);

        String txt_title_logout = ClassApplication.getContext()
                .getResources().getString(R.string.txt_exit_option).toUpperCase();
        // Logout has no subtitle; an empty string is passed rather than null.
        String txt_subtitle_logout = "";

        lstConfiguration.add(new ListaConfiguracion(DATA_ACCESS_POSITION, txt_title_data_access, txt_subtitle_data_access));

        // The weighing-scale user form entry appears only when UserFormPreferences reports a
        // recorded form, placed right after data access.
        if (isUserFormRecorded()){
            lstConfiguration.add(new ListaConfiguracion(USER_FORM_SCALE, txt_title_user_form_scale, txt_subtitle_user_form_scale));
        }

        lstConfiguration.add(new ListaConfiguracion(DOWNLOAD_MY_DATA_POSITION, txt_title_download_my_data, txt_subtitle_download_my_data));
        lstConfiguration.add(new ListaConfiguracion(PRIVACY_POLICY_POSITION, txt_title_privacy_policy, txt_subtitle_privacy_policy));
        lstConfiguration.add(new ListaConfiguracion(UNSUBCRIBE_POSITIION, txt_title_unsuscribe, txt_subtitle_unsuscribe));
        lstConfiguration.add(new ListaConfiguracion(RIGHTTOOBLIVION_POSITION, txt_title_right_to_oblivion, txt_subtitle_right_to_oblivion));
        lstConfiguration.add(new ListaConfiguracion(LOGOUT_POSITION, txt_title_logout, txt_subtitle_logout));

        // The list is delivered synchronously through the constructor's listener, not returned.
        listener.onSuccessGetOptions(lstConfiguration);
    }

    @Override
    public void resolveOptionPosition(long idOption, IOptionListener listener) {
        // The long id is converted through its decimal string, so an id outside int range makes
        // parseInt throw NumberFormatException. An id matching no case calls nothing. This
        // listener parameter is a different object from the constructor's listener field.
        switch (Integer.parseInt(String.valueOf(idOption))) {
            case CHANGE_LANGUAGE:
                listener.onChangeLanguage();
                break;
            case DATA_ACCESS_POSITION:
                listener.onDataAccess();
                break;
            case DOWNLOAD_MY_DATA_POSITION:
                listener.onDownloadMyData();
                break;
            case PRIVACY_POLICY_POSITION:
                listener.onPrivacyPolicy();
                break;
            case UNSUBCRIBE_POSITIION:
                listener.onUnsubcribe();
                break;
            case RIGHTTOOBLIVION_POSITION:
                listener.onRightToOblivion();
                break;
            case LOGOUT_POSITION:
                listener.onLogout();
                break;
            case USER_FORM_SCALE:
                listener.onNavigateToUserFormScale();
                break;
        }
    }

    @Override
    public String getMessageDownloadData() {
        // Chooses the message variant by whether an email is stored; see isEmail.
        return isEmail() ? ClassApplication.getContext().getResources().getString(R.string.txt_modal_download_my_data_with_email) :
                ClassApplication.getContext().getResources().getString(R.string.txt_modal_download_my_data_without_email);
    }

    @Override
    public String getMessageUnsubcribe() {
        // A centre-specific text is picked when the idTgCustom string resource equals
        // CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT; otherwise the generic unsubscribe text is
        // returned.
        return ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT) ?
                ClassApplication.getContext().getResources().getString(R.string.txt_modal_unsuscribe_gofit) :
                ClassApplication.getContext().getResources().getString(R.string.txt_modal_unsuscribe);
    }

    @Override
    public String getMessageRightToOblivion() {
        // Uses the same centre check and, for that centre, returns the same text as
        // getMessageUnsubcribe; only the other branch differs.
        return ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT) ?
                ClassApplication.getContext().getResources().getString(R.string.txt_modal_unsuscribe_gofit) :
                ClassApplication.getContext().getResources().getString(R.string.txt_modal_rigth_to_oblivion);
    }

    @Override
    public boolean isEmail() {
        // Reads the stored value on each call rather than at construction; a missing key and an
        // empty stored value both yield false.
        return !prefsDataLogin.getString("email", "").equals("");
    }

    @Override
    public void downloadMyData(final IGetDownloadMyDataCallback iGetDownloadMyDataCallback) {
        try {
            // The URL is the members base URL followed by the download path resource, formatted
            // with idSocio as its argument.
            urlDownloadMyData = ClassApplication.getContext()
                    .getResources().getString(R.string.url_base_tg_members) + ClassApplication.getContext()
                    .getResources().getString(R.string.url_download_my_data, idSocio);

            // Clears any cache entry under this URL before the request is queued. The same entry
            // is cleared again if building the request fails.
            deleteCacheDownloadMyData();

            IHeaders headers = new DefaultHeaders(accessToken, idCentro);
            VolleyRequest ws = new VolleyRequest(new GetDownloadMyDataRequestCallback(iGetDownloadMyDataCallback));
            // The request runs asynchronously. Its result reaches the caller's callback through
            // GetDownloadMyDataRequestCallback, and the tag allows it to be cancelled.
            ws.getAsync(urlDownloadMyData, headers, false, taskDownloadMyData);

        } catch (Exception e) {
            e.printStackTrace();
            deleteCacheDownloadMyData();
            listener.onError("");
        }
    }

    @Override
    public void deleteCacheDownloadMyData() {
        try {
            // Any error here is printed and ignored, so clearing the cache never interrupts the
            // caller.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlDownloadMyData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskDownloadMyData() {
        try {
            // Cancels every queued request carrying this tag; errors are printed and ignored.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskDownloadMyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserFormRecorded() {
        return UserFormPreferences.isUserFormRecorded();
    }

    @Override
    public void logout() {
        // Passes this object as the callback, so the result returns through onLogoutSuccess or
        // onLogoutError below.
        if (logoutApiManager != null){
            logoutApiManager.logout(this);
        }
    }

    @Override
    public void cancelLogout() {
        if (logoutApiManager != null){
            logoutApiManager.cancelLogout();
        }
    }

    @Override
    public void onLogoutSuccess(JSONObject response) {
        // The server response is not read; success only triggers local cleanup.
        processLogout(response);
    }

    private void processLogout(JSONObject response) {
        deletePreferencesApp();
    }

    public void deletePreferencesApp() {
        try {
            // Preferences and the Google Fit permission are cleared before navigating to login. If
            // either clearing step throws, the exception is printed and navigation to login does
            // not happen.
            GeneralPreferences.removeAllPreferences();

            GoogleFitPermissionsHelper.removePermission();

            if (listener != null) {
                listener.onNavigateToLoginTg();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutError(String errorCode, String errorMessage) {
        if (listener != null){
            listener.onErrorLogout(errorMessage);
        }
    }

    /**
     * Adapts the Volley request callback to IGetDownloadMyDataCallback. The response body, error
     * object, code and tag are all discarded, so callers learn only success or failure.
     */
    private class GetDownloadMyDataRequestCallback implements VolleyRequest.IRequestCallback {
        private final IGetDownloadMyDataCallback callback;

        private GetDownloadMyDataRequestCallback(IGetDownloadMyDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag) {
            callback.onSuccessGetDownloadMyData();
        }

        @Override
        public void onRequestError(@Nullable VolleyError volleyError, String errorCode, String message, String tag) {
            callback.onErrorGetDownloadMyData();
        }
    }
}
