/*
 * Contract the rewards list screen uses to forward resume, destroy and item-selection events to
 * its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

public interface ITabRewardsPresenter {
    void onResume();

    void onDestroy();

    void onItemClick(Rewards itemRewards);

}
