/*
 * Contract for fetching and parsing the advertisement and reading stored credentials. Results and
 * failures return through onFinishedListenerAds together with the caller's TAG.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import org.json.JSONObject;

public interface IAdsModule {

    interface onFinishedListenerAds {
        void onSuccessGetAdvertising(Ads ads, String TAG);

        void onErrorAds(String response, String code, String TAG);
    }

    void getAdvertising(String date, String TAG);

    void processAdvertising(JSONObject response);

    void deleteCacheGetAdvertising();

    void cancelTaskGetAdvertising();

    int recoverCenterIdUser();

    int recoverCenterIdStaff();

    String recoverAccessTokenUser();

    String recoverAccessTokenStaff();
}
