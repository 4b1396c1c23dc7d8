/*
 * Drives the staff points-for-download screen between its view and an interactor that it creates
 * with itself as the completion listener. onCreate hands the staff list and survey data to the
 * interactor and renders them. Pressing send shows a progress dialog and asks the interactor to
 * save the staff list it stored, and the outcome arrives through the success or error callback.
 * onDestroy cancels the pending save and drops both references, and each method checks the view
 * for null first, so calls after teardown do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.IPointsForDownloadingAppInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.PointsForDownloadingAppInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.IPointsForDownloadingApp;

import java.util.ArrayList;

public class PointsForDownloadingAppPresenterImpl implements IPointsForDownloadingAppPresenter, IPointsForDownloadingAppInteractor.onFinishedListener {
    private IPointsForDownloadingApp view;
    private IPointsForDownloadingAppInteractor interactor;

    public PointsForDownloadingAppPresenterImpl(IPointsForDownloadingApp view) {
        this.view = view;
        // Passing this makes the presenter receive the save outcome through
        // onSendSurveyPointsForDownloadSuccess or Error.
        interactor = new PointsForDownloadingAppInteractorImpl(this);
    }

    @Override
    public void onCreate(ArrayList<StaffListSurveyDownloadPoints> itemsStaff, SurveyPointsDownloadApp surveyPointsDownloadApp) {
        if (view != null && interactor != null) {
            // The list is stored in the interactor so the send click can read it back with
            // getItemsStaff.
            interactor.setItemsStaff(itemsStaff);
            interactor.setSurveyPointsDownloadApp(surveyPointsDownloadApp);
            view.setViewData(surveyPointsDownloadApp);
            view.setStaffListData(itemsStaff);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            this.view = null;
        }
        if (interactor != null) {
            // The pending save task is cancelled before the reference is dropped, since afterwards
            // nothing can reach it.
            interactor.cancelTaskSaveSurveyPointForDownload();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {
            // The progress dialog shown here stays until one of the two callbacks hides it.
            if (id == R.id.btn_send) {
                view.showProgressDialog();
                interactor.saveSurveyPointsForDownload(interactor.getItemsStaff());
            } else if (id == R.id.iv_closeView) {
                view.navigateToFinish();
            }
        }
    }

    @Override
    public void onSendSurveyPointsForDownloadSuccess() {
        if (view != null) {
            view.hideProgressDialog();
            // On success the cached points rewards are deleted before the points tab opens, and
            // this screen is finished last.
            interactor.deleteCachePointsRewards();
            view.navigateToTabFragmentPoints();
            view.navigateToFinish();
        }
    }

    @Override
    public void onSendSurveyPointsForDownloadError(String message) {
        if (view != null) {
            // On failure the screen stays open with the interactor's message shown, so the user
            // can send again.
            view.hideProgressDialog();
            view.showToast(message);
        }
    }
}
