/*
 * Presenter for a rewards detail screen that passes lifecycle calls and button clicks from the
 * view to an interactor and routes the interactor's callbacks back to the view. onResume asks for
 * the rewards data. A click on the exchange or cancel button disables that button and shows a
 * progress dialog before sending the request, and the success or error callbacks re-enable buttons
 * and hide the dialog. onDestroy cancels both requests and then drops both references, so late
 * callbacks find a null view and do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model.IRewardsDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model.RewardsDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View.IRewardsDetail;

import java.util.List;

public class RewardsDetailPresenterImpl implements IRewardsDetailPresenter, IRewardsDetailInteractor.onFinishedListener{

    private IRewardsDetail iRewardsDetail;
    private IRewardsDetailInteractor iRewardsDetailInteractor;

    /**
     * The interactor is created here and gets this presenter as its listener on each request.
     */
    public RewardsDetailPresenterImpl(IRewardsDetail iRewardsDetail){
        this.iRewardsDetail = iRewardsDetail;
        this.iRewardsDetailInteractor = new RewardsDetailInteractorImpl();
    }

    @Override
    public void onResume(Rewards itemRewards, String rewardsLevel) {
        if(iRewardsDetailInteractor != null){
            iRewardsDetailInteractor.getDataRewards(this, itemRewards, rewardsLevel);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the requests before the references are cleared; once they are cleared, every
        // method here becomes a no-op through its null checks.
        if(iRewardsDetailInteractor != null){
            iRewardsDetailInteractor.cancelWSGetRewardsCancel();
            iRewardsDetailInteractor.cancelWSGetRewardsExchange();
        }
        if(iRewardsDetail != null){
            iRewardsDetail = null;
        }
        if(iRewardsDetailInteractor != null){
            iRewardsDetailInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if(iRewardsDetailInteractor != null){
            // Ids other than these two buttons are ignored. The pressed button stays disabled
            // until its matching success callback or onError, which blocks a second request while
            // one is still running.
            if(id == R.id.btn_exchangeAward){
                if(iRewardsDetail != null){
                    iRewardsDetail.setButtonEnableExchangeAward(false);
                    iRewardsDetail.showProgressDialogSync();
                }
                iRewardsDetailInteractor.getExchange(this);
            }else if(id == R.id.btn_cancelRewardsAward){
                if(iRewardsDetail != null){
                    iRewardsDetail.setButtonEnableCancelRewardsAward(false);
                    iRewardsDetail.showProgressDialogSync();
                }
                iRewardsDetailInteractor.getCancelReward(this);
            }
        }
    }

    @Override
    public void onError() {
        if(iRewardsDetail != null){
            // Either request can end here, so both buttons are re-enabled, not just the one that
            // was pressed.
            iRewardsDetail.setButtonEnableExchangeAward(true);
            iRewardsDetail.setButtonEnableCancelRewardsAward(true);
            iRewardsDetail.onError();
            iRewardsDetail.hideProgressDialogSync();
        }
    }

    @Override
    public void onSuccessGetDataRewards(int points, List<RewardsLevel> itemsRewardsLevel, Rewards itemRewards) {
        if(iRewardsDetail != null){
            iRewardsDetail.setDataRewardsDetail(points, itemRewards);
            iRewardsDetail.setDataRewardsLevel(itemsRewardsLevel);
        }
    }

    @Override
    public void onSuccessExchange(String message, int codeError) {
        if(iRewardsDetail != null){
            iRewardsDetail.setButtonEnableExchangeAward(true);
            iRewardsDetail.hideProgressDialogSync();
            iRewardsDetail.onSuccessRewardsExchange(message, codeError);
        }
    }

    @Override
    public void onSuccessCancelRewads(String message, int codeError) {
        if(iRewardsDetail != null){
            iRewardsDetail.setButtonEnableCancelRewardsAward(true);
            iRewardsDetail.hideProgressDialogSync();
            iRewardsDetail.onSuccessRewardsCancel(message, codeError);
        }
    }
}
