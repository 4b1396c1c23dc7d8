/*
 * Loads the weekly training sessions. Each onResume shows progress and asks its own
 * WeeklyTrainingInteractorImpl for sessions, with this presenter as the listener. On success the
 * view gets the session list and then the general session info read from the interactor; on error
 * it gets the message. Item clicks log an analytics event before asking the view to navigate, and
 * onDestroy cancels the pending sessions task and drops both references.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Model.IWeeklyTrainingInteractor;
import com.Zaltalin.TgApp.V2.Calendar.Model.WeeklyTrainingInteractorImpl;
import com.Zaltalin.TgApp.V2.Calendar.View.IWeeklyTraining;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public class WeeklyTrainingPresenterImpl implements IWeeklyTrainingPresenter, IWeeklyTrainingInteractor.onFinishedListener {

    private IWeeklyTraining iWeeklyTraining;
    private IWeeklyTrainingInteractor iWeeklyTrainingInteractor;

    public WeeklyTrainingPresenterImpl(IWeeklyTraining iWeeklyTraining) {
        this.iWeeklyTraining = iWeeklyTraining;
        this.iWeeklyTrainingInteractor = new WeeklyTrainingInteractorImpl();
    }

    /**
     * Starts a new getSessions call on every resume, so each return to the screen requests the
     * sessions again.
     */
    @Override
    public void onResume() {
        if (iWeeklyTraining != null) {
            iWeeklyTraining.showProgressBar();
        }
        if (iWeeklyTrainingInteractor != null) {
            iWeeklyTrainingInteractor.getSessions(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iWeeklyTraining != null) {
            iWeeklyTraining = null;
        }
        if (iWeeklyTrainingInteractor != null) {
            iWeeklyTrainingInteractor.cancelTaskGetSessions();
            iWeeklyTrainingInteractor = null;
        }
    }

    @Override
    public void onItemClickListener(Session itemSession, int origin, InfoGeneralSession infoGeneralSession) {
        // The event is logged even when the view has already been released and no navigation
        // follows.
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_CalendarScreen_VistaSemana_List", null);
        if (iWeeklyTraining != null) {
            iWeeklyTraining.navigateToRoutineTrainingList(itemSession, origin, infoGeneralSession);
        }
    }

    @Override
    public void onError(String message) {
        if (iWeeklyTraining != null) {
            iWeeklyTraining.hideProgressBar();
            iWeeklyTraining.onError(message);
        }
    }

    @Override
    public void onSuccessGetSessions(ArrayList<ISecctionListView> itemsListSessionWorkouts) {
        if (iWeeklyTraining != null) {
            iWeeklyTraining.hideProgressBar();
            iWeeklyTraining.loadListViewSession(itemsListSessionWorkouts);
            // The info panel is read from the interactor after the list is loaded, and is skipped
            // if the interactor was released.
            if (iWeeklyTrainingInteractor != null) {
                iWeeklyTraining.loadPanelInformationSession(iWeeklyTrainingInteractor.getInfoGeneralSession());
            }
        }
    }
}
