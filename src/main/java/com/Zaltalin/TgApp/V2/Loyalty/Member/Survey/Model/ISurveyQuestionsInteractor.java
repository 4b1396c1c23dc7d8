package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

public interface ISurveyQuestionsInteractor {
    /**
     * currentQuestion is the index to resume from; finished and questions come from the launcher's
     * getSurveyQuestions result.
     */
    void initialize(int currentQuestion, boolean finished, ArrayList<SurveyQuestion> questions);

    void destroy();

    int getCurrentQuestion();

    void setQuestionAnswer(SurveyQuestionAnswer surveyQuestionAnswer, ISetQuestionAnswerCallback callback);

    void pushSurveyAnswer(ISendAnswerCallback callback);

    interface ISetQuestionAnswerCallback {
        /**
         * question is the index of the next question to show.
         */
        void onNextQuestion(int question);

        void onFinishedSurvey();
    }

    interface ISendAnswerCallback {
        void onSuccess();

        void onError();
    }
}
