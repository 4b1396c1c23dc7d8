/*
 * Contract for starting a survey. initialize and destroy are lifecycle hooks, getSurvey loads the
 * survey data, toggleSubscription toggles the subscription, and getSurveyQuestions loads the
 * questions for a survey id. Each asynchronous call reports through its own callback, which has a
 * success method and a no-argument onError.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

public interface ISurveyLauncherInteractor {

    void initialize();

    void destroy();

    void getSurvey(IGetSurveyCallback callback);

    void toggleSubscription(IOperationCallback callback);

    void getSurveyQuestions(int idSurvey, IGetSurveyOptionsCallback callback);

    interface IGetSurveyCallback {
        void onSuccessGetSurvey(SurveyData surveyData);

        void onError();
    }

    interface IOperationCallback {
        void onSuccess();

        void onError();
    }

    interface IGetSurveyOptionsCallback {
        /**
         * negativeQuestionsFlag tells the caller whether the returned questions are the negative
         * set.
         */
        void onSuccessGetSurveyQuestions(boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions);

        void onError();
    }
}
