/*
 * Contract for a model that holds a staff list and points-for-download data set by its caller,
 * sends a staff selection to be saved, clears the cached points-rewards entry and can cancel the
 * pending save. Save results come back through the nested onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface IPointsForDownloadingAppInteractor {
    void setItemsStaff(ArrayList<StaffListSurveyDownloadPoints> itemsStaff);

    ArrayList<StaffListSurveyDownloadPoints> getItemsStaff();

    void setSurveyPointsDownloadApp(SurveyPointsDownloadApp surveyPointsDownloadApp);

    SurveyPointsDownloadApp getSurveyPointsDownloadApp();

    void saveSurveyPointsForDownload(ArrayList<StaffListSurveyDownloadPoints> itemsStaff);

    void deleteCachePointsRewards();

    void cancelTaskSaveSurveyPointForDownload();

    interface onFinishedListener {
        void onSendSurveyPointsForDownloadSuccess();

        void onSendSurveyPointsForDownloadError(String message);
    }
}
