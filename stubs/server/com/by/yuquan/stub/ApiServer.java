/*
 * Stand-in for the app's backend API server, which cannot be had here. A small working HTTP
 * server on loopback (JDK HttpServer + Gson): each service path answers a form POST with the
 * envelope {"code","msg","data"}, every scalar a JSON string, from data seeded by data/*.json
 * and kept in memory.
 */
package com.by.yuquan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** A service path's work: the request's form fields in, the answer's data out. */
    public interface Route {
        Object answer(Map<String, String> form) throws ApiError;
    }

    /** An answer with a non-zero code and its message. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static ApiServer shared;

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> answered = new ConcurrentHashMap<>();
    private JsonObject data;

    /** The one server of this JVM, started on a free loopback port at first use. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = new ApiServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    private ApiServer() throws Exception {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        ConfigApi.register(this);
        LoginApi.register(this);
        SettingsApi.register(this);
        ProfitApi.register(this);
        GoodApi.register(this);
        MaterialApi.register(this);
        InviteApi.register(this);
        SigninApi.register(this);
        FansApi.register(this);
        ListsApi.register(this);
    }

    /** The HTTP server itself, for paths that answer with something other than the JSON envelope. */
    HttpServer http() {
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The data as seeded from stubs/server/data/*.json (in name order; objects are merged key by
     * key and lists appended), every user with a new account's figures where the data gives none,
     * dropping every change made since.
     */
    public synchronized void reset() {
        answered.clear();
        data = new JsonObject();
        File[] files = new File("stubs/server/data").listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                merge(data, new JsonParser().parse(in).getAsJsonObject());
            } catch (Exception e) {
                throw new IllegalStateException(file + ": " + e, e);
            }
        }
        JsonArray users = data.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            JsonObject account = new JsonObject();
            ProfitApi.openAccount(account);
            merge(account, users.get(i).getAsJsonObject());
            users.set(i, account);
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The live data; a change shows in the next answer. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The user that the request's token belongs to; "401 请先登录" without one. */
    public synchronized JsonObject user(Map<String, String> form) throws ApiError {
        String token = form.get("token");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (token != null && !token.isEmpty() && token.equals(string(user.getAsJsonObject(), "token"))) {
                return user.getAsJsonObject();
            }
        }
        throw new ApiError("401", "请先登录");
    }

    /** The user with this mobile, or null. */
    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (mobile != null && mobile.equals(string(user.getAsJsonObject(), "mobile"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs the user in: a new random token, stored on the user and returned. */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** The user as the app sees it: every field but the passwords and the token; pay_password "1" when one is set. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("token");
        copy.addProperty("pay_password", string(user, "pay_password").isEmpty() ? "0" : "1");
        return copy;
    }

    /** A field's text, or "" when it is missing or null. */
    public static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A copy in which each server path starting with one of prefixes is an address on this server. */
    JsonElement absolute(JsonElement element, String... prefixes) {
        for (String prefix : prefixes) {
            if (element.isJsonPrimitive() && element.getAsString().startsWith(prefix)) {
                return new JsonPrimitive(baseUrl() + element.getAsString());
            }
        }
        JsonElement copy = element.deepCopy();
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                e.setValue(absolute(e.getValue(), prefixes));
            }
        } else if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), prefixes));
            }
        }
        return copy;
    }

    /** How many requests to this path have been answered so far (tests wait on it). */
    public int answered(String path) {
        AtomicInteger count = answered.get(path);
        return count == null ? 0 : count.get();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) {
        JsonObject envelope = new JsonObject();
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                throw new ApiError("404", "not found: " + exchange.getRequestURI().getPath());
            }
            Object answer;
            synchronized (this) {
                answer = route.answer(form(exchange));
            }
            answered.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new AtomicInteger()).incrementAndGet();
            envelope.addProperty("code", "0");
            envelope.addProperty("msg", "success");
            envelope.add("data", answer instanceof JsonElement ? (JsonElement) answer : new Gson().toJsonTree(answer));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            envelope.addProperty("code", "500");
            envelope.addProperty("msg", String.valueOf(e));
        }
        try {
            byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception ignored) {
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return form(body.toString("UTF-8"));
    }

    /** The fields of a form-encoded text (a POST body or a URL's query). */
    static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
