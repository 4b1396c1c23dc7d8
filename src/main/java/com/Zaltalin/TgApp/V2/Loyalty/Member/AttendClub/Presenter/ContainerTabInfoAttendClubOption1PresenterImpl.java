/*
 * Presenter for the first info tab, listening to its own
 * ContainerTabInfoAttendClubOption1Interactor. Each onResume requests the tab data again and
 * forwards either the InfoDataViewPagerType2 or an error to the view. onDestroy clears both
 * references, after which onResume does nothing and any late result is dropped by the view null
 * check.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.ContainerTabInfoAttendClubOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IContainerTabInfoAttendClubOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption1;

public class ContainerTabInfoAttendClubOption1PresenterImpl implements IContainerTabInfoAttendClubOption1Presenter,
        IContainerTabInfoAttendClubOption1Interactor.onFinishedListener {

    private IContainerTabInfoAttendClubOption1 iContainerTabInfoAttendClubOption1;
    private IContainerTabInfoAttendClubOption1Interactor iContainerTabInfoAttendClubOption1Interactor;

    public ContainerTabInfoAttendClubOption1PresenterImpl(IContainerTabInfoAttendClubOption1 iContainerTabInfoAttendClubOption1) {
        this.iContainerTabInfoAttendClubOption1 = iContainerTabInfoAttendClubOption1;
        iContainerTabInfoAttendClubOption1Interactor = new ContainerTabInfoAttendClubOption1Interactor();
    }

    @Override public void onResume() {
        // The request repeats each time the view calls onResume, so the tab is refreshed rather
        // than cached; the null check makes resumes after onDestroy harmless.
        if (iContainerTabInfoAttendClubOption1Interactor != null) iContainerTabInfoAttendClubOption1Interactor.getWSAttendClub(this);
    }

    @Override public void onDestroy() {
        if (iContainerTabInfoAttendClubOption1 != null) iContainerTabInfoAttendClubOption1 = null;

        if (iContainerTabInfoAttendClubOption1Interactor != null) iContainerTabInfoAttendClubOption1Interactor = null;
    }

    /**
     * ON ERROR
     */
    @Override public void onErrorGetDataAttendClub() {
        // Errors go straight to the view; this presenter keeps no state about them.
        if (iContainerTabInfoAttendClubOption1 != null) iContainerTabInfoAttendClubOption1.onError();
    }

    /**
     * SUCCESS
     */
    @Override public void onSuccessGetDataAttendClub(InfoDataViewPagerType2 infoAttendClub) {
        if (iContainerTabInfoAttendClubOption1 != null) iContainerTabInfoAttendClubOption1.setDataView(infoAttendClub);
    }
}
