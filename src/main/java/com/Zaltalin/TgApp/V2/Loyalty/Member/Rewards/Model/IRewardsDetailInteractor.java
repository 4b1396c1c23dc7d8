/*
 * Contract for loading a reward's detail data and for sending exchange or cancel requests. Every
 * result comes back asynchronously or directly through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;

import java.util.List;

import org.json.JSONObject;

public interface IRewardsDetailInteractor {

    interface onFinishedListener {
        void onSuccessGetDataRewards(int points, List<RewardsLevel> itemsRewardsLevel, Rewards itemRewards);
        /**
         * In the shown implementation, codeError is the server's errors value and is 0 on success;
         * msjError stays empty unless that value is nonzero.
         */
        void onSuccessExchange(String msjError, int codeError);
        void onSuccessCancelRewads(String msjError, int codeError);
        void onError();
    }

    /**
     * In the shown implementation, this must run before getExchange or getCancelReward, because it
     * records the reward id those request URLs end with.
     */
    void getDataRewards(onFinishedListener listener, Rewards itemRewards, String rewardsLevel);
    void getExchange(onFinishedListener listener);
    void processRewardsExchange(JSONObject response);
    void getCancelReward(onFinishedListener listener);
    void processRewardsCancel(JSONObject response);
    void deleteCachePointsRewards();
    void deleteCacheRewardsExchange();
    void deleteCacheRewardsCancel();
    void cancelWSGetRewardsExchange();
    void cancelWSGetRewardsCancel();
    void deleteCacheHistory();

}
