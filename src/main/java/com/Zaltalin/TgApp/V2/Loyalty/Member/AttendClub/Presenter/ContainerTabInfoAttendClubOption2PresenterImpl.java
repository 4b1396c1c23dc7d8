/*
 * Presenter for the second info tab, listening to its own
 * ContainerTabInfoAttendClubOption2InteractorImpl. Each onResume asks for the tab data and
 * onSuccessData passes it to the view; the listener has no error path, so whatever object arrives
 * is shown. onDestroy clears the view reference, after which results are dropped.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.ContainerTabInfoAttendClubOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IContainerTabInfoAttendClubOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption2;

public class ContainerTabInfoAttendClubOption2PresenterImpl implements
        IContainerTabInfoAttendClubOption2Presenter, IContainerTabInfoAttendClubOption2Interactor.onFinishedListener {

    private IContainerTabInfoAttendClubOption2 iContainerTabInfoAttendClubOption2;
    private IContainerTabInfoAttendClubOption2Interactor iContainerTabInfoAttendClubOption2Interactor;

    public ContainerTabInfoAttendClubOption2PresenterImpl(IContainerTabInfoAttendClubOption2 iContainerTabInfoAttendClubOption2) {
        this.iContainerTabInfoAttendClubOption2 = iContainerTabInfoAttendClubOption2;
        iContainerTabInfoAttendClubOption2Interactor = new ContainerTabInfoAttendClubOption2InteractorImpl();
    }

    @Override public void onResume() {
        // Data is fetched again on every resume rather than cached in the presenter.
        if (iContainerTabInfoAttendClubOption2Interactor != null) iContainerTabInfoAttendClubOption2Interactor.getData(this);
    }

    @Override public void onDestroy() {
        if (iContainerTabInfoAttendClubOption2 != null) iContainerTabInfoAttendClubOption2 = null;

        if (iContainerTabInfoAttendClubOption2 != null) iContainerTabInfoAttendClubOption2 = null;
    }

    /**
     * SUCCESS
     */
    @Override public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        // The null check covers results arriving after onDestroy has cleared the view.
        if (iContainerTabInfoAttendClubOption2 != null) iContainerTabInfoAttendClubOption2.setDataView(dataInfoFrameworkType1);
    }
}
