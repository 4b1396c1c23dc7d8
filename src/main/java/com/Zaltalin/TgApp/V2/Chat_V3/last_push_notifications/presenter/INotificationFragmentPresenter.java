/*
 * Presenter contract for the notifications screen: lifecycle hooks that cancel requests by tag,
 * loading by token and centre, progress-bar toggles and delivery of parsed notifications.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ObjetoNotificacionesWS;

import java.util.ArrayList;

public interface INotificationFragmentPresenter {

    void onResume();
    void chargeData(String accessToken, int idCentro, String tareaCargarNotificaciones);
    void onStop(String tareaCargarNotificaciones);
    void onDestroy(String tareaCargarNotificaciones);
    void showProgressBar();
    void hideProgressBar();
    void processedData(ArrayList<ObjetoNotificacionesWS> list_notificaciones);
}
