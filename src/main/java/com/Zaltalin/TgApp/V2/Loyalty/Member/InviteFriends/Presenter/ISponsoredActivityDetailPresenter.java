/*
 * Presenter contract for one referral's detail screen; both resume and data processing take a
 * ReferredData item.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

public interface ISponsoredActivityDetailPresenter {

    void onResume(ReferredData itemReferredData);

    void onDestroy();

    void processDataAssists(ReferredData itemReferredData);
}
