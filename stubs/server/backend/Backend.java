// Backend stand-in: the app's web services on http://localhost:8180, a JDK HttpServer that keeps its data in
// memory, seeded from the data files in stubs/server/data. Each area of the app registers its endpoints in an
// *Api class of this folder (listed in the constructor). Started by the host driver and by the tests.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;

public class Backend {
    public static final int PORT = 8180;

    /** One endpoint: answers a call with a reply. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    /** The data files, by file name without ".json": each part reads and changes its own. */
    public final Map<String, Object> data = new ConcurrentHashMap<>();
    /** Issued session tokens: token to user (the JSON object of the user in the data files). */
    public final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    private Backend() throws Exception {
        Path dir = Paths.get("stubs/server/data");
        if (Files.isDirectory(dir)) {
            try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                    String name = f.getFileName().toString();
                    if (!name.endsWith(".json")) continue;
                    String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
                    data.put(name.substring(0, name.length() - 5), text.startsWith("[") ? new JSONArray(text) : new JSONObject(text));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::serve);
        // the areas' endpoints
        LoginApi.register(this);
        HomeApi.register(this);
        TrainingApi.register(this);
        NutritionApi.register(this);
        BookingApi.register(this);
        HealthApi.register(this);
        LoyaltyApi.register(this);
        StaffTrainingApi.register(this);
        StaffApi.register(this);
        ChatApi.register(this);
        MediaApi.register(this);
        EvoApi.register(this);
        ClubApi.register(this);
    }

    public static Backend start() throws Exception {
        Backend backend = new Backend();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The answer most services give: {"d": {"Result": result, "d": text of payload}}. */
    public static Reply wrap(String result, Object payload) throws Exception {
        return Reply.json(new JSONObject().put("d", new JSONObject().put("Result", result).put("d", String.valueOf(payload))));
    }

    /** The answer to a call without a valid session. */
    public static Reply unauthorized() throws Exception {
        return Reply.status(401, new JSONObject().put("code", "401").put("message", "Sesión no válida").toString());
    }

    /** True while a call is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    /** Serves {@code handler} at {@code path} and below it ({@code path + "/..."}, the rest in {@link Call#rest}). */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    public JSONObject object(String name) {
        return (JSONObject) data.get(name);
    }

    public JSONArray array(String name) {
        return (JSONArray) data.get(name);
    }

    /** Starts a session for {@code user} and returns its token. */
    public String newSession(JSONObject user) {
        String token = java.util.UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Call call = new Call(this, exchange);
            Reply reply;
            Handler handler = null;
            String path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String p = route.getKey();
                if (path.equals(p) || (path.startsWith(p) && (p.endsWith("/") || path.charAt(p.length()) == '/'))) {
                    if (handler == null || p.length() > call.matched.length()) {
                        handler = route.getValue();
                        call.matched = p;
                    }
                }
            }
            if (handler == null) {
                reply = Reply.status(404, "{\"error\":\"no endpoint " + path + "\"}");
            } else {
                call.rest = path.substring(call.matched.length()).replaceFirst("^/", "");
                try {
                    reply = handler.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.status(500, new JSONObject().put("error", String.valueOf(e)).toString());
                }
            }
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /** A request as an endpoint sees it. */
    public static class Call {
        public final Backend backend;
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        String matched = "";
        /** The part of the path below the endpoint's own, without the leading "/". */
        public String rest = "";

        Call(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                body = out.toString("UTF-8");
            }
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body, query);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The body as JSON (an empty object when there is none). */
        public JSONObject json() throws Exception {
            return body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
        }

        /** A parameter from the query, the form body or the JSON body, or null. */
        public String param(String name) throws Exception {
            if (query.containsKey(name)) return query.get(name);
            JSONObject json = json();
            return json.has(name) ? json.get(name).toString() : null;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The user of the session whose token comes in {@code name} (query, body or header), or null. */
        public JSONObject user(String name) throws Exception {
            String token = param(name);
            if (token == null) token = header(name);
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
            return token == null ? null : backend.sessions.get(token);
        }
    }

    /** An answer. */
    public static class Reply {
        public final int status;
        public final String body;
        public final String contentType;

        public Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply json(Object json) {
            return new Reply(200, json.toString(), "application/json; charset=utf-8");
        }

        public static Reply text(String text) {
            return new Reply(200, text, "text/plain; charset=utf-8");
        }

        public static Reply status(int status, String body) {
            return new Reply(status, body, "application/json; charset=utf-8");
        }
    }
}
