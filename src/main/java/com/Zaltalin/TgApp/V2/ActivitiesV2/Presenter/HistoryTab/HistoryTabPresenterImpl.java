/*
 * Presenter for the history tab. On create, and again on each resume, it shows a progress bar and
 * asks the model for the history. The model answers through a success, empty or error callback,
 * and each hides the progress bar. Successful and empty results are shown the same way. Tapping an
 * item opens the details of the model's item at that position, with the current date and the
 * model's permission.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.HistoryTab;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Section;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.HistoryTab.HistoryTabModelImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.HistoryTab.IHistoryTabModel;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab.IHistoryTab;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;

import java.util.ArrayList;

public class HistoryTabPresenterImpl implements IHistoryTabPresenter, IHistoryTabModel.onFinishedListener {

    private IHistoryTab view;
    private IHistoryTabModel model;

    public HistoryTabPresenterImpl(IHistoryTab view) {
        this.view = view;
        model = new HistoryTabModelImpl(this);
    }

    @Override
    public void onCreate(View view, Bundle savedInstanceState) {
        if (this.view != null && model != null) {
            this.view.initComponents(view);
            this.view.showProgressBar();
            // onResume uses the same three literal arguments, so both loads ask for the same data
            // and must be changed together.
            model.getHistory("100", "0", "desc");
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            // The pending history request is cancelled before the model is dropped. Any callback
            // that still arrives finds the view null and does nothing.
            model.cancelGetHistory();
            model = null;
        }
    }

    @Override
    public void onResume() {
        if (view != null && model != null) {
            view.showProgressBar();
            model.getHistory("100", "0", "desc");
        }
    }

    @Override
    public void onItemClickSelected(int position) {
        if (view != null && model != null) {
            view.navigateToActivityDetails(model.getItemCalendar(position), DateFunctions.getCurrentDate(), model.getPermission());
        }
    }

    @Override
    public void onGetHistorySuccess(ArrayList<Section> itemsCalendarDetails, Permission permission) {
        if (view != null) {
            view.hideProgressBar();
            view.setDataRecyclerView(itemsCalendarDetails, permission);
        }
    }

    @Override
    public void onGetHistoryError(String errorCode, String message) {
        if (view != null) {
            view.hideProgressBar();
            view.showSnackbar(message);
        }
    }

    /**
     * An empty result still passes the list and permission to the view, so the recycler is
     * refreshed rather than left with old rows.
     */
    @Override
    public void onGetHistoryWithoutData(ArrayList<Section> itemsCalendarDetails, Permission permission) {
        if (view != null) {
            view.hideProgressBar();
            view.setDataRecyclerView(itemsCalendarDetails, permission);
        }
    }
}
