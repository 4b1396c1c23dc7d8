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
     * Receives the feedback points, whether feedback is finished, and the ordered questions to
     * show.
     */
    void navigateToSurveyQuestions(int pointPositiveFeedback, boolean isFinishFeedback,
                                   ArrayList<SurveyQuestion> surveyQuestions);

    void navigateToSkip();

    void setDataSurvey(SurveyData survey);

    void checkFeedbackChoice(int position);
}
