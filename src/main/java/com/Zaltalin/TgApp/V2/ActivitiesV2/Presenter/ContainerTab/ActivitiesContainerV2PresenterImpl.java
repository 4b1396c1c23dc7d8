/*
 * Presenter for the activities container screen. The constructor builds the model and, when the
 * bundle's origin equals the authorization origin, gets a SignalR helper for the center's connect
 * URL using the model's token. onCreate has the view set up its components, tab icons and view
 * pager, each depending on whether the model reports reservations. It starts SignalR only for that
 * origin when there are reservations. onDestroy stops SignalR and drops the view and model, after
 * which every guarded method does nothing.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ContainerTab;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ContainerTab.ActivitiesContainerV2ModelImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ContainerTab.IActivitiesContainerV2Model;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.ConnectSignalR;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.IActivitiesContainerV2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;

public class ActivitiesContainerV2PresenterImpl implements IActivitiesContainerV2Presenter,
        IActivitiesContainerV2Model.onFinishedListener {

    private IActivitiesContainerV2 view;
    private IActivitiesContainerV2Model model;

    /**
     * Stays null unless the screen was opened from the authorization origin, and stopSignalR
     * clears it again, so every use checks for null.
     */
    private ConnectSignalR connectSignalR;

    public ActivitiesContainerV2PresenterImpl(IActivitiesContainerV2 view, Bundle bundle) {
        this.view = view;
        model = new ActivitiesContainerV2ModelImpl(this);

        /**
         * La conexión SignalR solo se prepara cuando venimos desde el inicio de sesión.
         */
        if (bundle.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_AUTHOTIZATION)) {
            connectSignalR = ConnectSignalR.getConnectSignalRInstance(ClassApplication.getContext().getString(R.string.url_base_signalr)
                    + ClassApplication.getContext().getString(R.string.url_signalr_connect, model.getIdCenter()), model.getToken());
        }
    }

    @Override
    public void onCreate(View view, Bundle bundle) {
        if (this.view != null && model != null) {
            this.view.initilizeComponents(view);
            this.view.createTabIcons(model.isHasReservations(), bundle);
            this.view.setupViewPager(model.isHasReservations(), bundle);

            if (bundle.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_AUTHOTIZATION) && model.isHasReservations()) {
                connectSignalR();
            }
        }
    }

    @Override
    public void onDestroy() {
        stopSignalR();

        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void connectSignalR() {
        // Connects and registers the event listeners only while the helper has no connection yet,
        // so a repeated call does not open a second connection.
        if (connectSignalR != null && connectSignalR.getConnection() == null) {
            connectSignalR.connect();
            connectSignalR.listenerEvent();
        }
    }

    @Override
    public void stopSignalR() {
        if (connectSignalR != null)
            connectSignalR.stop();

        if (connectSignalR != null)
            connectSignalR = null;
    }
}
