/*
 * Presenter for the third info tab, listening to its own
 * ContainerTabInfoAttendClubOption3InteractorImpl. That interactor answers inside getData, so the
 * view is set during onResume itself. Its data comes from the second item of the container's
 * static visit list, and a failed read still arrives here as a partly filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.ContainerTabInfoAttendClubOption3InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IContainerTabInfoAttendClubOption3Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption3;

public class ContainerTabInfoAttendClubOption3PresenterImpl implements
        IContainerTabInfoAttendClubOption3Presenter, IContainerTabInfoAttendClubOption3Interactor.onFinishedListener {

    private IContainerTabInfoAttendClubOption3 iContainerTabInfoAttendClubOption3;
    private IContainerTabInfoAttendClubOption3Interactor iContainerTabInfoAttendClubOption3Interactor;

    public ContainerTabInfoAttendClubOption3PresenterImpl(IContainerTabInfoAttendClubOption3 iContainerTabInfoAttendClubOption3) {
        this.iContainerTabInfoAttendClubOption3 = iContainerTabInfoAttendClubOption3;
        iContainerTabInfoAttendClubOption3Interactor = new ContainerTabInfoAttendClubOption3InteractorImpl();
    }

    @Override public void onResume() {
        // Fetching on every resume picks up the current contents of the shared visit list.
        if (iContainerTabInfoAttendClubOption3Interactor != null) iContainerTabInfoAttendClubOption3Interactor.getData(this);
    }

    @Override public void onDestroy() {
        if (iContainerTabInfoAttendClubOption3 != null) iContainerTabInfoAttendClubOption3 = null;

        // With the interactor cleared, onResume becomes a no-op after destroy.
        if (iContainerTabInfoAttendClubOption3Interactor != null) iContainerTabInfoAttendClubOption3Interactor = null;
    }

    /**
     * SUCCESS
     */
    @Override public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        // Title and subtitle arrive already upper-cased by the interactor and are passed through
        // unchanged.
        if (iContainerTabInfoAttendClubOption3 != null) iContainerTabInfoAttendClubOption3.setDataView(dataInfoFrameworkType1);
    }
}
