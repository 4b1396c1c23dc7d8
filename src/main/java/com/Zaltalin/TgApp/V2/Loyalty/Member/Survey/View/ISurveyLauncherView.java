package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

/**
 * View contract for the survey launcher screen.
 */
public interface ISurveyLauncherView
{
    void showLoading();

    void hideLoading();

    void showError();

    void navigateToFinish();

    /**
     * Receives the experience choice, whether the questions are the negative set, and the ordered
     * questions to show.
     */
    void navigateToSurveyQuestions(int feedbackChoiceId, boolean negativeQuestionsFlag,
                                   ArrayList<SurveyQuestion> surveyQuestions);

    void navigateToSkip();

    void setDataSurvey(SurveyData survey);

    void checkFeedbackChoice(int idExperienceChoice);
}
