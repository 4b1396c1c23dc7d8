/*
 * Contract for answering survey questions one at a time. Set up with initialize, using the chosen
 * experience and the launcher's question set, then record each answer with setQuestionAnswer. Its
 * callback gives either the next question number or the end of the survey. Afterwards
 * pushSurveyAnswer sends the collected answers and reports success or error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

public interface ISurveyQuestionsInteractor {
    /**
     * idExperienceChoice is the chosen experience level; negativeQuestionsFlag and questions come
     * from the launcher's getSurveyQuestions result.
     */
    void initialize(int idExperienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions);

    void destroy();

    int getCurrentQuestion();

    void setQuestionAnswer(SurveyQuestionAnswer surveyQuestionAnswer, ISetQuestionAnswerCallback callback);

    void pushSurveyAnswer(ISendAnswerCallback callback);

    interface ISetQuestionAnswerCallback {
        void onNextQuestion(int question);

        void onFinishedSurvey();
    }

    interface ISendAnswerCallback {
        void onSuccess();

        void onError();
    }
}
