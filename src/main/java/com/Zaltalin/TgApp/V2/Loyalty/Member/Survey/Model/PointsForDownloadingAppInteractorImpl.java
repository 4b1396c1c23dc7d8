/*
 * Implements the points-for-download model by keeping the staff list and points data in memory and
 * handing each save to a SendSurveyPointForDownloadApp helper, with this object as the helper's
 * callback. The helper's success or error comes back through the onSave methods and is forwarded
 * to the onFinishedListener given at construction. The member id read from the PreferenciaLogin
 * preferences forms the cache key that deleteCachePointsRewards removes.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PointsForDownloadingAppInteractorImpl implements IPointsForDownloadingAppInteractor, ISendSurveyPointsForDownloadApp.ISaveSurveyPointsForDownloadCallback {
    private final String token;
    private final int idCenter;
    private final String idMember;
    private Gson gson;
    private IPointsForDownloadingAppInteractor.onFinishedListener listener;
    private ArrayList<StaffListSurveyDownloadPoints> itemsStaffList;
    private SendSurveyPointForDownloadApp sendSurveyPointForDownloadApp;
    private SurveyPointsDownloadApp surveyPointsDownloadApp;

    public PointsForDownloadingAppInteractorImpl(onFinishedListener listener) {
        this.listener = listener;

        gson = new Gson();

        // Login values are read once, here. Missing keys fall back to an empty token and member
        // id, and to -1 for the center.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");

        // The list starts non-null, but setItemsStaff may store null, which getItemsStaff then
        // masks.
        itemsStaffList = new ArrayList<>();
        sendSurveyPointForDownloadApp = new SendSurveyPointForDownloadApp();
    }

    @Override
    public void setItemsStaff(ArrayList<StaffListSurveyDownloadPoints> itemsStaff) {
        this.itemsStaffList = itemsStaff;
    }

    @Override
    public ArrayList<StaffListSurveyDownloadPoints> getItemsStaff() {
        // A null list yields a fresh empty list that is not stored, so anything added to it is
        // lost on the next call.
        return itemsStaffList != null ? itemsStaffList : new ArrayList<StaffListSurveyDownloadPoints>();
    }

    @Override
    public void setSurveyPointsDownloadApp(SurveyPointsDownloadApp surveyPointsDownloadApp) {
        this.surveyPointsDownloadApp = surveyPointsDownloadApp;
    }

    @Override
    public SurveyPointsDownloadApp getSurveyPointsDownloadApp() {
        // Same fallback as getItemsStaff: the default object is new on each call and is never
        // kept.
        return surveyPointsDownloadApp != null ? surveyPointsDownloadApp : new SurveyPointsDownloadApp();
    }

    @Override
    public void saveSurveyPointsForDownload(ArrayList<StaffListSurveyDownloadPoints> itemsStaff) {
        // Sends the list passed in, not the stored one, together with an empty QR text; the helper
        // answers on this object's onSave methods.
        sendSurveyPointForDownloadApp.saveSurveyPointsForDownload(this, itemsStaff, "");
    }

    @Override
    public void deleteCachePointsRewards() {
        try {
            // Drops the response cached under the full points-rewards URL for this member, so the
            // next request for it cannot be served from Volley's cache. Any exception is printed
            // and swallowed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1,
                        idMember));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveSurveyPointsForDownloadSuccess() {
        // With a null listener the result is dropped without notice.
        if (listener != null) {
            listener.onSendSurveyPointsForDownloadSuccess();
        }
    }

    @Override
    public void onSaveSurveyPointsForDownloadError(String message) {
        if (listener != null) {
            listener.onSendSurveyPointsForDownloadError(message);
        }
    }

    @Override
    public void cancelTaskSaveSurveyPointForDownload() {
        if (sendSurveyPointForDownloadApp != null) {
            sendSurveyPointForDownloadApp.cancelTaskSaveSurveyPointForDownload();
        }
    }
}
