/*
 * Declares the model contract for the loyalty points summary: methods that start web requests,
 * parse their JSON responses, read or write local preferences, cancel pending requests and clear a
 * cached response. Results come back asynchronously through the nested callback interface rather
 * than as return values.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;

import org.json.JSONObject;

public interface ITabSummaryPointsInteractor {

    /**
     * Callback passed to each request method; both the parsed data and any failure are reported
     * through it.
     */
    interface onFinishedListener {
        void onSuccessGetPointsReward(int userPoints, String pointsName,
                                      boolean enableQRVisits, NotificationShow notificationShow);

        void onSuccessGetTermOfUseLoyalty(String gamificationTerms);

        void onSuccessAcceptTermOfUseLoyalty();

        void onError();
    }

    void getWSPointsRewards(onFinishedListener listener);

    void processDataPointsRewards(JSONObject response);

    void savePrefsMemberPoints(int userPoints);

    int checkTermOfUseLoyaltyPermission();

    void updatePreferencesTermOfUserMembersLoyalty();

    void getWSTermOfUseLoyalty(onFinishedListener listener);

    void processDataTermOfUserLoyalty(JSONObject response);

    void acceptTermOfUseLoyalty(onFinishedListener listener);

    void proccessAcceptTermOfUseLoyalty(JSONObject response);

    void cancelWSGetPointsRewards();

    void cancelWSGetTermOfUserLoyaltyMembers();

    void cancelAccepTermOfUserLoyalty();

    void deleteCacheGetPointsRewards();

}
