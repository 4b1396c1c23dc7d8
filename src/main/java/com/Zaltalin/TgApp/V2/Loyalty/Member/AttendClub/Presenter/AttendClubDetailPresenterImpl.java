/*
 * Presenter for the attendance detail screen, acting as the callback of its own
 * AttendClubDetailInteractorImpl. It initializes the interactor either empty or with values passed
 * in, asks it for the attendance info, and forwards the result or an error to the view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.AttendClubDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IAttendClubDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IAttendClubDetailView;

import java.util.List;

public class AttendClubDetailPresenterImpl implements
        IAttendClubDetailPresenter, IAttendClubDetailInteractor.IGetInfoCallback {

    private IAttendClubDetailView view;
    private IAttendClubDetailInteractor interactor;

    public AttendClubDetailPresenterImpl(IAttendClubDetailView view) {
        this.view = view;
        this.interactor = new AttendClubDetailInteractorImpl();
    }

    @Override public void onCreate() {
        interactor.initialize();
        view.showLoading();
        // Loading is shown only on this path; the overload with known values skips it, and
        // onSuccessAttendInfo hides it either way.
        interactor.getAttendClubInfo(this);
    }

    @Override public void onCreate(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits,
                                   String pointsGoal) {
        interactor.initialize(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
        interactor.getAttendClubInfo(this);
    }

    @Override public void onDestroy() {
        // Destroy the interactor before dropping the references; any callback after this sees a
        // null view and does nothing.
        if (interactor != null) interactor.destroy();

        interactor = null;
        view = null;
    }

    @Override public void onBackClick() {
        view.navigateToFinish();
    }

    @Override public void onSuccessAttendInfo(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits,
                                              String pointsGoal) {
        if (view != null) {
            view.hideLoading();
            view.setDataInformationMonthlyAssistance(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);

        }
    }

    @Override public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showGetVisitsMsgError();
            view.navigateToFinish();
        }
    }
}
