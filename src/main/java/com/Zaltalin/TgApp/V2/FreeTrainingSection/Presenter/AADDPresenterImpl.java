/*
 * Drives an AADD list screen: onCreate shows a progress bar and asks the interactor for the
 * schedule, and the interactor reports back through onSuccess or onError, both of which hide the
 * bar. The interactor receives this presenter in its constructor as its listener. onDestroy
 * cancels the pending request and nulls both references, so late results are ignored.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADD;

import java.util.ArrayList;

public class AADDPresenterImpl implements IAADDPresenter, IAADDInteractor.OnGetSheduleAADD{

    private IAADD iaadd;
    private IAADDInteractor iaaddInteractor;

    public AADDPresenterImpl(IAADD iaadd) {
        this.iaadd = iaadd;
        iaaddInteractor = new IAADDInteractorImpl(this);
    }

    @Override
    public void onCreate() {

        if (iaadd != null){
            iaadd.showProgressBar();
        }

        if (iaaddInteractor != null){
            // The same formatted current date is passed for both date arguments.
            iaaddInteractor.getSheduleAADD(false,
                    DateFunctions.getCurrentDateInStringFormated(),
                    DateFunctions.getCurrentDateInStringFormated());
        }
    }

    @Override
    public void onDestroy() {
        if (iaadd != null){
            iaadd = null;
        }
        if (iaaddInteractor != null){
            iaaddInteractor.cancelTaskGetSheduleAADD();
            iaaddInteractor = null;
        }
    }

    //region Selected item ListView
    @Override
    public void onItemClickSelected(int position) {
        if (iaadd != null){
            if (iaaddInteractor != null){
                // The clicked row is resolved through the interactor's getItemCalendar and handed
                // to the view for navigation.
                iaadd.navigateToAADDDetail(iaaddInteractor.getItemCalendar(position));
            }
        }
    }
    //endregion

    //region Interactor GetSheduleAADD Listener
    @Override
    public void onSuccess(ArrayList<CalendarDetailsDbo> itemsCalendarDetails, Permission permission) {
        if (iaadd != null){
            iaadd.hideProgressBar();
            // The bar is hidden before the list and permission are set.
            iaadd.setDataListViewAADD(itemsCalendarDetails, permission);
        }
    }

    @Override
    public void onError() {
        if (iaadd != null){
            iaadd.hideProgressBar();
            iaadd.setLoadingDataError();
        }
    }
    //endregion
}
