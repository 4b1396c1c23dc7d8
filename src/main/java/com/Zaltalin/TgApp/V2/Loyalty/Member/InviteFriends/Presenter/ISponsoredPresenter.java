/*
 * Presenter contract for the sponsored screen: lifecycle hooks, a referral refresh, item clicks
 * and clicks identified by view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

public interface ISponsoredPresenter {
    void onResume();

    void onDestroy();

    void getUpdateDateReferrals();

    void onItemClick(ReferredData itemReferredData);

    void onClickListener(int id);
}
