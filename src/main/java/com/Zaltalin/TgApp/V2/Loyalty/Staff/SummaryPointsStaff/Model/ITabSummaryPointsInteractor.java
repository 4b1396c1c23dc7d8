/*
 * Declares the contract between the staff points presenter and its data layer. Get methods start a
 * request and report back through onFinishedListener, process methods handle a parsed reply, and
 * cancel methods drop pending requests. The check method returns the stored terms-agreement flag,
 * which decides whether the points or the terms text is fetched.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Model;

import org.json.JSONObject;

public interface ITabSummaryPointsInteractor {

    interface onFinishedListener{
        void onError();
        void onSuccessGetPointsReward(int points, String pointsName);
        void onSuccessDataStaffPoints(int points, String pointsName);
        void onSuccessGetTermOfUseLoyalty(String gamificationTerms);
        void onSuccessAcceptTermOfUseLoyalty();
    }

    void getWSPointsRewards(onFinishedListener listener);

    int checkTermOfUseLoyaltyPermission();

    void processDataPointsRewards(JSONObject jsonObject);

    void savePrefsStaffPoints(int points);

    void updatePreferencesTermOfUserStaffLoyalty();

    void getWSTermOfUseLoyalty(onFinishedListener listener);

    void processDataTermOfUserLoyalty(JSONObject jsonObject);

    void acceptTermOfUseLoyalty(onFinishedListener listener);

    void proccessAcceptTermOfUseLoyalty(JSONObject jsonObject);

    void getDataStaffPoints(onFinishedListener listener);

    void cancelWSGetTermOfUserLoyaltyStaff();
    void cancelAccepTermOfUserLoyalty();
    void cancelWSGetPointsRewards();


}
