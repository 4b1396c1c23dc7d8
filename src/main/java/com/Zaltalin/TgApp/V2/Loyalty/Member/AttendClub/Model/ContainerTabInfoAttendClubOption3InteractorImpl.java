/*
 * Fills a tab data object from the second visit item in the list held statically by
 * ContainerAttendClubInteractorImpl, and passes it to the listener within the same call.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoAttendClubOption3InteractorImpl implements IContainerTabInfoAttendClubOption3Interactor{
    @Override
    public void getData(onFinishedListener listener) {

        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();

        // Fewer than two items, or a null text or description, throws here; the catch lets the
        // listener still receive a partly filled object.
        try {

            viewpagerPos1.setUrlImgActivity(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getIcon());
            viewpagerPos1.setTitle(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getText().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getPageDescription().toUpperCase());
            viewpagerPos1.setValue(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getPoints());

        }catch (Exception ex){
            ex.printStackTrace();
        }
        listener.onSuccessData(viewpagerPos1);
    }
}
