/*
 * Test helper for the local prosody XMPP server. start runs the start script and points the
 * JVM-wide default truststore at the server's PKCS12 file. connect opens a second client session
 * with a TLS context built from that same file. waitFor polls a condition while advancing
 * Robolectric's main looper. The properties start sets act process-wide, so it runs before the app
 * makes its own TLS connection.
 */
package com.Zaltalin.TgApp.V2.Chat_V3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.concurrent.Callable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/** The chat server of the tests: prosody on localhost (stubs/prosody/start.sh), trusted through its certificate. */
public final class ChatServer {
    /**
     * The PROSODY_HOME environment variable overrides the server's directory, which holds the
     * truststore file.
     */
    private static final File HOME = new File(System.getenv().getOrDefault("PROSODY_HOME", "/tmp/tgapp-prosody"));

    private ChatServer() {
    }

    /** Starts prosody unless it runs, and lets the JVM trust its certificate (the app's TLS is required). */
    public static void start() throws Exception {
        // inheritIO sends the script's output to the test log. waitFor blocks until the script
        // exits, and a nonzero exit stops the test here.
        Process p = new ProcessBuilder("bash", "stubs/prosody/start.sh").inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("prosody did not start");
        System.setProperty("javax.net.ssl.trustStore", new File(HOME, "truststore.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Another device logged in as {@code user}. */
    public static XMPPTCPConnection connect(String user, String password) throws Exception {
        // connect builds its own trust managers from the file rather than relying on the system
        // properties.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(HOME, "truststore.p12"))) {
            store.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        // SecurityMode.required makes the connection fail if TLS cannot be negotiated. The
        // resource "test" marks this session's full JID.
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(user, password).setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).setCustomSSLContext(ssl)
                .setResource("test").build());
        // This blocks until login succeeds and throws if connecting or authenticating fails.
        connection.connect().login();
        return connection;
    }

    /** Idles the main looper until {@code condition} holds (true) or {@code ms} pass (false). */
    public static boolean waitFor(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper by 50 ms and then checks the condition. A round takes
            // roughly 100 ms of real time, and ms counts wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
