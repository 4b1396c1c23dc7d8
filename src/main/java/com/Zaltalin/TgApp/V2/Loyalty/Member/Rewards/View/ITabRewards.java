/*
 * Operations the rewards tab screen exposes to its presenter: setup, showing the list, errors,
 * drawer opening and detail navigation.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.List;

public interface ITabRewards {

    void setFont();

    void listener();

    void openDrawerLayout();

    void setDataRewards(List<Rewards> items);

    void navigateToRewardsDetail(Rewards itemRewards);

    void onError();
}
