/*
 * Builds the two-item data for the first attend-club tab from the first two entries of the static
 * itemsVisit list that ContainerAttendClubInteractorImpl fills. Titles are upper-cased, and so is
 * the first item's points value. The result always reaches the listener, even if it is only partly
 * filled.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public class ContainerTabInfoAttendClubOption1Interactor implements IContainerTabInfoAttendClubOption1Interactor {

    @Override public void getWSAttendClub(onFinishedListener listener) {
        InfoDataViewPagerType2 infoDataViewPagerType2 = new InfoDataViewPagerType2();
        // With fewer than two entries, get throws inside the try. The exception is logged and the
        // listener still receives the object, e.g. with only item 1 set when the list holds one
        // entry.
        try {
            infoDataViewPagerType2.setUrlImgItem1(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getIcon());
            infoDataViewPagerType2.setTitleItem1(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem1(ContainerAttendClubInteractorImpl.itemsVisit.get(0).getPoints().toUpperCase());

            infoDataViewPagerType2.setUrlImgItem2(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getIcon());
            infoDataViewPagerType2.setTitleItem2(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem2(ContainerAttendClubInteractorImpl.itemsVisit.get(1).getPoints());
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onSuccessGetDataAttendClub(infoDataViewPagerType2);
    }
}
