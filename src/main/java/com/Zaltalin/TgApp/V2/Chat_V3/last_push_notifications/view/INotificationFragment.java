/*
 * Declares what a notification list view offers its presenter: font setup, resetting its data,
 * showing and hiding a progress bar, and receiving the fetched notifications.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ObjetoNotificacionesWS;

import java.util.ArrayList;

public interface INotificationFragment {

    void setFont();

    void setDataNotificationFragment();

    void showProgressBar();

    void hideProgressBar();

    void procesarDatosPeticion(ArrayList<ObjetoNotificacionesWS> listNotificaciones);
}
