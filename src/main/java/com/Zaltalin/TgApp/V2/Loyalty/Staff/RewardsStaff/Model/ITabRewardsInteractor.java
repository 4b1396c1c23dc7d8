/*
 * Declares how the rewards tab loads its reward list from the service and reports the parsed list
 * or a failure through a nested callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.List;

import org.json.JSONObject;

public interface ITabRewardsInteractor {
    interface onFinishedListener
    {
        void onSuccessGetRewards(List<Rewards> itemsRewards);
        void onErrorGetRewards();
    }
    void getRewards(ITabRewardsInteractor.onFinishedListener listener);
    void processDataPointsRewards(JSONObject response);
    void cancelWSGetPointsRewards();
    void setStaffTabPoints();
    /**
     * The shown implementation treats 1 as agreed and returns 1 when nothing is stored.
     */
    int checkTermOfUseLoyaltyPermission();
}
