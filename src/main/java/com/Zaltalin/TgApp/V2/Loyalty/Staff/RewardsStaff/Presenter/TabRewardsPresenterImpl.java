/*
 * Connects the rewards list screen to its interactor. Resume requests the rewards with the
 * presenter as callback listener, and the success or error callback is relayed to the view. Item
 * clicks go straight to the view for navigation without touching the interactor. Destroy cancels
 * the pending points request and clears both references, so callbacks that arrive later are
 * dropped by the null checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model.ITabRewardsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model.TabRewardsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View.ITabRewards;

import java.util.List;

public class TabRewardsPresenterImpl implements ITabRewardsPresenter, ITabRewardsInteractor.onFinishedListener {

    private ITabRewards iTabRewards;
    private ITabRewardsInteractor iTabRewardsInteractor;

    public TabRewardsPresenterImpl(ITabRewards iTabRewards) {
        this.iTabRewards = iTabRewards;
        iTabRewardsInteractor = new TabRewardsInteractorImpl();
    }

    @Override
    public void onItemClick(Rewards itemRewards) {
        if (iTabRewards != null) {
            // Navigation needs only the view, so it works even before any data has loaded.
            iTabRewards.navigateToRewardsDetail(itemRewards);
        }
    }

    @Override
    public void onResume() {
        if (iTabRewardsInteractor != null) {
            iTabRewardsInteractor.getRewards(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTabRewardsInteractor != null) {
            // Cancelled before the reference is cleared, since the pending request is reachable
            // only through the interactor.
            iTabRewardsInteractor.cancelWSGetPointsRewards();
        }
        if (iTabRewards != null) {
            iTabRewards = null;
        }
        if (iTabRewardsInteractor != null) {
            iTabRewardsInteractor = null;
        }
    }

    @Override
    public void onErrorGetRewards() {
        if (iTabRewards != null) {
            iTabRewards.onError();
        }
    }

    @Override
    public void onSuccessGetRewards(List<Rewards> itemsRewards) {
        if (iTabRewards != null) {
            iTabRewards.setDataRewards(itemsRewards);
        }
    }
}
