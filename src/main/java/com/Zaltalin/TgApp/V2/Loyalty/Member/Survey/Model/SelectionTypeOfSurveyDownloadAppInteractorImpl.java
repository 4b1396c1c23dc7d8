/*
 * Implements the selection model. getSurveyPointsForDownload issues a tagged Volley GET for the
 * center's points-for-download data, and the inner GetSurveyPointsForDownloadCallback parses the
 * reply into the surveyPointsDownloadApp and itemsStaffList fields before notifying the caller.
 * The getters read those fields, so they reflect the last reply parsed. Saving goes through a
 * SendSurveyPointForDownloadApp helper with this object as its callback, and the outcome is
 * forwarded to the listener from the constructor. The PreferenciaLogin preferences supply the
 * token, center id and member id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionTypeOfSurveyDownloadAppInteractorImpl implements ISelectionTypeOfSurveyDownloadAppInteractor, com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISendSurveyPointsForDownloadApp.ISaveSurveyPointsForDownloadCallback {
    private final String token;
    private final int idCenter;
    private final String idMember;
    private Gson gson;
    private ISelectionTypeOfSurveyDownloadAppInteractor.ISendSurveyPointsForDownloadApp onSendSurveyPointsForDownloadApp;
    private SurveyPointsDownloadApp surveyPointsDownloadApp;
    private ArrayList<StaffListSurveyDownloadPoints> itemsStaffList;
    private SendSurveyPointForDownloadApp sendSurveyPointForDownloadApp;

    // DownloadingApp
    private String urlGetSurveyPointsDownloadingApp = "";
    /**
     * Passed to getAsync as the request tag and used by cancelTaskGetSurveyPointsForDownload to
     * cancel; both read this one field.
     */
    private String TASK_GET_SURVEY_POINTS_DOWNLOADING_APP = "taskGetSurveyPointsDownloadingApp";

    /**
     * Inside this class the simple name ISendSurveyPointsForDownloadApp means the nested listener
     * inherited from ISelectionTypeOfSurveyDownloadAppInteractor, the field's type, not the
     * package-level save interface.
     */
    public SelectionTypeOfSurveyDownloadAppInteractorImpl(ISendSurveyPointsForDownloadApp onSendSurveyPointsForDownloadApp) {
        this.onSendSurveyPointsForDownloadApp = onSendSurveyPointsForDownloadApp;

        gson = new Gson();

        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
        itemsStaffList = new ArrayList<>();
        sendSurveyPointForDownloadApp = new SendSurveyPointForDownloadApp();
    }

    @Override
    public void getSurveyPointsForDownload(IGetSurveyPointsForDownloadCallback callback) {
        // Rebuilt on each call from the base loyalty URL and the center id, which is -1 if none
        // was stored at login.
        urlGetSurveyPointsDownloadingApp = ClassApplication.getContext().getString(R.string.url_base_loyalty) +
            ClassApplication.getContext().getString(R.string.url_get_survey_points_download_app, idCenter);

        // Cancelling first stops an earlier fetch still in flight from later delivering its reply
        // and overwriting the fields.
        cancelTaskGetSurveyPointsForDownload();

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetSurveyPointsForDownloadCallback(callback));
            // The reply arrives later on GetSurveyPointsForDownloadCallback. Only exceptions
            // thrown while building or queuing the request reach the catch below and are reported
            // at once.
            vr.getAsync(urlGetSurveyPointsDownloadingApp, headers, false, TASK_GET_SURVEY_POINTS_DOWNLOADING_APP);

        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onGetSurveyPointsForDownloadError();
        }
    }

    @Override
    public void cancelTaskGetSurveyPointsForDownload() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_SURVEY_POINTS_DOWNLOADING_APP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ArrayList<StaffListSurveyDownloadPoints> getItemsStaff() {
        // Holds the list from the last parsed reply, or the constructor's empty list before any
        // fetch; there is no null fallback here.
        return itemsStaffList;
    }

    @Override
    public SurveyPointsDownloadApp getSurveyPointsDownloadApp() {
        return surveyPointsDownloadApp != null ? surveyPointsDownloadApp : new SurveyPointsDownloadApp();
    }

    @Override
    public void saveSurveyPointsForDownload() {
        if (sendSurveyPointForDownloadApp != null) {
            // Neither the stored staff list nor QR text is sent: null and an empty string are
            // passed, and the helper answers on this object's onSave methods.
            sendSurveyPointForDownloadApp.saveSurveyPointsForDownload(this, null, "");
        }
    }

    @Override
    public void deleteCachePointsRewards() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1,
                        idMember));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskSendSurveyPointsForDownload() {
        if (sendSurveyPointForDownloadApp != null) {
            sendSurveyPointForDownloadApp.cancelTaskSaveSurveyPointForDownload();
        }
    }

    @Override
    public void onSaveSurveyPointsForDownloadSuccess() {
        if (onSendSurveyPointsForDownloadApp != null) {
            onSendSurveyPointsForDownloadApp.onSendSurveyPointsForDownloadSuccess();
        }
    }

    @Override
    public void onSaveSurveyPointsForDownloadError(String message) {
        if (onSendSurveyPointsForDownloadApp != null) {
            onSendSurveyPointsForDownloadApp.onSendSurveyPointsForDownloadError(message);
        }
    }

    /**
     * An inner class so it can write the enclosing interactor's fields; each instance wraps the
     * caller's callback for one request.
     */
    private class GetSurveyPointsForDownloadCallback implements VolleyRequest.IRequestCallback {
        private final IGetSurveyPointsForDownloadCallback callback;

        private GetSurveyPointsForDownloadCallback(IGetSurveyPointsForDownloadCallback callback) {
            this.callback = callback;
        }

        private void processSurveyPointsForDownload(JSONObject response) throws JSONException {
            // The data object is set before staffList is read. If staffList is missing,
            // getJSONArray throws and the error callback fires, leaving this new data object in
            // place next to the old staff list.
            surveyPointsDownloadApp = new SurveyPointsDownloadApp(response);
            JSONArray staffList = response.getJSONArray("staffList");
            // The anonymous TypeToken subclass keeps the generic element type at runtime, and Gson
            // builds an ArrayList for a List target, which lets the result go into the ArrayList
            // field.
            Type listType = new TypeToken<List<StaffListSurveyDownloadPoints>>(){}.getType();
            itemsStaffList = gson.fromJson(staffList.toString(), listType);

            // Success is reported only after both fields are set, so the callee can call
            // getItemsStaff right away.
            callback.onGetSurveyPointsForDownloadSuccess(surveyPointsDownloadApp);
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag) {
            try {
                processSurveyPointsForDownload(response);
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onGetSurveyPointsForDownloadError();
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag) {
            // The error details are dropped; the caller gets only the no-argument error callback.
            callback.onGetSurveyPointsForDownloadError();
        }
    }
}
