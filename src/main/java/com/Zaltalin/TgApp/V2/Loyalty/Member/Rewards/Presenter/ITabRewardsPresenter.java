/*
 * Contract for a rewards tab presenter: resume, destroy and reward item clicks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

public interface ITabRewardsPresenter {

    void onResume();

    void onDestroy();

    void onItemClick(Rewards itemRewards);
}
