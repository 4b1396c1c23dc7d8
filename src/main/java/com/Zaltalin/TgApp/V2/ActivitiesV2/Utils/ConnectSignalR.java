/*
 * Wraps a single SignalR hub connection for booking updates and passes hub messages to one
 * registered listener. Callers get the shared instance, call connect to build and start the
 * connection, then call listenerEvent to register the hub handlers on that connection. The
 * handlers forward booked, canceled, connected and error messages to the listener. The connection,
 * the listener and the saved state are held in this one shared object.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Utils;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.google.gson.JsonObject;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectSignalR implements IConnectSignalR {

    private HubConnection connection;
    /**
     * Cached instance returned by getConnectSignalRInstance; it stays until destroyConnection sets
     * it back to null.
     */
    private static ConnectSignalR connectSignalR;
    private onConnectionSignalRListener listener;
    private String url;
    private String token;
    private final int TIMEOUT = 60 * 1000;
    /**
     * Static, so the id from the last onConnectedAsync message can be read without the instance;
     * it stays empty until that message arrives.
     */
    public static String connectionId = "";
    private String state = "";

    public ConnectSignalR(String url, String token) {
        this.url = url;
        this.token = token;
    }

    /**
     * The url and token are used only on the first call; later calls return the cached instance
     * even if they pass different values.
     */
    public static ConnectSignalR getConnectSignalRInstance(String url, String token) {
        if (connectSignalR == null)
            connectSignalR = new ConnectSignalR(url, token);
        return connectSignalR;
    }

    public void setOnSendEvent(onConnectionSignalRListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        // A second connect while a connection exists does nothing; after stop sets the connection
        // to null, the next connect builds a new one.
        if (connection == null) {
            connection = HubConnectionBuilder.create(url)
                    .withHeader("Authorization", token)
                    .build();
            start();

        }
    }

    @Override
    public void start() {
        if (connection != null) {
            // The value returned by start is not waited on, so connect can return before the hub
            // is connected.
            connection.start();
        }

    }

    @Override
    public void stop() {
        try {
            if (connection != null) {
                connection.stop();
                // Clearing the field lets a later connect rebuild the connection, and makes start
                // and listenerEvent do nothing until then.
                connection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void listenerEvent() {
        // Handlers attach to the current connection object only, so a connection rebuilt after
        // stop needs listenerEvent to be called again.
        if (connection != null) {
            connection.on("scheduleBookingBooked", message -> {
                if (listener != null) {
                    listener.onScheduleBookingBooked();
                }
            }, String.class);

            connection.on("onConnectedAsync", message -> {
                try {
                    JSONObject response = new JSONObject(message.toString());
                    // Saves the hub state at the moment the connected message is handled; getState
                    // returns this saved value and not the live state.
                    state = getConnectionState();
                    connectionId = response.getString("connectionId");
                    if (listener != null) {
                        listener.onConnectedAsync(connectionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, JsonObject.class);

            connection.on("scheduleBookingCanceled", message -> {
                if (listener != null) {
                    listener.onScheduleBookingCanceled();
                }
            }, String.class);

            connection.on("scheduleBookingError", message -> {
                try {
                    // Expects a payload with a nested "bookingException" object; if parsing fails,
                    // the trace is printed and the listener is not called.
                    JSONObject jsonObjectBookingException = new JSONObject(message.toString()).getJSONObject("bookingException");
                    BookingException bookingException = new BookingException(jsonObjectBookingException);

                    if (listener != null) {
                        listener.onScheduleBookingError(bookingException);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, String.class);
        }
    }

    @Override
    public String getConnectionState() {
        // Without a connection this returns the DISCONNECTED name rather than null.
        String state = HubConnectionState.DISCONNECTED.toString();

        if (connection != null) {
            state = connection.getConnectionState().name();
        }

        return state;
    }

    @Override
    public HubConnection getConnection() {
        return connection;
    }

    public String getState() {
        return state;
    }

    /**
     * Only drops the cached instance; the connection held by that instance is not stopped here.
     */
    public static void destroyConnection() {
        try {
            connectSignalR = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
