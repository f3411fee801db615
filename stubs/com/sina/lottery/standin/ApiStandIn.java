package com.sina.lottery.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (the real one cannot be had), on the JDK's own HTTP server,
 * bound to 127.0.0.1. It holds no answers of its own: the run fills a store keyed by path, and
 * each answer is the "result" object of the app's envelope ({"result": {"status": {"code", "msg"},
 * "data", ...}}, as base.json.ParseObj reads it). A key is a path, optionally followed by query
 * parameters that a request must also carry in its query or posted form
 * ("/gateway/index/entry?cat1=x"); the key with most matching parameters wins. A form posted
 * (POST/PUT) is kept and merged into the data object of the entry it fits, so a later read shows
 * it; DELETE empties the entry it fits. A path with no entry answers HTTP 404 whatever the method,
 * which the app's HttpUtil turns into its error path. Payment and VIP
 * paths answer only what the run puts there.
 *
 * Start: java -cp CLASSPATH com.sina.lottery.standin.ApiStandIn PORT [DATA.json], where DATA.json
 * maps keys to result objects; the app reads the base URL from -Dlottery.api.base.
 */
public class ApiStandIn {
    private final HttpServer server;
    private final Map<String, JsonObject> store = new LinkedHashMap<>();
    private final Map<String, Integer> httpErrors = new LinkedHashMap<>();
    private final Map<String, String> bodies = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> posts = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on the given port; 0 picks a free one.
     */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Empties the store and forgets the requests and posts.
     */
    public synchronized void clear() {
        store.clear();
        httpErrors.clear();
        bodies.clear();
        posts.clear();
        requests.clear();
    }

    /**
     * Answers key with status code 0 and the given data (JSON text).
     */
    public synchronized ApiStandIn put(String key, String dataJson) {
        JsonObject result = new JsonObject();
        result.add("data", JsonParser.parseString(dataJson));
        return putResult(key, result.toString());
    }

    /**
     * Answers key with the given result object; a result without status gets status code 0.
     */
    public synchronized ApiStandIn putResult(String key, String resultJson) {
        JsonObject result = JsonParser.parseString(resultJson).getAsJsonObject();
        if (!result.has("status")) {
            result.add("status", status(0, ""));
        }
        store.put(key, result);
        httpErrors.remove(key);
        return this;
    }

    /**
     * Answers key with an error status of the app's envelope and no data.
     */
    public synchronized ApiStandIn putError(String key, int code, String msg) {
        JsonObject result = new JsonObject();
        result.add("status", status(code, msg));
        store.put(key, result);
        return this;
    }

    /**
     * Answers key with the given body as it is, for paths (the video proxies) whose answers are
     * not in the app's envelope.
     */
    public synchronized ApiStandIn putBody(String key, String body) {
        bodies.put(key, body);
        return this;
    }

    /**
     * Answers key with a bare HTTP error status.
     */
    public synchronized ApiStandIn putHttpError(String key, int httpStatus) {
        httpErrors.put(key, httpStatus);
        return this;
    }

    /**
     * Fills the store from a JSON object that maps keys to result objects.
     */
    public synchronized ApiStandIn load(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            putResult(e.getKey(), e.getValue().toString());
        }
        return this;
    }

    /**
     * The forms posted to a path, oldest first.
     */
    public synchronized List<Map<String, String>> posts(String path) {
        List<Map<String, String>> list = posts.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Every request as "METHOD path?query", oldest first.
     */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static JsonObject status(int code, String msg) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        return status;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * The key of the store (or of the HTTP errors) that fits the request best, or null.
     */
    private String findKey(Iterable<String> keys, String path, Map<String, String> query) {
        String best = null;
        int bestCount = -1;
        for (String key : keys) {
            int q = key.indexOf('?');
            if (!(q < 0 ? key : key.substring(0, q)).equals(path)) {
                continue;
            }
            Map<String, String> wanted = parseQuery(q < 0 ? null : key.substring(q + 1));
            boolean fits = true;
            for (Map.Entry<String, String> e : wanted.entrySet()) {
                fits &= e.getValue().equals(query.get(e.getKey()));
            }
            if (fits && wanted.size() > bestCount) {
                best = key;
                bestCount = wanted.size();
            }
        }
        return best;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parseQuery(rawQuery);
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parseQuery(body) : new LinkedHashMap<>();
        query.putAll(form);
        int code;
        String answer;
        synchronized (this) {
            requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            String errorKey = findKey(httpErrors.keySet(), path, query);
            String key = findKey(store.keySet(), path, query);
            String bodyKey = findKey(bodies.keySet(), path, query);
            if (errorKey != null) {
                code = httpErrors.get(errorKey);
                answer = "";
            } else if (bodyKey != null) {
                code = 200;
                answer = bodies.get(bodyKey);
            } else {
                if ("POST".equals(method) || "PUT".equals(method)) {
                    posts.computeIfAbsent(path, p -> new ArrayList<>()).add(form);
                    if (key != null) {
                        keep(key, form);
                    }
                } else if ("DELETE".equals(method) && key != null) {
                    JsonObject result = new JsonObject();
                    result.add("status", status(0, ""));
                    store.put(key, result);
                }
                if (key == null) {
                    JsonObject result = new JsonObject();
                    result.add("status", status(404, "暂无数据"));
                    code = 404;
                    answer = envelope(result);
                } else {
                    code = 200;
                    answer = envelope(store.get(key));
                }
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Merges a posted form into the data object under key, unless key holds an error answer.
     */
    private void keep(String key, Map<String, String> form) {
        JsonObject result = store.get(key);
        if (result.getAsJsonObject("status").get("code").getAsInt() != 0) {
            return;
        }
        JsonElement data = result.get("data");
        if (data == null || !data.isJsonObject()) {
            data = new JsonObject();
            result.add("data", data);
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            data.getAsJsonObject().addProperty(e.getKey(), e.getValue());
        }
    }

    private static String envelope(JsonObject result) {
        JsonObject root = new JsonObject();
        root.add("result", result);
        return root.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            standIn.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println(standIn.baseUrl());
    }
}
