/*
 * Contract for loading the rewards tab. Through onFinishedListener, getRewards reports the parsed
 * rewards, an error, or a request to open the drawer when the stored terms flag is not 1.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.List;

import org.json.JSONObject;

public interface ITabRewardsInteractor {

    interface onFinishedListener {
        void onSuccessGetRewards(List<Rewards> itemsRewards);
        void onOpenDrawerLayout();
        void onErrorGetRewards();
    }

    void getRewards(onFinishedListener listener);
    void processDataPointsRewards(JSONObject response);
    void cancelWSGetPointsRewards();
    int checkTermOfUseLoyaltyPermission();
    void setMemberTabPoints();

}
