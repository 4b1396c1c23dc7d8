/*
 * Contract for fetching Session records as a JSON array and parsing them into a list, reporting
 * through onFinishedListener, plus dropping the cached response and cancelling the request.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;

import java.util.List;

import org.json.JSONArray;

public interface ISessionInteractor {
    interface  onFinishedListener{
        void onSuccessGetSession(List<Session> itemsSessions);
        void onError(String error);
    }
    void getSession(onFinishedListener listener);
    void processGetSession(JSONArray jsonArray);
    void deleteCacheGetSession();
    void cancelTaskGetSession();
}
