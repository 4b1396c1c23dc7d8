/*
 * Declares the operations behind one reward's detail view: reading it with the stored point
 * balance, asking for an exchange or a cancellation, and clearing cached replies or pending
 * requests, with results reported through a nested callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import org.json.JSONObject;

public interface IRewardsDetailInteractor {
    interface onFinishedListener
    {
        void onSuccessGetDataRewards(int points, Rewards itemRewards);
        /**
         * errors is the service's error code; the shown implementation fills message only when
         * that code is non-zero.
         */
        void onSuccessExchange(String message, int errors);
        void onSuccessCancelRewads(String message, int errors);
        void onError();
    }
    void getDataRewards(onFinishedListener listener, Rewards itemRewards);
    void getExchange(onFinishedListener listener);
    void processRewardsExchange(JSONObject response);
    void getCancelReward(onFinishedListener listener);
    void processRewardsCancel(JSONObject response);
    void deleteCachePointsRewards();
    void deleteCacheRewardsExchange();
    void deleteCacheRewardsCancel();
    void deleteCacheHistory();
    void cancelWSGetRewardsExchange();
    void cancelWSGetRewardsCancel();
}
