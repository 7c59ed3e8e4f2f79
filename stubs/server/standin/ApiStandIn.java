/*
 * Stand-in for the app's API server, which cannot be had here: a small HTTP server on this machine
 * that answers the nine calls of ApiInterface (POST, form fields) with the JSON its models read.
 * Its data lives in memory, seeded from seed.json beside it; users, visits and daily free entries
 * are stored as the calls send them. Run alone: java standin.ApiStandIn [port] (default 8080).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStandIn {
    private static final List<String> CONNECTION_FIELDS = List.of("database");

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    public final List<String> visits = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> users = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> dailyFreeEntries = new CopyOnWriteArrayList<>();

    public ApiStandIn(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ApiStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        standIn.start();
        System.out.println("API stand-in listening on http://localhost:" + standIn.port() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Object answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        byte[] body = (answer == null ? "{\"message\":\"unknown call\"}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private synchronized Object answer(String call, Map<String, String> form) {
        switch (call) {
            case "visited":
                visits.add(form.get("androidId"));
                return result(true, "visit recorded");
            case "getWhatsappList":
                return list(seed.get("whatsapp"));
            case "dailyFreeList":
                return list(seed.get("dailyFree"));
            case "GEtAPPDATA":
                return list(List.of(seed.get("settings")));
            case "getUserByPhoneNumber":
                return userAnswer(find("phoneNumber", form.get("phoneNumber")));
            case "getUserByImei":
                return userAnswer(find("imei", form.get("imei")));
            case "createAccountUnderWorf":
                if (find("phoneNumber", form.get("phoneNumber")) != null) {
                    return result(false, "phone number already registered");
                }
                Map<String, String> user = new LinkedHashMap<>(form);
                CONNECTION_FIELDS.forEach(user::remove);
                users.add(user);
                return result(true, "account created");
            case "usersDailyFreelistOnCreateAccount":
                Map<String, String> entry = new LinkedHashMap<>(form);
                CONNECTION_FIELDS.forEach(entry::remove);
                dailyFreeEntries.add(entry);
                return result(true, "entry added");
            case "getAllDataCombinedDataModel":
                Map<String, String> found = find("phoneNumber", form.get("phoneNumber"));
                List<Map<String, String>> requests = new ArrayList<>();
                for (Map<String, String> e : dailyFreeEntries) {
                    if (e.get("phoneNumber").equals(form.get("phoneNumber"))) {
                        requests.add(e);
                    }
                }
                Map<String, Object> combined = new LinkedHashMap<>();
                combined.put("status", found == null ? "fail" : "success");
                combined.put("dataUsers", found == null ? List.of() : List.of(found));
                combined.put("settingsData", List.of(seed.get("settings")));
                combined.put("allRequestClass", requests);
                return combined;
            default:
                return null;
        }
    }

    private Map<String, String> find(String field, String value) {
        for (Map<String, String> user : users) {
            if (user.get(field) != null && user.get(field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> result(boolean status, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("message", message);
        return result;
    }

    private static Map<String, Object> list(Object data) {
        Map<String, Object> result = result(true, "ok");
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> userAnswer(Map<String, String> user) {
        if (user == null) {
            return result(false, "no user found");
        }
        Map<String, Object> result = result(true, "user found");
        result.put("data", List.of(user));
        return result;
    }
}
