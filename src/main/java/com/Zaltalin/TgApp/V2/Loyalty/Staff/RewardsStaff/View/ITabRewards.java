/*
 * Screen the rewards list presenter drives: show the fetched rewards, report a load failure, or
 * open a chosen reward's detail.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.List;

public interface ITabRewards {

    void setFont();

    void listener();

    void onError();

    void setDataRewards(List<Rewards> itemsRewards);

    void navigateToRewardsDetail(Rewards itemRewards);

}
