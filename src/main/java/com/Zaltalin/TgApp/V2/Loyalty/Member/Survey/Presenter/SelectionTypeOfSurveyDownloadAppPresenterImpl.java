/*
 * Runs the screen where the user picks how the download survey is answered through three options:
 * user, staff or anybody. onCreate shows progress and fetches the survey data, and its success
 * callback attaches the listeners and fills the title, subtitle and three button labels. The staff
 * option forwards the staff list and survey data held by the interactor to the next screen. The
 * anybody option saves directly and reports through the send callbacks. onDestroy cancels both the
 * fetch and the send tasks before dropping the references.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISelectionTypeOfSurveyDownloadAppInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SelectionTypeOfSurveyDownloadAppInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISelectionTypeOfSurveyDownloadApp;

public class SelectionTypeOfSurveyDownloadAppPresenterImpl implements ISelectionTypeOfSurveyDownloadAppPresenter,
        ISelectionTypeOfSurveyDownloadAppInteractor.IGetSurveyPointsForDownloadCallback,
        ISelectionTypeOfSurveyDownloadAppInteractor.ISendSurveyPointsForDownloadApp {

    private ISelectionTypeOfSurveyDownloadApp view;
    private ISelectionTypeOfSurveyDownloadAppInteractor interactor;

    public SelectionTypeOfSurveyDownloadAppPresenterImpl(ISelectionTypeOfSurveyDownloadApp view) {
        this.view = view;
        // This presenter implements both interactor callback interfaces, so it is passed here and
        // again to the fetch call in onCreate.
        this.interactor = new SelectionTypeOfSurveyDownloadAppInteractorImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null && interactor != null) {
            view.showProgressDialog();
            // The progress dialog stays until onGetSurveyPointsForDownloadSuccess or Error hides
            // it.
            interactor.getSurveyPointsForDownload(this);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            this.view = null;
        }
        if (interactor != null) {
            // Both tasks are cancelled because a fetch and a send can each be outstanding.
            interactor.cancelTaskGetSurveyPointsForDownload();
            interactor.cancelTaskSendSurveyPointsForDownload();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        // Each branch checks only what it uses: close and user need only the view, while staff and
        // anybody also need the interactor.
        if (id == R.id.iv_closeView) {
            if (view != null) {
                view.navigateToFinish();
            }
        } else if (id == R.id.btn_user) {
            if (view != null) {
                // The user option asks for camera permission instead of opening the reader
                // directly, and onReadedQR does the navigation.
                view.askCameraPermissions();
            }
        } else if (id == R.id.btn_staff) {
            if (view != null && interactor != null) {
                // This uses the staff list and survey data the interactor holds, and setListener
                // is called only in the fetch success callback.
                view.navigateToStaffSurveyRecommendsApp(interactor.getItemsStaff(), interactor.getSurveyPointsDownloadApp());
            }
        } else if (id == R.id.btn_anybody) {
            if (view != null && interactor != null) {
                view.showProgressDialog();
                // The anybody option saves without further input, and its result comes through
                // onSendSurveyPointsForDownloadSuccess or Error.
                interactor.saveSurveyPointsForDownload();
            }
        }
    }

    @Override
    public void onReadedQR() {
        view.navigateToReaderQR();
    }

    /************************************************************************
     * Callbacks Interactor
     ************************************************************************/
    @Override
    public void onGetSurveyPointsForDownloadSuccess(SurveyPointsDownloadApp surveyPointsDownloadApp) {
        if (view != null) {
            view.hideProgressDialog();
            // Listeners are attached only once the survey data has arrived, and every label comes
            // from that data.
            view.setListener();
            view.setTextTitle(surveyPointsDownloadApp.getTitle());
            view.setTextSubtitle(surveyPointsDownloadApp.getSubtitle());
            view.setTextButtonUser(surveyPointsDownloadApp.getTextOption1());
            view.setTextButtonStaff(surveyPointsDownloadApp.getTextOption2());
            view.setTextButtonAnybody(surveyPointsDownloadApp.getTextOption3());
        }
    }

    @Override
    public void onGetSurveyPointsForDownloadError() {
        // On a fetch error only the dialog is hidden: no listeners are set and no message is
        // shown.
        if (view != null) {
            view.hideProgressDialog();
        }
    }


    @Override
    public void onSendSurveyPointsForDownloadSuccess() {
        if (view != null && interactor != null) {
            // Cached rewards are cleared, the points tab is opened, and then this screen is
            // finished.
            interactor.deleteCachePointsRewards();
            view.navigateToTabFragmentPoints();
            view.hideProgressDialog();
            view.navigateToFinish();
        }
    }

    @Override
    public void onSendSurveyPointsForDownloadError(String message) {
        if (view != null) {
            view.hideProgressDialog();
            // The screen is not finished on error, so the user stays on the options.
            view.setToast(message);
        }
    }
}
