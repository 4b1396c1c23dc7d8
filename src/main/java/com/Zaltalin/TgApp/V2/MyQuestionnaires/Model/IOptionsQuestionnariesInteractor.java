/*
 * Contract for a model holding the options screen's inputs: questionnaire type, user name and
 * photo URL, and the questionnaire list; each setter hands its value back through the matching
 * onFinishedListener callback.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Model;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface IOptionsQuestionnariesInteractor {

    interface onFinishedListener {
        void onSuccessGetTypeQuestionnarie(int typeQuestionnarie);

        void onSuccessGetUserData(String name, String URLPhoto);

        void onSuccessGetQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries);
    }


    void setTypeQuestionnarie(int typeQuestionnarie);

    void setUserData(String name, String URLPhoto);

    void setQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries);

}
