/*
 * Implements the QR-recommendation model. Scanned QR text is sent through a
 * SendSurveyPointForDownloadApp helper, with this object as its callback. The helper's success or
 * error is forwarded to the onFinishedListener passed to the constructor. The member id read from
 * the PreferenciaLogin preferences also keys the cached points-rewards entry that
 * deleteCachePointsRewards removes.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class ScanQRRecommendAppInteractorImpl implements IScanQRRecommendAppInteractor, ISendSurveyPointsForDownloadApp.ISaveSurveyPointsForDownloadCallback {
    private final String token;
    private final int idCenter;
    private final String idMember;
    private IScanQRRecommendAppInteractor.onFinishedListener listener;
    private SendSurveyPointForDownloadApp sendSurveyPointForDownloadApp;

    public ScanQRRecommendAppInteractorImpl(IScanQRRecommendAppInteractor.onFinishedListener listener) {
        this.listener = listener;
        // Values are read once at construction; missing keys give an empty token and member id and
        // a center of -1.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
        sendSurveyPointForDownloadApp = new SendSurveyPointForDownloadApp();
    }

    @Override
    public void saveSurveyPointsForDownload(String qrtext) {
        // No staff list goes with a QR save, so null takes its place and only the QR text is sent.
        sendSurveyPointForDownloadApp.saveSurveyPointsForDownload(this, null, qrtext);
    }

    @Override
    public void deleteCachePointsRewards() {
        try {
            // The key is the base loyalty URL followed by the points-rewards path formatted with
            // the member id. Exceptions are printed and not reported to the listener.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1,
                        idMember));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskSaveSurveyPointForDownload() {
        if (sendSurveyPointForDownloadApp != null) {
            sendSurveyPointForDownloadApp.cancelTaskSaveSurveyPointForDownload();
        }
    }

    @Override
    public void onSaveSurveyPointsForDownloadSuccess() {
        // Both forwarders check for null, so a null listener silently drops the save result.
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
}
