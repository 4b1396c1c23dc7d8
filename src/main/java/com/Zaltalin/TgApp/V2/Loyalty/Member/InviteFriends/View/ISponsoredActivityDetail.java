/*
 * View contract for one referred friend's detail, filled with that referral and a list of
 * HistoryVisits.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

public interface ISponsoredActivityDetail {

    void setFont();

    void actionBar();

    void setReferredData(ReferredData itemReferredData);

    /**
     * Receives the visit history that the presenter gets back through onSuccessDataAssits.
     */
    void setDataAssits(List<HistoryVisits> itemsHistoryVisit);

}
