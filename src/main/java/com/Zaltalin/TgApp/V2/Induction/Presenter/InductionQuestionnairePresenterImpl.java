/*
 * Runs the induction questionnaire screen. onCreate prepares the view and asks the model for the
 * questionnaire. The success callback shows it together with the model's photo URL and user name.
 * The create-assistant button sends the view's answers back through the model. A successful save
 * moves on to the confirmation screen, while a failure or a set of unanswered questions hides the
 * progress bar and shows a toast. onDestroy cancels both the get and the set request before
 * dropping the references.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Model.IInductionQuestionnaireModel;
import com.Zaltalin.TgApp.V2.Induction.Model.InductionQuestionnaireModelImpl;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.IInductionQuestionnaire;

import org.json.JSONException;

public class InductionQuestionnairePresenterImpl implements IInductionQuestionnairePresenter, IInductionQuestionnaireModel.onFinishedListener {

    private IInductionQuestionnaire view;
    private IInductionQuestionnaireModel model;

    public InductionQuestionnairePresenterImpl(IInductionQuestionnaire view) {
        this.view = view;
        model = new InductionQuestionnaireModelImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null && model != null) {
            view.initComponents();
            view.setToolbar();
            view.listener();
            view.setFont();
            view.showProgressBar();
            // The progress bar shown just above is hidden by whichever get callback the model
            // calls.
            model.getInductionQuestionnaire();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.cancelGetInductionQuestionnaire();
            model.cancelSetInductionQuestionnaire();
            model = null;
        }
    }

    @Override
    public void onClick(int id) {
        if (view != null && model != null) {
            if (id == R.id.btn_create_assistant) {
                // The event is logged on every button press, before the answers are read or
                // validated.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null);
                try {
                    view.showProgressBar();
                    // view.getInductionQuestionnaire can throw JSONException. In that case the
                    // model is not called and only the stack trace is printed.
                    model.setInductionQuestionnaire(view.getInductionQuestionnaire());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGetInductionQuestionnaireSuccess(InductionQuestionnaireDbo inductionQuestionnaire) {
        // The model is checked as well because its photo URL and user name are read here.
        if (view != null && model != null) {
            view.hideProgressBar();
            view.showButtonCreateAssistant();
            // The create button is revealed only once the questionnaire has loaded.
            view.setDataRecyclerView(inductionQuestionnaire, model.getURLPhoto(), model.getUserName());
        }
    }

    @Override
    public void onGetInductionQuestionnaireError(String errorCode, String message) {
        if (view != null) {
            view.hideProgressBar();
            view.showToast(message);
        }
    }

    @Override
    public void onSetInductionQuestionnaireSuccess() {
        if (view != null) {
            view.hideProgressBar();
            // Only a successful save leaves this screen.
            view.navigateToCorrectInductionQuestionnaire();
        }
    }

    @Override
    public void onSetInductionQuestionnaireError(String errorCode, String message) {
        if (view != null) {
            view.hideProgressBar();
            view.showToast(message);
        }
    }

    @Override
    public void unansweredQuestions() {
        if (view != null) {
            view.hideProgressBar();
            // The model reports missing answers through this callback rather than the error one,
            // so the toast uses a fixed string resource instead of a server message.
            view.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_unanswered_questions));
        }
    }
}
