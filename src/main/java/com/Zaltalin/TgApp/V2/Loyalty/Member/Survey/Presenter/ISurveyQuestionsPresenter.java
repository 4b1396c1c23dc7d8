/*
 * Presenter contract for stepping through survey questions: initialize takes the chosen
 * experience, a negative-questions flag and the questions, and onNextButtonClick accepts a null
 * answer, which the implementation treats as unanswered.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

public interface ISurveyQuestionsPresenter {
    void initialize(int idExperienceChoice, boolean negativeQuestionsFlag,
                    ArrayList<SurveyQuestion> questions);

    void destroy();

    void onNextButtonClick(@Nullable SurveyQuestionAnswer questionAnswer);
}
