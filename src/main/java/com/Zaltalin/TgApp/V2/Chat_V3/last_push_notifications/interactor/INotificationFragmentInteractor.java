/*
 * Contract for the notifications interactor: fetch by access token and centre id under a request
 * tag, parse the JSON reply and signal readiness.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor;

import org.json.JSONObject;

public interface INotificationFragmentInteractor {

    interface onFinishedListener {
        void onFinishedProcessData();
    }

    void getDataFragment(NotificationFragmentInteractorImpl.onFinishedListener onFinishedListener);
    void getData(String accessToken, int idCentro, String tareaCargarNotificaciones);
    void processData(JSONObject valJson);

}
