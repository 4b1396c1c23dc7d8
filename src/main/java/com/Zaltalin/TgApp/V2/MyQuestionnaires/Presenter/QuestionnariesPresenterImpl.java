/*
 * Drives the questionnaire summary screen. onResume shows a progress bar and asks the interactor
 * for user info and the questionnaire list. When the list arrives it is handed back to the
 * interactor's processTypeQuestionnaries, and completion hides the progress bar and reveals the
 * option texts. Clicks on the two containers then read the answered or pending subset, plus the
 * user name and photo, from the interactor and pass them to the view. onDestroy cancels the
 * pending list request and drops both references.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Model.IQuestionnariesInteractor;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Model.QuestionnariesInteractorImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IQuestionnaires;

import java.util.List;

public class QuestionnariesPresenterImpl implements IQuestionnariesPresenter, IQuestionnariesInteractor.onFinishedListener {

    private IQuestionnaires iQuestionnaires;
    private IQuestionnariesInteractor iQuestionnariesInteractor;

    public QuestionnariesPresenterImpl(IQuestionnaires iQuestionnaires) {
        this.iQuestionnaires = iQuestionnaires;
        //Model
        iQuestionnariesInteractor = new QuestionnariesInteractorImpl(this);
    }


    /**
     * Needs both the view and the interactor. The progress bar stays visible until onError or
     * onSuccessProcessTypeQuestionnaries hides it.
     */
    @Override
    public void onResume() {
        if (iQuestionnaires != null) {
            iQuestionnaires.showProgressBar();
            if (iQuestionnariesInteractor != null) {
                // Data about user profile.
                iQuestionnariesInteractor.getInfoUser();
                // Get questionnaries.
                iQuestionnariesInteractor.getQuestionaries();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (iQuestionnaires != null) {
            iQuestionnaires = null;
        }
        if (iQuestionnariesInteractor != null) {
            iQuestionnariesInteractor.cancelTaskGetQuestionnaries();
            iQuestionnariesInteractor = null;
        }
    }

    /**
     * Only the answered and pending container ids do anything. Other ids are ignored, as are all
     * clicks after onDestroy.
     */
    @Override
    public void onClickListener(int id) {

        if (iQuestionnaires != null) {
            if (iQuestionnariesInteractor != null) {
                if (id == R.id.container_questionnaries_answered) {
                    iQuestionnaires.loadQuestionnariesAnswered(iQuestionnariesInteractor.getQuestionnariesAnswered(), iQuestionnariesInteractor.getUserName(), iQuestionnariesInteractor.getURLUserPhoto());

                } else if (id == R.id.container_pending_questionnaries) {
                    iQuestionnaires.loadPendingQuestionnaries(iQuestionnariesInteractor.getPendingQuestionnaries(), iQuestionnariesInteractor.getUserName(), iQuestionnariesInteractor.getURLUserPhoto());
                }
            }
        }

    }


    /**
     * Failure leaves the screen inert: the progress bar is hidden, click listeners are disabled
     * and the no-data panel is shown. The message and code are not displayed.
     */
    @Override
    public void onError(String message, String code) {

        if (iQuestionnaires != null) {
            iQuestionnaires.hideProgressBar();
            iQuestionnaires.diabledListener();
            iQuestionnaires.showPanelWithoutData(true);
        }
    }


    @Override
    public void onSuccessInfoUser(String name, String URLPhoto) {
        if (iQuestionnaires != null) {
            iQuestionnaires.setDataUser(name, URLPhoto);
        }
    }

    /**
     * Checks only the interactor, since this step just forwards the list for processing and
     * touches no view.
     */
    @Override
    public void onSuccessGetQuestionaries(List<Questionnarie> itemsQuestionnaries) {
        if (iQuestionnariesInteractor != null) {
            iQuestionnariesInteractor.processTypeQuestionnaries(itemsQuestionnaries);
        }
    }

    @Override
    public void onSuccessProcessTypeQuestionnaries() {
        if (iQuestionnaires != null) {
            iQuestionnaires.hideProgressBar();
            iQuestionnaires.showTextOptions();
        }
    }
}
