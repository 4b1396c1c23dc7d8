/*
 * Owns one Smack XMPP-over-TCP connection for the logged-in user. The constructor builds it with
 * TLS required and stream management with resumption, then attaches this object as connection
 * listener, a 60-second alarm-driven server ping and fixed-delay automatic reconnection. connect
 * and disconnect do their blocking work on new threads and return at once. A failed ping or
 * recreateConnection disconnects and sets shouldConnectAfterDisconnectionProcess; connectionClosed
 * reads it to reconnect and connected clears it. Connection events go to an optional
 * ConnectionStatusListener, and clearResources drops that listener and stops the ping alarm but
 * leaves the connection open.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import android.content.Context;
import android.util.Log;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.UserChatCredentials;
import com.Zaltalin.TgApp.V2.Common.broadcast.network.NetworkManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.android.ServerPingWithAlarmManager;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class ConnectionManager implements ConnectionListener, ClearResources {
    /**
     * Host and domain come from the same string resource. These static fields read the application
     * context when the class loads, so ClassApplication must already hold its context when this
     * class is first used.
     */
    private static final String XMPP_HOST = ClassApplication.getContext().getResources().getString(R.string.url_base_chat);
    public static final String XMPP_DOMAIN = ClassApplication.getContext().getResources().getString(R.string.url_base_chat);

    public static final String XMPP_DOMAIN_GROUP = ClassApplication.getContext().getResources().getString(R.string.url_domain_chat);

    private XMPPTCPConnection mConnection;
    private UserChatCredentials currentLoggedUser;

    /**
     * Set when this class closes the connection itself and wants connectionClosed to reconnect;
     * cleared in connected.
     */
    private boolean shouldConnectAfterDisconnectionProcess = false;
    private ConnectionStatusListener connectionStatusListener;

    /**
     * Runs when a ping gets no reply. It closes the socket in the background and marks that
     * connectionClosed must reconnect, so a stale connection is replaced rather than left open.
     */
    private PingFailedListener pingFailedListener = new PingFailedListener() {
        @Override
        public void pingFailed() {
            Log.i("CrashLitic","ping failed");
            Log.i("CrashLitic",mConnection == null ? "La conexi\u0413\u0456n es nula" :"La conexi\u0413\u0456n no es nula");
            if(mConnection!= null)
                Log.i("CrashLitic","Estado conexi\u0413\u0456n -- CONECTADO: " + mConnection.isConnected());
            if (mConnection != null) {
                disconnect();
                shouldConnectAfterDisconnectionProcess = true;
            }
        }
    };

    /**
     * Builds the configured connection but does not connect, so call connect afterwards. The host
     * name is resolved here, which may block the calling thread on a lookup and throws
     * IllegalStateException if it fails.
     */
    public ConnectionManager(UserChatCredentials currentLoggedUser) {
        this.currentLoggedUser = currentLoggedUser;
        prepareConnection();
    }

    /**
     * Does nothing when NetworkManager reports no network. Otherwise it starts a worker thread
     * that connects only if not connected and logs in only if not authenticated, so a call on an
     * authenticated session sends no request.
     */
    public void connect() {
        if (NetworkManager.isNetworkAvailable()) {
            synchronized (this) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!mConnection.isConnected())
                                mConnection.connect();
                            if (!mConnection.isAuthenticated())
                                mConnection.login();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure on a live connection leads to a disconnect with the
                            // reconnect flag set, so connectionClosed retries; if the connect
                            // itself failed no close event follows, so retry after a delay.
                            if (mConnection.isConnected())
                                recreateConnection();
                            else
                                retryConnectAfterDelay();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Returns before the socket is closed. A low-priority daemon thread performs the close, which
     * then reaches connectionClosed, and being a daemon it does not keep the process alive.
     */
    public void disconnect() {
        if (mConnection != null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mConnection.isConnected())
                        mConnection.disconnect();
                }
            });
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Runs on the worker thread started by connect, so the sleep blocks that thread and not the
     * caller. An interrupt restores the interrupt flag and abandons the retry.
     */
    private void retryConnectAfterDelay() {
        try {
            // Same fixed 10-second delay as automatic reconnection.
            Thread.sleep(10 * 1000);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            return;
        }
        // No retry once clearResources ran (the user left the chat or logged out).
        if (connectionStatusListener != null)
            connect();
    }

    /**
     * True once the socket is open, even before login; use isLoggedInChatServer to check
     * authentication.
     */
    public boolean isConnectedInChatServer() {
        return mConnection != null && mConnection.isConnected();
    }

    public boolean isLoggedInChatServer() {
        return mConnection != null && mConnection.isAuthenticated();
    }

    public AbstractXMPPConnection getConnection() {
        return mConnection;
    }

    /**
     * Forces a fresh session on the same connection object: the connection is closed, then
     * connectionClosed sees the flag and calls connect again.
     */
    public void recreateConnection() {
        if (mConnection != null) {
            disconnect();
            shouldConnectAfterDisconnectionProcess = true;
        }
    }

    public void setConnectionStatusListener(ConnectionStatusListener connectionStatusListener) {
        this.connectionStatusListener = connectionStatusListener;
    }

    /**
     * Order matters: the connection must exist before the listener, ping and reconnection managers
     * are attached, because each of them is obtained per connection from mConnection.
     */
    private void prepareConnection() {
        XMPPTCPConnectionConfiguration xmppConnectionConfig = getXmppConfiguration();
        initializeConnection(xmppConnectionConfig);
        mConnection.addConnectionListener(this);
        enableAndroidPingManager(ClassApplication.getContext().getApplicationContext());
        enableReconnectionManager();
    }

    private void enableReconnectionManager() {
        ReconnectionManager mReconnectionManager = ReconnectionManager.getInstanceFor(mConnection);
        mReconnectionManager.enableAutomaticReconnection();
        mReconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
        // Waits a fixed 10 seconds before each automatic reconnection attempt after a close on
        // error.
        mReconnectionManager.setFixedDelay(10);
    }

    /**
     * Throws IllegalStateException if the user JID, the domain or the host cannot be resolved, so
     * no XMPPTCPConnection is built from a null configuration.
     */
    private XMPPTCPConnectionConfiguration getXmppConfiguration() {
        XMPPTCPConnectionConfiguration xmppConfig = null;
        try {
            Jid user = JidCreate.from(currentLoggedUser.getUserJid());
            DomainBareJid domain = JidCreate.domainBareFrom(XMPP_DOMAIN);
            // Logs in with the user's JID, requires TLS, resolves the host once, sends initial
            // presence and uses getIdCenter as the resource. For example, a stored idCentro of 7
            // gives the resource "7".
            xmppConfig = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(user, currentLoggedUser.getPassword())
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                    .setHostAddress(InetAddress.getByName(XMPP_HOST))
                    .setXmppDomain(domain)
                    .setDebuggerEnabled(false)
                    .setSendPresence(true)
                    .setResource(getIdCenter())
                    .build();
        } catch (XmppStringprepException e) {
            throw new IllegalStateException(e);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        return xmppConfig;
    }

    private void initializeConnection(XMPPTCPConnectionConfiguration xmppConfig) {
        mConnection = new XMPPTCPConnection(xmppConfig);
        // Stream management lets the server acknowledge stanzas, and resumption lets a reconnect
        // restore the previous session instead of doing a fresh login.
        mConnection.setUseStreamManagement(true);
        mConnection.setUseStreamManagementResumption(true);
    }

    private void enableAndroidPingManager(Context context) {
        // onCreate registers the alarm handling with the application context; enabling it for this
        // connection makes the library schedule server pings through Android alarms.
        ServerPingWithAlarmManager.onCreate(context.getApplicationContext());
        ServerPingWithAlarmManager.getInstanceFor(mConnection).setEnabled(true);
        PingManager pingManager = PingManager.getInstanceFor(mConnection);
        // Pings every 60 seconds; a missed reply calls pingFailedListener.
        pingManager.setPingInterval(60);
        pingManager.registerPingFailedListener(pingFailedListener);
    }

    private void disableAndroidPingManager() {
        if (mConnection != null) {
            ServerPingWithAlarmManager serverPingWithAlarmManager = ServerPingWithAlarmManager.getInstanceFor(mConnection);
            // The guard keeps a second clearResources from calling onDestroy again. onDestroy is a
            // static call and is not tied to mConnection.
            if (serverPingWithAlarmManager.isEnabled()) {
                ServerPingWithAlarmManager.onDestroy();
                ServerPingWithAlarmManager.getInstanceFor(mConnection).setEnabled(false);
                PingManager.getInstanceFor(mConnection).unregisterPingFailedListener(pingFailedListener);
            }
        }
    }

    @Override
    public void connected(XMPPConnection connection) {
        Log.i("ConexionEstado","Conectado!!");
        // Clears the reconnect request so that a later ordinary close does not reconnect by
        // itself.
        shouldConnectAfterDisconnectionProcess = false;
        if(connectionStatusListener != null)
            connectionStatusListener.onConnected();
    }

    @Override
    public void connectionClosed() {
        // connect is called before the listener is told, and connect only starts a thread, so the
        // listener may get onDisconnect while the new connection is already forming. The flag
        // stays set until connected runs, so if connect did nothing for lack of network, the next
        // close tries again.
        if(shouldConnectAfterDisconnectionProcess)
            connect();
        if(connectionStatusListener != null)
            connectionStatusListener.onDisconnect();
        Log.i("ConexionEstado","La conexi\u0413\u0456n se ha cerrado");
    }

    @Override
    public void connectionClosedOnError(Exception exception) {
        Log.e("ConexionEstado","La conexi\u0413\u0456n se ha cerrado con error: " + exception.getMessage());
        if(connectionStatusListener != null)
            connectionStatusListener.onDisconnect();
    }

    @Override
    public void reconnectingIn(int seconds) {
        Log.i("ConexionEstado","Intentando reconectar");
    }

    @Override
    public void reconnectionFailed(Exception exception) {
        Log.i("ConexionEstado","La reconexi\u0413\u0456n Fall\u0413\u0456");
    }

    @Override
    public void reconnectionSuccessful() {
        // Automatic reconnection is also reported as onConnected, so listeners see the same event
        // for both paths.
        if(connectionStatusListener != null)
            connectionStatusListener.onConnected();
        Log.i("ConexionEstado","Reconexi\u0413\u0456n realizada");
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        Log.i("ConexionEstado","Autenticado!!");
        if(connectionStatusListener != null)
            connectionStatusListener.onAuthenticated();
    }

    @Override
    public void clearResources() {
        connectionStatusListener = null;
        disableAndroidPingManager();
    }

    /**
     * Reads the int idCentro from the private PreferenciaLogin preferences, using 0 when it is
     * absent, and returns it as a decimal string.
     */
    private String getIdCenter(){
        return String.valueOf(ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro",0));
    }

    /**
     * Callbacks arrive on Smack or worker threads, not necessarily on the main thread.
     */
    public interface ConnectionStatusListener {
        void onAuthenticated();
        void onConnected();
        void onDisconnect();
    }
}
