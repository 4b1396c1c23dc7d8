/*
 * Contract for a model that fetches the points-for-download data and then exposes the fetched
 * staff list and data, saves the points, and clears the cached points-rewards entry. A fetch
 * reports through the IGetSurveyPointsForDownloadCallback passed with each call. A save reports
 * through ISendSurveyPointsForDownloadApp, which no method here takes, so an implementation must
 * hold it itself. The fetch and the send each have their own cancel method.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface ISelectionTypeOfSurveyDownloadAppInteractor {

    void getSurveyPointsForDownload(IGetSurveyPointsForDownloadCallback callback);

    void cancelTaskGetSurveyPointsForDownload();

    ArrayList<StaffListSurveyDownloadPoints> getItemsStaff();

    SurveyPointsDownloadApp getSurveyPointsDownloadApp();

    void saveSurveyPointsForDownload();

    void deleteCachePointsRewards();

    void cancelTaskSendSurveyPointsForDownload();

    interface IGetSurveyPointsForDownloadCallback {
        void onGetSurveyPointsForDownloadSuccess(SurveyPointsDownloadApp surveyPointsDownloadApp);

        void onGetSurveyPointsForDownloadError();
    }

    interface ISendSurveyPointsForDownloadApp {
        void onSendSurveyPointsForDownloadSuccess();

        void onSendSurveyPointsForDownloadError(String message);
    }
}
