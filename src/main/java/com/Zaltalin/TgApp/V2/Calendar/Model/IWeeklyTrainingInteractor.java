/*
 * Declares the weekly training contract: fetch a member's sessions, parse the reply's general
 * summary, week list and session list, combine them into section rows, and clear the cached or
 * pending request. The rows, or an error message, are delivered through the nested listener.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

import com.Zaltalin.TgApp.V2.Calendar.Data.ResumenWeeks;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface IWeeklyTrainingInteractor {

    interface onFinishedListener {
        void onSuccessGetSessions(ArrayList<ISecctionListView> items);

        void onError(String message);
    }

    void getSessions(onFinishedListener listener);

    void processGetSessions(JSONObject response);

    void processWeeklyResumenInformation(JSONObject response);

    void processResumenWeeks(JSONObject response);

    void processSessions(JSONObject response);

    void createListDataSessions(List<ResumenWeeks> itemsResumenWeeks, ArrayList<Session> itemsSessionsWorkouts);

    InfoGeneralSession getInfoGeneralSession();

    void deleteCacheGetSessions();

    void cancelTaskGetSessions();

}
