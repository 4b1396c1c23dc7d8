/*
 * Contract a rewards detail screen uses to forward its resume, destroy and button-click events to
 * a presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

public interface IRewardsDetailPresenter {

    void onResume(Rewards itemRewards);

    void onDestroy();

    void onClickListener(int id);

}
