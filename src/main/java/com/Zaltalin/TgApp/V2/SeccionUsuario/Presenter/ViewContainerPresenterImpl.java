/*
 * Maps the numeric position of the selected section to a toolbar title and a navigation call on
 * the container view, taking titles and reservation data from the interactor. lastResumedPosition
 * makes repeated onResume calls with the same position do nothing, so a section is opened only
 * when the position changes. onDestroy drops both references; after that, onResume only records
 * the position and deleteCachePointsRewards does nothing.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IViewContainerInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ViewContainerInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainer;

public class ViewContainerPresenterImpl implements IViewContainerPresenter {

    private IViewContainer iViewContainer;
    private IViewContainerInteractor iViewContainerInteractor;
    /**
     * -1 matches no listed position, so the first onResume always navigates.
     */
    private int lastResumedPosition = -1;

    public ViewContainerPresenterImpl (IViewContainer iViewContainer){
        this.iViewContainer = iViewContainer;
        iViewContainerInteractor = new ViewContainerInteractorImpl();
    }

    @Override
    public void onResume(int position) {
        // For example, 5 then 5 opens the schedule once, while 5, 9, 5 opens it twice because the
        // position changed in between.
        if(position != lastResumedPosition) { // Si la posición es distinta a la última seleccionada entrará al if.....
            lastResumedPosition = position;
            if (iViewContainer != null) {
                // Position 16 sets only the title, with no navigation. Positions not listed here
                // change nothing on the view but are still recorded.
                if (position == 5) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToSchedule();
                } else if (position == 15) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToTrainFree();
                } else if (position == 4) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToCalendar();
                } else if (position == 8) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    if (iViewContainerInteractor != null)
                        iViewContainer.navigateToAwards(iViewContainerInteractor.getMainOrigen());
                } else if (position == 16) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                } else if (position == 6) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToAchievements();
                } else if (position == 7) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToNutrition();
                } else if (position == 9) {
                    // Position 9 uses the interactor's title only when the booking version is 1,
                    // otherwise an upper-cased activities string. The reservation type and URL are
                    // passed in both cases.
                    if (InfoMenuPreferences.isBookingVersion() == 1)
                        iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    else
                        iViewContainer.setTileToolbar(ClassApplication.getContext().getString(R.string.txt_activities_option).toUpperCase());
                    iViewContainer.navigateToReservations(iViewContainerInteractor.getReservationType(), iViewContainerInteractor.getReservationURL());
                } else if (position == 3) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToTrainNow();
                } else if (position == 10) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToHealth();
                } else if (position == 11) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToQueries();
                } else if (position == 12) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(position));
                    iViewContainer.navigateToNews();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // After this, onResume skips navigation through its view null check.
        if (iViewContainer != null) {iViewContainer = null;}
        if (iViewContainerInteractor != null ) {iViewContainerInteractor = null;}
    }

    @Override
    public void deleteCachePointsRewards(String origen) {
        if(iViewContainerInteractor != null){
            // The origin string selects which points cache to delete. Any other origin deletes
            // nothing.
            if (origen.equals("getLoginUser")){
                iViewContainerInteractor.deleteCacheMemberPoints();
            } else if(origen.equals("getLoginStaff")){
                iViewContainerInteractor.deleteCacheStaffPoints();
            }
        }
    }

}
