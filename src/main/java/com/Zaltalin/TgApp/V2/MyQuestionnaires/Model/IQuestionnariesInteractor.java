/*
 * Contract for fetching the user's questionnaires, parsing the JSON reply and splitting the items
 * into answered and pending lists, plus reading the stored user name and photo URL; results and
 * errors come back through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Model;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface IQuestionnariesInteractor {

    interface onFinishedListener {
        void onError(String response, String code);

        void onSuccessProcessTypeQuestionnaries();

        void onSuccessInfoUser(String name, String URLPhoto);

        void onSuccessGetQuestionaries(List<Questionnarie> itemsQuestionnaries);
    }


    void getInfoUser();

    void getQuestionaries();

    void cancelTaskGetQuestionnaries();

    void deleteCacheGetQuestionnaries();

    void processQuestionaries(JSONArray jsonArray);

    /**
     * QuestionnariesInteractorImpl counts an item as answered when its completedOn is not the
     * string "null".
     */
    void processTypeQuestionnaries(List<Questionnarie> itemsQuestionnaries);

    ArrayList<Questionnarie> getQuestionnariesAnswered();

    ArrayList<Questionnarie> getPendingQuestionnaries();

    String getUserName();

    String getURLUserPhoto();
}
