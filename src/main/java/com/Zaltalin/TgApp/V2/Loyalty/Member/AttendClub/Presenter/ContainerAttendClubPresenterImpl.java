/*
 * Presenter for the attendance container screen, acting as listener of its own
 * ContainerAttendClubInteractorImpl. getInfoAttendClub shows progress and requests the visit
 * items, which reach the view or become an error state. The detail button requests the monthly
 * assistance data and, on success, hands it to the view to open the detail screen. Every view and
 * interactor call is guarded against null, so calls and callbacks after onDestroy are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.ContainerAttendClubInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IContainerAttendClubInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerAttendClub;

import java.util.List;

public class ContainerAttendClubPresenterImpl implements IContainerAttendClubPresenter,
        IContainerAttendClubInteractor.onFinishedListener {

    private IContainerAttendClub iContainerAttendClub;
    private IContainerAttendClubInteractor iContainerAttendClubInteractor;

    public ContainerAttendClubPresenterImpl(IContainerAttendClub iContainerAttendClub) {
        this.iContainerAttendClub = iContainerAttendClub;
        iContainerAttendClubInteractor = new ContainerAttendClubInteractorImpl();
    }

    @Override public void getInfoAttendClub() {
        if (iContainerAttendClub != null) iContainerAttendClub.showProgressBar();

        if (iContainerAttendClubInteractor != null) iContainerAttendClubInteractor.getVisits(this);
    }

    /**
     * id is a view id from R; ids other than btn_detail are ignored.
     */
    @Override public void onClickListener(int id) {
        switch (id) {
            case R.id.btn_detail:
                // The view is checked here too, since the answer only navigates it; with no view
                // there is nothing to open.
                if (iContainerAttendClubInteractor != null && iContainerAttendClub != null) {
                    iContainerAttendClubInteractor.getInformationMonthlyAssitance(this);
                }
                break;
        }
    }

    @Override public void onResume() {
    }

    @Override public void onDestroy() {
        // Cancellation runs while the interactor reference still exists; once both references are
        // cleared, no later call here can reach the view.
        if (iContainerAttendClubInteractor != null) iContainerAttendClubInteractor.cancelWSGetVisits();

        if (iContainerAttendClub != null) iContainerAttendClub = null;

        if (iContainerAttendClubInteractor != null) iContainerAttendClubInteractor = null;
    }

    /**
     * ON ERROR
     */
    @Override public void onErrorGetVisits() {
        if (iContainerAttendClub != null) {
            iContainerAttendClub.hideProgressBar();
            iContainerAttendClub.setErrorAttendClub();
        }
    }

    /**
     * GET VISITS
     */
    @Override public void onSuccessGetVisits(List<VisistItems> itemsVisit) {
        if (iContainerAttendClub != null) {
            iContainerAttendClub.hideProgressBar();
            iContainerAttendClub.setInfoAttendClub(itemsVisit);
        }
    }

    /**
     * No progress bar is shown for this request, so none is hidden; the data goes straight to
     * navigation.
     */
    @Override public void onSuccessInformationMonthlyAssistance(int visitGoal, int visitDone,
                                                                List<HistoryVisits> itemsHistoryVisits, String pointsGoal) {
        if (iContainerAttendClub != null) {
            iContainerAttendClub.navigateToViewDetailAttendClub(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
        }
    }
}
