package cors.csert.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for every server the app calls over HTTP: the three backend hosts (likes, subscribers,
 * comments; see Backend) and YouTube's pages and services (see YouTube). One HttpServer on
 * 127.0.0.1; a request to /HOST/path is answered as HOST would answer /path (ApiClient.url maps
 * https://HOST/path there when the system property csetr.host holds this server's address).
 * Starting state comes from stubs/server/data/backend.json and youtube.json.
 */
public final class StubServer {

    public static final String MAIN = "backend.example";
    public static final String F = "f.backend.example";
    public static final String C = "c.backend.example";

    private static HttpServer server;
    private static String base;
    private static Backend backend;
    private static YouTube youTube;
    private static final Map<String, Integer> failing = new HashMap<>();

    private StubServer() {
    }

    /**
     * Starts the server once (later calls only return its address), sets csetr.host and returns
     * the base URL, e.g. http://127.0.0.1:41234.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StubServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            load();
        }
        System.setProperty("csetr.host", base);
        return base;
    }

    /** Puts balances, orders and the catalogue back to the data files' starting state. */
    public static synchronized void reset() {
        start();
        failing.clear();
        load();
    }

    /** A device's balance on a backend host; a device the host does not know reads -1. */
    public static synchronized long balance(String host, String deviceId) {
        return backend.balance(host, deviceId);
    }

    /** Sets a device's balance on a backend host, registering the device when it is new. */
    public static synchronized void setBalance(String host, String deviceId, long balance) {
        backend.setBalance(host, deviceId, balance);
    }

    /** A device's orders on a host, as orders.get lists them (id, cnt, likes, ...), plus item_id. */
    public static synchronized JsonArray orders(String host, String deviceId) {
        return backend.orders(host, deviceId);
    }

    /**
     * Places an order for another user, as orders.addItem would (kind: like, dislike, subscribe,
     * comment), feeding the exchange queue; returns its id.
     */
    public static synchronized int addOrder(String host, String deviceId, String itemId, String kind, int need) {
        return backend.addOrder(host, deviceId, itemId, kind, need);
    }

    /** A channel of the YouTube catalogue (live: subscribers and videos change with the calls). */
    public static synchronized JsonObject channel(String channelId) {
        return youTube.channel(channelId);
    }

    /** From now on every request to host answers with this HTTP status; 0 stops it. */
    public static synchronized void fail(String host, int status) {
        if (status == 0) {
            failing.remove(host);
        } else {
            failing.put(host, status);
        }
    }

    /** Runs the server alone: prints its address and keeps serving. */
    public static void main(String[] args) {
        System.out.println(start());
    }

    private static void load() {
        File dir = dataDir();
        youTube = new YouTube(read(new File(dir, "youtube.json")), base);
        backend = new Backend(read(new File(dir, "backend.json")), youTube);
    }

    // Tests and the start command run in the project root; csetr.stubs.data may name another folder.
    private static File dataDir() {
        return new File(System.getProperty("csetr.stubs.data", "stubs/server/data"));
    }

    private static JsonObject read(File file) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file.getAbsolutePath(), e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String rest = path.length() > 1 ? path.substring(1) : "";
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        String hostPath = slash < 0 ? "/" : rest.substring(slash);

        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Answer answer;
            synchronized (StubServer.class) {
                Integer fail = failing.get(host);
                if (fail != null) {
                    answer = Answer.error(fail, "Stand-in failure " + fail + " for " + host);
                } else if (Backend.serves(host)) {
                    answer = backend.call(host, params);
                } else if (YouTube.serves(host)) {
                    answer = youTube.call(host, exchange.getRequestMethod(), hostPath,
                            exchange.getRequestHeaders().getFirst("Cookie"), params);
                } else {
                    answer = Answer.error(404, "Unknown host " + host);
                }
            }
            status = answer.status;
            type = answer.type;
            body = answer.body;
        } catch (RuntimeException e) {
            status = 500;
            body = Answer.json(error(String.valueOf(e))).body;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject error(String text) {
        JsonObject resp = new JsonObject();
        resp.addProperty("error", text);
        JsonObject root = new JsonObject();
        root.add("resp", resp);
        return root;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** One answer: status, content type and body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(JsonElement json) {
            return new Answer(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Answer html(int status, String html) {
            return new Answer(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Answer error(int status, String text) {
            return new Answer(status, "application/json; charset=utf-8", StubServer.error(text).toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
