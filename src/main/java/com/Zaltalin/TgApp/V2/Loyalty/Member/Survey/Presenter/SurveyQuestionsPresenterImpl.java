/*
 * Steps the user through survey questions. initialize loads the chosen experience, flag and
 * questions into the interactor and shows its current question. Each next click hands the answer
 * to the interactor, which either reports the next question index to show or signals the end. At
 * the end the collected answers are pushed and the screen finishes, with the points flag set on
 * success or a send error shown on failure. destroy releases the interactor and clears the view,
 * and the callbacks check for null before using them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISurveyQuestionsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SurveyQuestionsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionsView;

import java.util.ArrayList;

public class SurveyQuestionsPresenterImpl implements ISurveyQuestionsPresenter {
    private ISurveyQuestionsView view;
    private ISurveyQuestionsInteractor interactor;

    public SurveyQuestionsPresenterImpl(ISurveyQuestionsView view) {
        this.view = view;
        interactor = new SurveyQuestionsInteractorImpl();
    }

    @Override
    public void initialize(int idExperienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions) {
        interactor.initialize(idExperienceChoice, negativeQuestionsFlag, questions);
        // The interactor's current question is shown right after loading, so initialize must run
        // before any next click.
        view.showQuestion(interactor.getCurrentQuestion());
    }

    @Override
    public void destroy() {
        if (interactor != null) {
            interactor.destroy();
            interactor = null;
        }
        view = null;
    }

    @Override
    public void onNextButtonClick(@Nullable SurveyQuestionAnswer questionAnswer) {
        // A null answer means nothing was selected: the user is told, and the same question stays
        // on screen.
        if (questionAnswer == null) {
            view.showNoAnswerMsg();
        } else {
            interactor.setQuestionAnswer(questionAnswer, new ISurveyQuestionsInteractor.ISetQuestionAnswerCallback() {
                @Override
                public void onNextQuestion(int questionIndex) {
                    if (view != null) {
                        // The interactor decides which index comes next, and the presenter only
                        // displays it.
                        view.showQuestion(questionIndex);
                    }
                }

                @Override
                public void onFinishedSurvey() {
                    // The interactor is checked too, since destroy may have run before the survey
                    // ended.
                    if (view != null && interactor != null) {
                        interactor.pushSurveyAnswer(new ISurveyQuestionsInteractor.ISendAnswerCallback() {
                            @Override
                            public void onSuccess() {
                                if (view != null) {
                                    // Success sets the shared points update flag before finishing.
                                    UpdateView.setUpdateViewPoints(true);
                                    view.navigateToFinish();
                                }
                            }

                            @Override
                            public void onError() {
                                if (view != null) {
                                    // On a send failure the error is shown first, and then the
                                    // screen still finishes.
                                    view.showSendError();
                                    view.navigateToFinish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
