/*
 * Contract for a rewards detail presenter: lifecycle calls plus button clicks by view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

public interface IRewardsDetailPresenter {

    void onResume(Rewards itemRewards, String rewardsLevel);

    void onDestroy();

    void onClickListener(int id);

}
