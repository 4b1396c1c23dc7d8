/*
 * Contract for the detail of one referred entry. Both methods take a ReferredData and answer
 * through onFinishedListener, one with a ReferredData and the other with a list of HistoryVisits.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

public interface ISponsoredActivityDetailInteractor {

    interface onFinishedListener {
        void onSuccessReferredData(ReferredData referredData);
        void onSuccessDataAssits(List<HistoryVisits> lstHistoryVisits);
   }

    void getReferredData(onFinishedListener listener, ReferredData data);
    void getDataAssists(onFinishedListener listener, ReferredData data);
}
