/*
 * Presenter for the rewards tab: onResume asks the interactor for the rewards list, and its
 * callbacks push the list, an error or a drawer-open request to the view. Item clicks go straight
 * to view navigation. onDestroy cancels the points request and drops both references, after which
 * every method does nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model.ITabRewardsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model.TabRewardsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View.ITabRewards;

import java.util.List;

public class TabRewardsPresenterImpl implements ITabRewardsPresenter, ITabRewardsInteractor.onFinishedListener {

    private ITabRewards iTabRewards;
    private ITabRewardsInteractor iTabRewardsInteractor;

    public TabRewardsPresenterImpl(ITabRewards iTabRewards) {
        this.iTabRewards = iTabRewards;
        this.iTabRewardsInteractor = new TabRewardsInteractorImpl();
    }

    /**
     * Navigation only; the interactor is not involved.
     */
    @Override
    public void onItemClick(Rewards itemRewards) {
        if(iTabRewards != null){
            iTabRewards.navigateToRewardsDetail(itemRewards);
        }
    }

    @Override
    public void onResume() {
        if(iTabRewardsInteractor != null){
            iTabRewardsInteractor.getRewards(this);
        }
    }

    @Override
    public void onDestroy() {
        // The cancel runs before the interactor reference is cleared; late callbacks then find a
        // null view and are dropped.
        if(iTabRewardsInteractor != null){
            iTabRewardsInteractor.cancelWSGetPointsRewards();
        }
        if(iTabRewards != null){
            iTabRewards = null;
        }
        if(iTabRewardsInteractor != null){
            iTabRewardsInteractor = null;
        }
    }

    @Override
    public void onErrorGetRewards() {
        if(iTabRewards != null){
            iTabRewards.onError();
        }
    }

    @Override
    public void onSuccessGetRewards(List<Rewards> itemsRewards) {
        if (iTabRewards != null){
            iTabRewards.setDataRewards(itemsRewards);
        }
    }

    /**
     * Called by the interactor, not by the view.
     */
    @Override
    public void onOpenDrawerLayout() {
        if(iTabRewards != null){
            iTabRewards.openDrawerLayout();
        }
    }

}
