/*
 * Low-level save contract used by the points interactors: one call takes a result callback, a
 * staff list and QR text, and a pending save can be cancelled. Callers in this package fill one
 * input and pass null or an empty string for the other.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;

import java.util.ArrayList;

public interface ISendSurveyPointsForDownloadApp {
    void saveSurveyPointsForDownload(ISaveSurveyPointsForDownloadCallback callback,
                                     ArrayList<StaffListSurveyDownloadPoints> itemsStaff, String qrtext);

    void cancelTaskSaveSurveyPointForDownload();

    interface ISaveSurveyPointsForDownloadCallback {
        void onSaveSurveyPointsForDownloadSuccess();

        void onSaveSurveyPointsForDownloadError(String message);
    }
}
