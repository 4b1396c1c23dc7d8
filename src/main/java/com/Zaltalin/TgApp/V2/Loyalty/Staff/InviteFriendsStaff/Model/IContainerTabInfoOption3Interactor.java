/*
 * Contract for producing the second referral detail page, with a single success callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoOption3Interactor {
    public interface onFinishedListener{
        void onSuccessData(DataInfoFrameworkType1 mPagerPos2);
    }
    void getData(onFinishedListener listener);
}
