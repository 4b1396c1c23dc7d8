/*
 * Builds the single-card data for the second attend-club tab from the first entry of the static
 * itemsVisit list, upper-casing its text and page description.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoAttendClubOption2InteractorImpl implements IContainerTabInfoAttendClubOption2Interactor
{

    @Override public void getData(onFinishedListener listener) {
        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();
        // If the list is empty or a text field is null, the exception is logged. The listener
        // still gets the object with whatever was set before the failure.
        try {
            viewpagerPos1.setUrlImgActivity(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getIcon());
            viewpagerPos1.setTitle(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getText().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getPageDescription().toUpperCase());
            viewpagerPos1.setValue(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getPoints());
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onSuccessData(viewpagerPos1);
    }
}
