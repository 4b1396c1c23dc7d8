/*
 * Sends the member's chosen staff member, or a scanned QR code, to the loyalty web service as the
 * survey for downloading the app. The constructor reads the access token, centre id and member id
 * once from the login preferences. saveSurveyPointsForDownload builds the URL from the member id,
 * cancels any request still queued under the shared tag, builds the JSON body and posts it
 * asynchronously through VolleyRequest. The inner adapter turns the Volley outcome into success or
 * error calls on the caller's callback, and the tag field ties posting and cancelling together.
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
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Save survey points to download application.
 */
public class SendSurveyPointForDownloadApp implements ISendSurveyPointsForDownloadApp
{
    /**
     * Read once in the constructor, so a login that changes afterwards is not seen by this
     * instance.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlSaveSurveyPointsDownloadApp = "";
    /**
     * Tag attached to the posted request; cancelTaskSaveSurveyPointForDownload cancels by this
     * same value.
     */
    private String TASK_SAVE_SURVEY_POINTS_DOWNLOAD_APP =
            "TASK_SAVE_SURVEY_POINTS_DOWNLOAD_APP";

    /**
     * Save survey points download app.
     */
    public SendSurveyPointForDownloadApp()
    {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences
                ("PreferenciaLogin", Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        // -1 is the value used when no centre id was stored.
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void saveSurveyPointsForDownload(ISaveSurveyPointsForDownloadCallback callback,
                                            ArrayList<StaffListSurveyDownloadPoints> itemsStaff,
                                            String qrCode)
    {
        // The member id is parsed as an integer and formatted into the endpoint string resource,
        // then appended to the loyalty base URL.
        urlSaveSurveyPointsDownloadApp = ClassApplication.getContext().getString
                (R.string.url_base_loyalty)
                + ClassApplication.getContext().getString(R.string
                .url_send_survey_points_download_app, Integer.parseInt(idMember));

        // Drops any earlier request with this tag, so only the newest submission stays queued.
        cancelTaskSaveSurveyPointForDownload();

        try
        {
            JSONObject params = prepareParametersSendSurvey(itemsStaff, qrCode);

            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest vr = new VolleyRequest(new SaveSurveyPointsForDownloadCallback
                    (callback));

            // Posted under the tag so later calls can cancel it; the result arrives on
            // SaveSurveyPointsForDownloadCallback.
            vr.postAsync
                    (urlSaveSurveyPointsDownloadApp, params, headers, false,
                            TASK_SAVE_SURVEY_POINTS_DOWNLOAD_APP);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            // Exceptions raised while building or queuing the request reach the caller as an error
            // with an empty message.
            callback.onSaveSurveyPointsForDownloadError("");
        }
    }

    /**
     * Preparar datos de las respuestas de la encuesta para enviarlas en el parámetro que recibe
     * el WS.
     *
     * @param itemsStaff the items staff
     * @param qrCode     the qr code
     * @return JSONObject el objeto donde serán almacenadas las respuestas.
     */
    private JSONObject prepareParametersSendSurvey(ArrayList<StaffListSurveyDownloadPoints>
                                                           itemsStaff, String qrCode)
    {
        JSONObject params = new JSONObject();

        try
        {
            // A non-empty QR code takes priority: the staff list is ignored and idStaff is sent as
            // 0.
            if (!qrCode.equals(""))
            {
                params.put("idStaff", 0);
                params.put("qrCode", qrCode);
            } else
            {
                if ((itemsStaff != null) && (itemsStaff.size() > 0))
                {
                    // The first checked item is used. For example, with items 12 (unchecked) and 7
                    // (checked) the body becomes idStaff 7 with an empty qrCode, and the loop
                    // stops there.
                    for (int i = 0; i < itemsStaff.size(); i++)
                    {
                        StaffListSurveyDownloadPoints item = itemsStaff.get(i);
                        if (item.isChecked())
                        {
                            params.put("idStaff", item.getIdStaff());
                            params.put("qrCode", "");
                            break;
                        }
                    }
                } else if (params.length() == 0)
                {
                    // With no QR code and a null or empty staff list, the body has idStaff 0 and
                    // an empty qrCode.
                    params.put("idStaff", 0);
                    params.put("qrCode", "");
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        return params;
    }

    @Override
    public void cancelTaskSaveSurveyPointForDownload()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll
                    (TASK_SAVE_SURVEY_POINTS_DOWNLOAD_APP);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adapts VolleyRequest results to the caller's ISaveSurveyPointsForDownloadCallback; the
     * response body is not read on success.
     */
    private class SaveSurveyPointsForDownloadCallback implements VolleyRequest.IRequestCallback
    {
        private final ISaveSurveyPointsForDownloadCallback callback;

        private SaveSurveyPointsForDownloadCallback(ISaveSurveyPointsForDownloadCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag)
        {
            callback.onSaveSurveyPointsForDownloadSuccess();
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String errorCode, String message,
                                   String tag)
        {
            // A 500 error code yields an empty message, while any other error code forwards the
            // message received with the error.
            if (errorCode.equals("500"))
            {
                callback.onSaveSurveyPointsForDownloadError("");
            } else
            {
                callback.onSaveSurveyPointsForDownloadError
                        (message);
            }
        }
    }
}
