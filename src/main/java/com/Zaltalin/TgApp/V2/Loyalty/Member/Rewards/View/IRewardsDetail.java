/*
 * Operations a rewards detail screen exposes to its presenter: setup calls, data setters for the
 * reward and its levels, result messages with an error code, a progress dialog, and enabling of
 * the exchange and cancel buttons.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;

import java.util.List;

public interface IRewardsDetail {

    void actionBar();

    void setFont();

    void listener();

    void setDataRewardsDetail(int points, Rewards itemRewards);

    void setDataRewardsLevel(List<RewardsLevel> itemsRewardsLewel);

    void onError();

    void onSuccessRewardsExchange(String message, int codeError);

    void onSuccessRewardsCancel(String message, int codeError);

    void showProgressDialogSync();

    void hideProgressDialogSync();

    void setButtonEnableExchangeAward(boolean enable);

    void setButtonEnableCancelRewardsAward(boolean enable);

    void setJustifyListViewHeight();
}
