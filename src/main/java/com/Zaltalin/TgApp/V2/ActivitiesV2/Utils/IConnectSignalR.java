/*
 * Declares the connection operations that ConnectSignalR implements, plus the listener that
 * receives its four hub events.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Utils;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.microsoft.signalr.HubConnection;

public interface IConnectSignalR {

    void connect();

    void start();

    void stop();

    void listenerEvent();

    String getConnectionState();

    HubConnection getConnection();

    interface onConnectionSignalRListener {

        void onScheduleBookingBooked();

        /**
         * Receives the connection id read from the hub's connected message.
         */
        void onConnectedAsync(String data);

        void onScheduleBookingCanceled();

        void onScheduleBookingError(BookingException exception);

    }

}
