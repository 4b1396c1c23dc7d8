// Stand-in for smack-android-extensions' ServerPingWithAlarmManager (4.2.x not served): a Handler pings the server of each enabled connection every 30 minutes.
package org.jivesoftware.smackx.ping.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.ping.PingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * No connection-creation listener is registered, unlike in smack's class, so only connections
 * passed to getInstanceFor get a manager and are pinged.
 */
public final class ServerPingWithAlarmManager extends Manager {

    private static final long PING_INTERVAL_MS = 30 * 60 * 1000L;

    private static final Map<XMPPConnection, ServerPingWithAlarmManager> INSTANCES = new WeakHashMap<>();

    private static Handler handler;

    private static final Runnable PING = new Runnable() {
        @Override
        public void run() {
            final List<XMPPConnection> connections = new ArrayList<>();
            synchronized (ServerPingWithAlarmManager.class) {
                for (Map.Entry<XMPPConnection, ServerPingWithAlarmManager> entry : INSTANCES.entrySet()) {
                    XMPPConnection connection = entry.getKey();
                    if (connection != null && entry.getValue().isEnabled() && connection.isAuthenticated()) {
                        connections.add(connection);
                    }
                }
            }
            for (final XMPPConnection connection : connections) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PingManager.getInstanceFor(connection).pingServerIfNecessary();
                    }
                }, "ServerPingWithAlarmManager").start();
            }
            synchronized (ServerPingWithAlarmManager.class) {
                if (handler != null) {
                    handler.postDelayed(this, PING_INTERVAL_MS);
                }
            }
        }
    };

    private boolean enabled = true;

    private ServerPingWithAlarmManager(XMPPConnection connection) {
        super(connection);
    }

    public static synchronized ServerPingWithAlarmManager getInstanceFor(XMPPConnection connection) {
        ServerPingWithAlarmManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new ServerPingWithAlarmManager(connection);
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized void onCreate(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            // A main-looper Handler stands in for smack's inexact half-hour AlarmManager alarm.
            // Its delays do not count deep sleep, so pings can come later than every 30 minutes.
            handler.postDelayed(PING, PING_INTERVAL_MS);
        }
    }

    public static synchronized void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(PING);
            handler = null;
        }
    }
}
