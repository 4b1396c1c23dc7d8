/*
 * Operations the rewards detail presenter drives on its screen: the progress dialog, the enabled
 * state of the exchange and cancel buttons, result messages and the reward data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

public interface IRewardsDetail {

    void setFont();

    void setJustifyListViewHeight();

    void actionBar();

    void listener();

    void showProgressDialogSync();

    void hideProgressDialogSync();

    /**
     * typeMessage receives the interactor's typeError value unchanged.
     */
    void onSuccessRewardsExchange(String message, int typeMessage);

    void onSuccessRewardsCancel(String message, int typeMessage);

    void onError();

    void setDataRewardsDetail(int points, Rewards itemRewards);

    void setButtonEnableExchangeAward(boolean isEnable);

    void setButtonEnableCancelRewardsAward(boolean isEnable);

}
