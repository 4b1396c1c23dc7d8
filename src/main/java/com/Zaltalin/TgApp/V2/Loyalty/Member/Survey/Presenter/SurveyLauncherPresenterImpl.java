/*
 * Drives the survey launcher screen: it loads the survey, toggles the user's subscription, and
 * turns a five-level experience choice into either an immediate answer submission or navigation to
 * the question screen. initialize calls interactor.initialize before getSurvey, and the toggle
 * fetches the survey again on success. currentChoice keeps the last selected level, so repeated
 * checks of the same option are ignored and responses for an earlier choice are dropped. Survey
 * results arrive through this class's IGetSurveyCallback methods. onDestroy destroys the
 * interactor and clears the view, and callbacks guarded by a null view do nothing afterwards.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISurveyLauncherInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISurveyQuestionsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SurveyLauncherInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SurveyQuestionsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;

import java.util.ArrayList;

public class SurveyLauncherPresenterImpl implements ISurveyLauncherPresenter, ISurveyLauncherInteractor.IGetSurveyCallback {
    private ISurveyLauncherView view;
    private ISurveyLauncherInteractor interactor;
    /**
     * This holds the last experience level chosen. -1 means none, which is the same sentinel used
     * in onFeedbackCheckedChanged, so the first valid choice always differs.
     */
    private int currentChoice = -1;

    public SurveyLauncherPresenterImpl(ISurveyLauncherView view) {
        this.view = view;
        // The interactor takes no listener here, because callbacks are passed with each call.
        interactor = new SurveyLauncherInteractorImpl();
    }

    public void initialize() {
        if (view != null && interactor != null) {
            view.showLoading();
            // The interactor is initialized before getSurvey, and this presenter is passed as the
            // survey callback.
            interactor.initialize();
            interactor.getSurvey(this);
        }
    }

    public void onDestroy() {
        if (interactor != null) {
            // The interactor is destroyed and the view cleared, which is why the asynchronous
            // callbacks check the view for null.
            interactor.destroy();
            interactor = null;
        }
        view = null;
    }

    @Override
    public void onSubscribeUnsubscribeClick() {
        view.showLoading();
        // On success loading stays visible and the survey is fetched again, so the view is
        // refreshed through onSuccessGetSurvey. On error loading is hidden and an error is shown.
        interactor.toggleSubscription(new ISurveyLauncherInteractor.IOperationCallback() {
            @Override
            public void onSuccess() {
                if (view != null && interactor != null) {
                    view.showLoading();
                    interactor.getSurvey(SurveyLauncherPresenterImpl.this);
                }
            }

            @Override
            public void onError() {
                if (view != null) {
                    view.hideLoading();
                    view.showError();
                }
            }
        });
    }

    @Override
    public void onSkipClick() {
        view.navigateToSkip();
    }

    @Override
    public void onFeedbackCheckedChanged(int id, boolean isChecked) {
        // Unchecking is ignored, and only a newly checked option can start a request.
        if (isChecked) {
            // The value stays -1 for ids outside the five survey options, and such ids are dropped
            // below.
            int idExperienceChoice = -1;
            if (id == R.id.check_encuesta_fatal) {
                idExperienceChoice = SurveyData.FATAL_CHOICE;
            } else if (id == R.id.check_encuesta_mal) {
                idExperienceChoice = SurveyData.MAL_CHOICE;
            } else if (id == R.id.check_encuesta_satisfecho) {
                idExperienceChoice = SurveyData.SATISFECHO_CHOICE;
            } else if (id == R.id.check_encuesta_bien) {
                idExperienceChoice = SurveyData.BIEN_CHOICE;
            } else if (id == R.id.check_encuesta_genial) {
                idExperienceChoice = SurveyData.GENIAL_CHOICE;
            }
            // For example, checking the same option twice finds currentChoice equal to
            // idExperienceChoice on the second call, so no second request is made, while switching
            // options starts a new one.
            if (idExperienceChoice != -1 && currentChoice != idExperienceChoice) {
                view.checkFeedbackChoice(idExperienceChoice);
                currentChoice = idExperienceChoice;
                // The final copy lets the anonymous callbacks compare their own choice against
                // currentChoice later.
                final int choice = idExperienceChoice;
                interactor.getSurveyQuestions(idExperienceChoice, new ISurveyLauncherInteractor.IGetSurveyOptionsCallback() {
                    @Override
                    public void onSuccessGetSurveyQuestions(boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions) {
                        // If the user picked another option while this request ran, currentChoice
                        // no longer equals choice and the response is discarded.
                        if (view != null && currentChoice == choice) {
                            // When there are no follow-up questions, the answer is submitted here
                            // with a temporary questions interactor instead of opening the
                            // question screen.
                            if (questions.isEmpty()) {
                                final SurveyQuestionsInteractorImpl questionsInteractor = new SurveyQuestionsInteractorImpl();
                                questionsInteractor.initialize(choice, negativeQuestionsFlag, questions);
                                questionsInteractor.pushSurveyAnswer(new ISurveyQuestionsInteractor.ISendAnswerCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (view != null) {
                                            // Sets the shared points update flag before finishing.
                                            UpdateView.setUpdateViewPoints(true);
                                            view.navigateToFinish();
                                        }
                                        // The temporary interactor is destroyed on both outcomes,
                                        // even when the view is already gone.
                                        questionsInteractor.destroy();
                                    }

                                    @Override
                                    public void onError() {
                                        if (view != null) {
                                            view.showError();
                                            view.navigateToFinish();
                                        }
                                        questionsInteractor.destroy();
                                    }
                                });
                            } else {
                                // A non-empty list goes to the question screen with the same
                                // choice and flag.
                                view.navigateToSurveyQuestions(choice, negativeQuestionsFlag, questions);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // Errors for a choice that has since changed are ignored as well.
                        if (view != null && currentChoice == choice) {
                            view.showError();
                            view.navigateToFinish();
                        }
                    }
                });
            }
        }
    }


    /****************************************************************************
     * Callbacks
     ****************************************************************************/

    @Override
    public void onError() {
        // Reached when a survey fetch fails, including the refresh after a successful subscription
        // toggle.
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onSuccessGetSurvey(SurveyData survey) {
        // Hides the loading shown by initialize or by the toggle refresh, then renders the survey.
        if (view != null) {
            view.hideLoading();
            view.setDataSurvey(survey);
        }
    }

}
