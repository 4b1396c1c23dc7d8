// Backend stand-in, class booking: a minimal SignalR hub (JSON protocol over WebSockets, the one transport
// the client 1.0.0 speaks). The negotiate call on the backend redirects the client here; this serves the second
// negotiate, the WebSocket upgrade, the handshake, pings, and the invocations the booking screen waits for:
// "onConnectedAsync" on connect, then "scheduleBookingBooked" / "scheduleBookingCanceled" / "scheduleBookingError".
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

/**
 * Runs one loopback hub per JVM on a free port: an accept thread starts a reader thread for each
 * socket, and a shared map from connection id to socket lets send and the ping thread write frames
 * to registered clients. A socket joins that map only after its handshake message arrives, and
 * leaves it on close, on a close message or on a failed write.
 */
public class BookingHub {
    private static final char RS = '\u001e';
    private static BookingHub instance;
    private final ServerSocket server;
    private final Map<String, Socket> connections = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private BookingHub() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "booking-hub");
        t.setDaemon(true);
        t.start();
        Thread ping = new Thread(this::ping, "booking-hub-ping");
        ping.setDaemon(true);
        ping.start();
    }

    /** The hub of this JVM, started on a free port the first time it is asked for. */
    public static synchronized BookingHub get() throws IOException {
        if (instance == null) instance = new BookingHub();
        return instance;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Invokes {@code target} on the client of {@code connectionId} with one JSON argument; unknown ids are ignored. */
    public static void send(String connectionId, String target, String jsonArgument) {
        BookingHub hub = instance;
        if (hub == null || connectionId == null) return;
        Socket s = hub.connections.get(connectionId);
        if (s == null) return;
        hub.write(s, "{\"type\":1,\"target\":\"" + target + "\",\"arguments\":[" + jsonArgument + "]}" + RS);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "booking-hub-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void ping() {
        while (true) {
            try {
                // This hub pings every 5 seconds, whereas an ASP.NET Core SignalR server's default
                // keep-alive interval is 15 seconds.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
            for (Socket s : connections.values()) write(s, "{\"type\":6}" + RS);
        }
    }

    private void serve(Socket s) {
        String id = null;
        try {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int c = line.indexOf(':');
                if (c > 0) headers.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
            }
            String path = requestLine.split(" ")[1];
            if (!headers.containsKey("upgrade")) {
                int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
                for (int i = 0; i < length; i++) in.read();
                String body = path.contains("/negotiate")
                        ? new JSONObject().put("connectionId", "conn-" + ids.incrementAndGet())
                            .put("availableTransports", new org.json.JSONArray().put(new JSONObject().put("transport", "WebSockets")
                                    .put("transferFormats", new org.json.JSONArray().put("Text").put("Binary")))).toString()
                        : "{}";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
                s.close();
                return;
            }
            int q = path.indexOf("id=");
            id = q < 0 ? "conn-" + ids.incrementAndGet() : path.substring(q + 3).split("&")[0];
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            StringBuilder text = new StringBuilder();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = in.read();
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) for (int i = 0; i < 4; i++) mask[i] = (byte) in.read();
                byte[] payload = new byte[(int) len];
                for (int i = 0; i < len; i++) payload[i] = (byte) (in.read() ^ mask[i % 4]);
                // A close frame ends the read loop without sending a close frame back, unlike RFC
                // 6455, which has an endpoint answer a close frame with its own close frame.
                if (opcode == 8) break;
                if (opcode == 9) {
                    frame(s, 0xA, payload);
                    continue;
                }
                if (opcode == 1 || opcode == 0) {
                    text.append(new String(payload, StandardCharsets.UTF_8));
                    int end;
                    while ((end = text.indexOf(String.valueOf(RS))) >= 0) {
                        String message = text.substring(0, end);
                        text.delete(0, end + 1);
                        onMessage(s, id, message);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (id != null) connections.remove(id);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void onMessage(Socket s, String id, String message) throws Exception {
        JSONObject json = new JSONObject(message);
        // This stub accepts any handshake with an empty reply, whatever protocol it names, where a
        // SignalR server answers an unsupported protocol with an error. Client invocations get no
        // completion message here, unlike a SignalR hub, which completes an invocation that
        // carries an invocation id.
        if (json.has("protocol")) {
            write(s, "{}" + RS);
            connections.put(id, s);
            write(s, "{\"type\":1,\"target\":\"onConnectedAsync\",\"arguments\":[" + new JSONObject().put("connectionId", id) + "]}" + RS);
        } else if (json.optInt("type") == 7) {
            connections.remove(id);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') line.write(c);
        return line.toString("UTF-8");
    }

    private void write(Socket s, String text) {
        try {
            frame(s, 1, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            connections.values().remove(s);
        }
    }

    private static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(0x80 | opcode);
            if (payload.length < 126) out.write(payload.length);
            else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            out.write(payload);
            out.flush();
        }
    }
}
