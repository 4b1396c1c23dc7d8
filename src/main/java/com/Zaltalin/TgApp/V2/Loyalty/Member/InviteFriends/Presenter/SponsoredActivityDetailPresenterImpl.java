/*
 * Presenter for the detail screen of one referred friend, between the view and an interactor that
 * loads the data. The view calls onResume and processDataAssists with the item, and each forwards
 * it to the interactor with this presenter as the listener. The interactor's success callbacks
 * then push the result back into the view. After onDestroy clears both references, new requests
 * and late callbacks are dropped.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ISponsoredActivityDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.SponsoredActivityDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.ISponsoredActivityDetail;

import java.util.List;

public class SponsoredActivityDetailPresenterImpl implements ISponsoredActivityDetailPresenter, ISponsoredActivityDetailInteractor.onFinishedListener {

    private ISponsoredActivityDetail iSponsoredActivityDetail;

    private ISponsoredActivityDetailInteractor iSponsoredActivityDetailInteractor;

    public SponsoredActivityDetailPresenterImpl(ISponsoredActivityDetail iSponsoredActivityDetail) {
        this.iSponsoredActivityDetail = iSponsoredActivityDetail;
        // The interactor is built here rather than passed in, so this presenter always works with
        // SponsoredActivityDetailInteractorImpl.
        this.iSponsoredActivityDetailInteractor = new SponsoredActivityDetailInteractorImpl();
    }

    @Override
    public void onResume(ReferredData itemReferredData) {
        if (iSponsoredActivityDetailInteractor != null) {
            // Passing this makes the interactor report back through onSuccessReferredData on this
            // same object.
            iSponsoredActivityDetailInteractor.getReferredData(this ,itemReferredData);
        }
    }

    @Override
    public void onDestroy() {
        iSponsoredActivityDetail = null;
        iSponsoredActivityDetailInteractor = null;
    }

    @Override
    public void processDataAssists(ReferredData itemReferredData){
        if (iSponsoredActivityDetailInteractor != null) {
            // The result comes back through onSuccessDataAssits as a list of HistoryVisits.
            iSponsoredActivityDetailInteractor.getDataAssists(this ,itemReferredData);
        }
    }

    @Override
    public void onSuccessReferredData(ReferredData itemReferredData) {
        // A callback can arrive after onDestroy has nulled the view, and then the data is
        // discarded.
        if (iSponsoredActivityDetail != null) {
            iSponsoredActivityDetail.setReferredData(itemReferredData);
        }
    }

    @Override
    public void onSuccessDataAssits(List<HistoryVisits> itemsHistoryVisits) {
        if (iSponsoredActivityDetail != null) {
            iSponsoredActivityDetail.setDataAssits(itemsHistoryVisits);
        }
    }

}
