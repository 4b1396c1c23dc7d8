/*
 * Contract for saving download points from scanned QR text, clearing the cached points-rewards
 * entry and cancelling the save; onFinishedListener reports the outcome.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

public interface IScanQRRecommendAppInteractor {
    void saveSurveyPointsForDownload(String qrtext);

    void deleteCachePointsRewards();

    void cancelTaskSaveSurveyPointForDownload();

    interface onFinishedListener {
        void onSendSurveyPointsForDownloadSuccess();

        void onSendSurveyPointsForDownloadError(String message);
    }
}
