/* Stand-in for the company's taxi server, which can't be had here: a small working replacement on loopback. */
package companyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the app's JWS-wrapped calls (HS256, key derived as in the app's SecUtil) from state kept in memory:
 * accounts and their profiles, the user ids linked to them, issued SMS codes and the help texts.
 * POST /customer.php takes getRoutingInformation only; POST /api.php takes the rest; GET /terms.html shows the terms.
 */
public class CompanyServer {

    private static class Profile {
        final String id;
        final boolean isPrivate;
        String name, taxNumber, invoiceEmail, orderCode;

        Profile(String id, boolean isPrivate) {
            this.id = id;
            this.isPrivate = isPrivate;
        }
    }

    private static class Account {
        final String phone, mainId;
        String firstName, lastName, email, image;
        int notification = 1, emailReport = 1;
        final List<Profile> profiles = new ArrayList<>();

        Account(String phone, String mainId) {
            this.phone = phone;
            this.mainId = mainId;
            profiles.add(new Profile(mainId, true));
        }
    }

    private static final String SALT_PREFIX = "SALT_PREFIX_PLACEHOLDER";
    private static final String SALT_SUFFIX = "SALT_SUFFIX_PLACEHOLDER";

    private final int wantedPort;
    private final boolean businessProfiles;
    private final String minProtocol;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> issuedKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<String, Account> accountsByUserId = new HashMap<>();
    private final Map<String, String[]> pendingCodes = new HashMap<>(); // phone -> {code, user id that asked}
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, String> faq = new LinkedHashMap<>();
    private final String terms = "The taxi service is provided by the company in Budapest. Orders are binding once a driver"
            + " is allocated; cancelling after that may cost a fee. Personal data is used only to run the service.";
    private HttpServer http;

    public CompanyServer(int port, boolean businessProfiles, String minProtocol) {
        this.wantedPort = port;
        this.businessProfiles = businessProfiles;
        this.minProtocol = minProtocol;
        faq.put("How do I order a taxi?", "Pick the pickup point on the map, choose the destination and press Order.");
        faq.put("How can I pay?", "Pay the driver in cash at the end of the ride.");
        faq.put("How do I cancel a ride?", "Open the ride sheet and press Cancel while the taxi is on its way.");
    }

    public CompanyServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + wantedPort, e);
        }
        http.createContext("/customer.php", ex -> handle(ex, true));
        http.createContext("/api.php", ex -> handle(ex, false));
        http.createContext("/terms.html", this::termsPage);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int getPort() {
        return http != null ? http.getAddress().getPort() : wantedPort;
    }

    public String getInitUrl() {
        return base() + "/customer.php";
    }

    public String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        CompanyServer server = new CompanyServer(Integer.getInteger("company.server.port", 8090),
                "1".equals(System.getProperty("company.server.b2b", "0")),
                System.getProperty("company.server.minProtocol", "10.0.0")).start();
        System.out.println(server.getInitUrl());
        Thread.currentThread().join();
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- transport --------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex, boolean initPath) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "", "text/plain");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String key = null, payload = null;
            for (String candidate : initPath ? List.of("") : new ArrayList<>(issuedKeys)) {
                payload = verify(body, candidate);
                if (payload != null) {
                    key = candidate;
                    break;
                }
            }
            if (key == null) {
                System.out.println("server: (signature not verified) -> 401");
                reply(ex, 401, "", "text/plain");
                return;
            }
            String method = null;
            JsonObject request = null;
            int requestMembers = 0;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(payload).getAsJsonObject().entrySet()) {
                if (e.getKey().startsWith("request_")) {
                    requestMembers++;
                    method = e.getKey().substring("request_".length());
                    request = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : new JsonObject();
                }
            }
            if (requestMembers != 1) {
                System.out.println("server: (no single request member) -> 400");
                reply(ex, 400, "", "text/plain");
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = initPath != "getRoutingInformation".equals(method)
                        ? answer("ERROR", "NOTHING") : dispatch(method, request);
            }
            JsonObject status = answer.getAsJsonObject("AppStatus");
            System.out.println("server: " + method + " -> " + status.get("status").getAsString() + "/"
                    + (status.has("action") ? status.get("action").getAsString() : "-"));
            JsonArray list = new JsonArray();
            list.add(answer);
            JsonObject claims = new JsonObject();
            claims.add("response_" + method, list);
            reply(ex, 200, sign(claims.toString(), key), "text/plain; charset=UTF-8");
        } catch (RuntimeException | JoseException e) {
            System.out.println("server: failed: " + e);
            reply(ex, 500, "", "text/plain");
        }
    }

    private void termsPage(HttpExchange ex) throws IOException {
        reply(ex, 200, "<html><head><meta charset=\"utf-8\"><title>Terms and conditions</title></head>"
                + "<body><h1>Terms and conditions</h1><p>" + terms + "</p></body></html>", "text/html; charset=UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String text, String contentType) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The payload if the compact JWS verifies as HS256 with the key derived from k, otherwise null. */
    private static String verify(String compact, String k) {
        try {
            JsonWebSignature jws = new JsonWebSignature();
            jws.setAlgorithmConstraints(new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT,
                    AlgorithmIdentifiers.HMAC_SHA256));
            jws.setCompactSerialization(compact);
            jws.setKey(hmacKey(k));
            return jws.verifySignature() ? jws.getPayload() : null;
        } catch (JoseException e) {
            return null;
        }
    }

    private static String sign(String payload, String k) throws JoseException {
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(payload);
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.HMAC_SHA256);
        jws.setKey(hmacKey(k));
        return jws.getCompactSerialization();
    }

    /** md5hex(md5hex(prefix salt) + k + md5hex(suffix salt)), used as UTF-8 bytes, as the app's SecUtil.getKey. */
    private static HmacKey hmacKey(String k) {
        return new HmacKey(md5hex(md5hex(SALT_PREFIX) + k + md5hex(SALT_SUFFIX)).getBytes(StandardCharsets.UTF_8));
    }

    private static String md5hex(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- methods ----------------------------------------------------------------------------------------------

    private JsonObject dispatch(String method, JsonObject req) {
        String userId = str(req, "UserId", "id");
        Account account = userId == null ? null : accountsByUserId.get(userId);
        switch (method) {
            case "getRoutingInformation": {
                String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                issuedKeys.add(key);
                JsonObject a = answer("OK", null);
                a.getAsJsonObject("AppStatus").addProperty("url", base() + "/api.php");
                a.getAsJsonObject("AppStatus").addProperty("key", key);
                return a;
            }
            case "getLoginInformation": {
                String protocol = str(req, "AppAndDeviceData", "protocolVersion");
                if (compareVersions(protocol == null ? "0" : protocol, minProtocol) < 0) {
                    JsonObject a = answer("OK", "MESSAGE");
                    a.add("Message", message("CONFIRM", "Update needed",
                            "Please update the app: this service needs version " + minProtocol + " or newer."));
                    return a;
                }
                JsonObject a = answer("OK", account == null ? "REGISTER_USER" : isEmpty(account.firstName) ? "GET_USER_DATA" : "START");
                a.add("AppSettings", appSettings());
                return a;
            }
            case "getSmsCode": {
                String phone = str(req, "PhoneNumber", "number");
                if (phone == null || !phone.matches("\\+\\d{8,15}")) return error("CONFIRM", "Phone number", "Invalid phone number");
                String code = String.format("%04d", random.nextInt(10000));
                pendingCodes.put(phone, new String[]{code, userId});
                lastCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return answer("OK", "NOTHING");
            }
            case "sendSmsCode": {
                String phone = str(req, "PhoneNumber", "number");
                String[] pending = phone == null ? null : pendingCodes.get(phone);
                if (pending == null || userId == null || !pending[0].equals(str(req, "SMSCode", "code")) || !userId.equals(pending[1])) {
                    return error("CONFIRM", "SMS code", "Wrong code");
                }
                pendingCodes.remove(phone);
                account = accountsByPhone.computeIfAbsent(phone, p -> new Account(p, userId));
                accountsByUserId.put(userId, account);
                return answer("OK", isEmpty(account.firstName) ? "GET_USER_DATA" : "START");
            }
            case "registerUser": {
                if (account == null) return error("CONFIRM", "Profile", "Unknown user, please sign in again");
                JsonObject user = obj(req, "User");
                if (user == null) return error("CONFIRM", "Profile", "No user data");
                account.firstName = or(str(user, "firstName"), account.firstName);
                account.lastName = or(str(user, "lastName"), account.lastName);
                account.email = or(str(user, "email", "email"), account.email);
                account.image = or(str(user, "image"), account.image);
                String notification = str(user, "settings", "notification"), emailReport = str(user, "settings", "emailReport");
                if (notification != null) account.notification = num(notification);
                if (emailReport != null) account.emailReport = num(emailReport);
                Profile profile = account.profiles.get(0);
                for (Profile p : account.profiles) if (p.id.equals(userId)) profile = p;
                saveProfileFields(profile, user);
                return answer("OK", "NOTHING");
            }
            case "addUserProfile": {
                if (account == null) return error("CONFIRM", "Profile", "Unknown user, please sign in again");
                String additionalId = str(req, "AdditionalUserId", "id");
                JsonObject user = obj(req, "User");
                if (isEmpty(additionalId) || user == null || accountsByUserId.containsKey(additionalId)) {
                    return error("CONFIRM", "Profile", "Cannot add this profile");
                }
                Profile profile = new Profile(additionalId, false);
                saveProfileFields(profile, user);
                account.profiles.add(profile);
                accountsByUserId.put(additionalId, account);
                return answer("OK", "NOTHING");
            }
            case "getUserProfiles": {
                if (account == null) return error("CONFIRM", "Profile", "Unknown user, please sign in again");
                boolean businessId = false;
                for (Profile p : account.profiles) businessId |= !p.isPrivate && p.id.equals(userId);
                JsonArray users = new JsonArray();
                for (Profile p : account.profiles) {
                    users.add(userJson(account, p, p.isPrivate && !businessId ? userId : p.id));
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("Users", users);
                return a;
            }
            case "getHelp": {
                JsonArray faqs = new JsonArray();
                int i = 0;
                for (Map.Entry<String, String> e : faq.entrySet()) faqs.add(description("FAQ" + ++i, e.getKey(), e.getValue()));
                JsonObject help = new JsonObject();
                help.add("faq", faqs);
                help.add("term", description("TERMS", "Terms and conditions", terms));
                JsonObject a = answer("OK", "NOTHING");
                a.addProperty("url", base() + "/terms.html");
                a.add("Help", help);
                return a;
            }
            default: // a method this stand-in does not serve yet: refused, and the log line names it
                return answer("ERROR", "NOTHING");
        }
    }

    private static void saveProfileFields(Profile profile, JsonObject user) {
        profile.name = or(str(user, "profileName"), profile.name);
        profile.taxNumber = or(str(user, "taxnumber_for_invoice"), profile.taxNumber);
        profile.invoiceEmail = or(str(user, "email_for_invoice"), profile.invoiceEmail);
        profile.orderCode = or(str(user, "order_code"), profile.orderCode);
    }

    private static JsonObject userJson(Account a, Profile p, String profileId) {
        JsonObject u = new JsonObject();
        u.addProperty("firstName", a.firstName);
        u.addProperty("lastName", a.lastName);
        u.add("email", single("email", a.email));
        u.add("phone", single("number", a.phone));
        u.addProperty("image", a.image);
        JsonObject settings = new JsonObject();
        settings.addProperty("notification", a.notification);
        settings.addProperty("emailReport", a.emailReport);
        u.add("settings", settings);
        u.addProperty("taxnumber_for_invoice", p.taxNumber);
        u.addProperty("email_for_invoice", p.invoiceEmail);
        u.addProperty("profileName", p.name);
        u.addProperty("order_code", p.orderCode);
        u.addProperty("isPrivate", p.isPrivate ? "1" : "0");
        String name = isEmpty(p.name) ? a.firstName + " " + a.lastName : p.name;
        u.addProperty("profileColor", String.format("#%06X", 0x404040 + (name.hashCode() & 0x7F7F7F)));
        u.addProperty("imei", profileId);
        return u;
    }

    private JsonObject appSettings() {
        JsonObject s = new JsonObject();
        s.addProperty("businessProfilesEnabled", businessProfiles ? 1 : 0);
        JsonArray paymentOptions = new JsonArray();
        paymentOptions.add("CASH");
        s.add("paymentOptions", paymentOptions);
        s.add("paymentSettings", new JsonArray());
        JsonArray orderOptions = new JsonArray();
        orderOptions.add(option("AIRCON", "Air conditioning", "SWITCH", 0, null, "OFF", "ON"));
        orderOptions.add(option("LUGGAGE", "Luggage", "SELECT", 0, null, "None", "Small", "Large"));
        s.add("orderOptions", orderOptions);
        JsonArray carOptions = new JsonArray();
        carOptions.add(option("STANDARD", "Standard", "SELECT", 1, 4));
        carOptions.add(option("VAN", "Van", "SELECT", 0, 8));
        s.add("carOptions", carOptions);
        JsonObject location = new JsonObject();
        location.addProperty("lat", 47.4979);
        location.addProperty("lng", 19.0402);
        s.add("location", location);
        s.addProperty("minimumPreorderTimeInMinutes", 30);
        s.addProperty("displayETA", 1);
        s.addProperty("region", "Budapest");
        return s;
    }

    private static JsonObject option(String id, String title, String type, int selected, Integer passengers, String... values) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("description", title);
        o.addProperty("type", type);
        o.addProperty("selected", selected);
        JsonArray v = new JsonArray();
        for (String value : values) v.add(value);
        o.add("values", v);
        if (passengers != null) o.addProperty("passengers", passengers);
        return o;
    }

    private static JsonObject description(String id, String title, String text) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "TEXT");
        item.addProperty("content", text);
        JsonArray body = new JsonArray();
        body.add(item);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", title);
        d.add("body", body);
        d.add("subs", new JsonArray());
        return d;
    }

    // ---- small helpers ----------------------------------------------------------------------------------------

    private static JsonObject answer(String status, String action) {
        JsonObject appStatus = new JsonObject();
        appStatus.addProperty("status", status);
        if (action != null) appStatus.addProperty("action", action);
        JsonObject a = new JsonObject();
        a.add("AppStatus", appStatus);
        return a;
    }

    private static JsonObject single(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    private static JsonObject error(String type, String title, String text) {
        JsonObject a = answer("ERROR", "NOTHING");
        a.add("Message", message(type, title, text));
        return a;
    }

    private static JsonObject message(String type, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("type", type);
        m.addProperty("message", text);
        return m;
    }

    /** Compares dotted version numbers part by part; a part that is not a number counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The string at the end of a path of member names, or null when a part is missing or null. */
    private static String str(JsonObject o, String... path) {
        for (int i = 0; i < path.length - 1; i++) o = obj(o, path[i]);
        JsonElement e = o == null ? null : o.get(path[path.length - 1]);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String or(String value, String old) {
        return value != null ? value : old;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
