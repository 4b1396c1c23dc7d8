/*
 * Mediates between a rewards detail screen and its interactor. Resume asks the interactor for the
 * reward data. Each of the two buttons starts an exchange or a cancel request, and its button is
 * disabled and a progress dialog shown first. The presenter passes itself as the listener, so the
 * interactor's callbacks arrive here and are relayed to the view, which also re-enables the
 * buttons and hides the dialog. Destroy cancels both pending requests and drops the view and
 * interactor references, after which every method does nothing because of its null checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model.IRewardsDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model.RewardsDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View.IRewardsDetail;

public class RewardsDetailPresenterImpl implements IRewardsDetailPresenter, IRewardsDetailInteractor.onFinishedListener {

    private IRewardsDetail iRewardsDetail;
    private IRewardsDetailInteractor iRewardsDetailInteractor;

    public RewardsDetailPresenterImpl(IRewardsDetail iRewardsDetail) {
        this.iRewardsDetail = iRewardsDetail;
        // The constructor is the only place the interactor is set, so once onDestroy clears it the
        // presenter cannot issue requests again.
        iRewardsDetailInteractor = new RewardsDetailInteractorImpl();
    }

    @Override
    public void onResume(Rewards itemRewards) {
        if (iRewardsDetailInteractor != null) {
            iRewardsDetailInteractor.getDataRewards(this, itemRewards);
        }
    }

    @Override
    public void onDestroy() {
        if (iRewardsDetailInteractor != null) {
            // Both requests are cancelled before the reference is dropped, because the interactor
            // is the only way to reach them.
            iRewardsDetailInteractor.cancelWSGetRewardsExchange();
            iRewardsDetailInteractor.cancelWSGetRewardsCancel();
        }
        if (iRewardsDetail != null) {
            iRewardsDetail = null;
        }
        if (iRewardsDetailInteractor != null) {
            iRewardsDetailInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (iRewardsDetailInteractor != null) {
            // Any id other than these two buttons is ignored.
            if (id == R.id.btn_exchangeAward) {
                if (iRewardsDetail != null) {
                    iRewardsDetail.setButtonEnableExchangeAward(false);
                    iRewardsDetail.showProgressDialogSync();
                }
                // The outcome arrives through onSuccessExchange or onError, which undo the
                // disabled button and the dialog.
                iRewardsDetailInteractor.getExchange(this);
            } else if (id == R.id.btn_cancelRewardsAward) {
                if (iRewardsDetail != null) {
                    iRewardsDetail.setButtonEnableCancelRewardsAward(false);
                    iRewardsDetail.showProgressDialogSync();
                }
                iRewardsDetailInteractor.getCancelReward(this);
            }
        }
    }

    @Override
    public void onError() {
        if (iRewardsDetail != null) {
            // An error can follow either request, so both buttons are re-enabled rather than just
            // the one that was pressed.
            iRewardsDetail.setButtonEnableExchangeAward(true);
            iRewardsDetail.setButtonEnableCancelRewardsAward(true);
            iRewardsDetail.onError();
            iRewardsDetail.hideProgressDialogSync();
        }
    }

    @Override
    public void onSuccessGetDataRewards(int points, Rewards itemRewards) {
        if (iRewardsDetail != null) {
            iRewardsDetail.setDataRewardsDetail(points, itemRewards);
        }
    }

    @Override
    public void onSuccessExchange(String message, int typeError) {
        if (iRewardsDetail != null) {
            iRewardsDetail.setButtonEnableExchangeAward(true);
            iRewardsDetail.hideProgressDialogSync();
            // The message and typeError come straight from the interactor; the view decides how to
            // present them.
            iRewardsDetail.onSuccessRewardsExchange(message, typeError);
        }
    }

    @Override
    public void onSuccessCancelRewads(String message, int typeError) {
        if (iRewardsDetail != null) {
            iRewardsDetail.setButtonEnableCancelRewardsAward(true);
            iRewardsDetail.hideProgressDialogSync();
            iRewardsDetail.onSuccessRewardsCancel(message, typeError);
        }
    }
}
