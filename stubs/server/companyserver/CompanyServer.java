/* Stand-in for the company's taxi server, which can't be had here: a small working replacement on loopback. */
package companyserver;

import com.google.gson.Gson;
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
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the app's JWS-wrapped calls (HS256, key derived as in the app's SecUtil) from state kept in memory:
 * accounts and their profiles, the user ids linked to them, issued SMS codes, the help texts, each account's favourite
 * places and orders, and a small fleet of cars that drive around whoever polls them and carry out the orders. Places come
 * from a Budapest gazetteer.
 * POST /customer.php takes getRoutingInformation only; POST /api.php takes the rest; GET /terms.html shows the terms,
 * GET /invoice.pdf a ride's invoice. Each account's payment cards are kept too: /sumup/ is the card tokeniser's part
 * (SumUp's here), /card/ the card web page and /3ds the card issuer's 3-D Secure page.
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
        final Map<String, JsonObject> favorites = new LinkedHashMap<>(); // key -> Address
        // {id, status, stops, advanced, price, time: preorder epoch s, coupon: the code it took}, once ordered also {polls, car, travelled,
        // driverCalled, paid, fee: cancel fee, rating, comment}; finished and cancelled orders stay for the ride history
        final List<JsonObject> orders = new ArrayList<>();
        final Map<String, Long> coupons = new LinkedHashMap<>(); // redeemed code -> when (epoch s)
        final List<String> comments = new ArrayList<>(); // messages sent from the help screen
        final Map<String, JsonObject> cards = new LinkedHashMap<>(); // token -> Card {type, mask, expiration, token}; bank cards more
        final Map<String, String> offeredCards = new HashMap<>(); // mask -> token of the app's cards getNotRegisteredEcards named
        JsonObject cardPage; // the card web page's registration: {key, status, card}

        Account(String phone, String mainId) {
            this.phone = phone;
            this.mainId = mainId;
            profiles.add(new Profile(mainId, true));
        }
    }

    private static class Place {
        final String id, name, address;
        final double lat, lng;
        final boolean restricted;

        Place(String id, String name, String address, double lat, double lng, boolean restricted) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.restricted = restricted;
        }
    }

    private static class Car {
        final int id;
        final String type;
        double lat, lng, direction;
        boolean busy; // driving an order: it neither roams nor is offered

        Car(int id, String type) {
            this.id = id;
            this.type = type;
        }
    }

    private static final Place[] PLACES = {
            new Place("BP01", "Keleti pályaudvar", "Kerepesi út 2-6, 1087 Budapest", 47.5003, 19.0836, false),
            new Place("BP02", "Nyugati pályaudvar", "Teréz körút 55, 1062 Budapest", 47.5104, 19.0566, false),
            new Place("BP03", "Deák Ferenc tér", "Deák Ferenc tér, 1052 Budapest", 47.4977, 19.0544, false),
            new Place("BP04", "Parliament", "Kossuth Lajos tér 1-3, 1055 Budapest", 47.5070, 19.0456, false),
            new Place("BP05", "Liszt Ferenc Airport Terminal 2", "Ferihegy Terminal 2, 1185 Budapest", 47.4326, 19.2617, true),
            new Place("BP06", "Margit híd", "Margit híd, 1024 Budapest", 47.5145, 19.0446, false),
            new Place("BP07", "Széll Kálmán tér", "Széll Kálmán tér, 1024 Budapest", 47.5074, 19.0235, false),
            new Place("BP08", "Hősök tere", "Hősök tere, 1146 Budapest", 47.5149, 19.0778, false),
            new Place("BP09", "Váci utca", "Váci utca 1, 1052 Budapest", 47.4953, 19.0517, false),
            new Place("BP10", "Gellért fürdő", "Kelenhegyi út 4, 1118 Budapest", 47.4837, 19.0522, false),
            new Place("BP11", "Móricz Zsigmond körtér", "Móricz Zsigmond körtér, 1114 Budapest", 47.4776, 19.0466, false),
            new Place("BP12", "Örs vezér tere", "Örs vezér tere, 1148 Budapest", 47.5030, 19.1371, false)};
    private static final double RANGE = 5000, ROAD = 1.3, SPEED = 25 / 3.6; // metres, road/straight, metres a second
    private static final Gson GSON = new Gson();
    private static final long BASE_FARE = 1100, PER_KM = 440, AIRPORT_FEE = 1500;
    private static final String[] DRIVERS = {"Kovács Péter", "Nagy Anna", "Szabó László", "Tóth Eszter", "Horváth Gábor", "Varga Zsófia"};
    private static final List<String> CANCELLABLE = List.of("SEARCHING", "ALLOCATED", "ARRIVED", "PREORDER"),
            ON_THE_WAY = List.of("ALLOCATED", "ARRIVED"), ENDED = List.of("FINISHED", "CANCELLED");

    // code -> {title, description, days valid after redeeming, percent off, from hour, to hour (Budapest time) of the ride's start}
    private static final Map<String, String[]> COUPONS = Map.of(
            "WELCOME", new String[]{"Welcome", "10% off your next ride", "30", "10", "0", "24"},
            "NIGHT20", new String[]{"Night rides", "20% off rides between 22:00 and 6:00", "14", "20", "22", "6"});
    private static final String[][] SERVICE_CITIES = {{"Budapest", "47.4979", "19.0402"}, {"Debrecen", "47.5316", "21.6273"},
            {"Szeged", "46.2530", "20.1414"}, {"Pécs", "46.0727", "18.2323"}, {"Győr", "47.6875", "17.6504"}};

    // company (taxi) card number -> PIN; attributing code -> company; voucher code -> value in forints (each usable once)
    private static final Map<String, String> COMPANY_CARDS = Map.of("6000111122223333", "1234", "6000444455556666", "4321");
    private static final Map<String, String> ATTRIBUTING_CODES = Map.of("ACME-TRAVEL", "Acme Kft.", "GLOBEX-26", "Globex Zrt.");
    private static final Map<String, Long> VOUCHERS = Map.of("TAXI2000", 2000L, "TAXI5000", 5000L);

    /** A card payment waiting for the shopper's 3-D Secure confirmation; no order: the card is being registered. */
    private static class Pending {
        final Account account;
        final JsonObject card, order;
        boolean confirmed;

        Pending(Account account, JsonObject card, JsonObject order) {
            this.account = account;
            this.card = card;
            this.order = order;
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
    private final List<Car> fleet = new ArrayList<>();
    private int lastOrderId;
    private String bankcardMethod = "ADYEN"; // how bank cards are added: ADYEN (drop-in), SUMUP (tokenised by the app), URL (card page)
    private final Map<String, Account> sumupClients = new HashMap<>(); // basic-auth credential -> account
    private final Map<String, Account> cardPageKeys = new HashMap<>(); // card page key -> account
    private final Map<String, Pending> pendingPayments = new HashMap<>(); // 3-D Secure reference -> payment
    private final Set<String> usedVouchers = new HashSet<>();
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
        http.createContext("/invoice.pdf", this::invoice);
        http.createContext("/sumup/", this::sumupToken);
        http.createContext("/card/", this::cardPage);
        http.createContext("/3ds", this::threeDSecure);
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

    /** ADYEN, SUMUP or URL: the way the app is told to add bank cards at its next start. */
    public synchronized void setBankcardMethod(String method) {
        bankcardMethod = method;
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
            case "getPickupPoints":
            case "getDropoffPoints": {
                boolean dropoff = method.equals("getDropoffPoints");
                JsonObject a = answer("OK", "NOTHING");
                double lat = dbl(req, "Location", "lat"), lng = dbl(req, "Location", "lng");
                if (dropoff || Double.isNaN(lat) || Double.isNaN(lng)) {
                    a.add("Addresses", searchPoints(account, or(str(req, "FormattedAddress", "address"), ""), dropoff));
                    return a;
                }
                List<Place> near = nearest(lat, lng);
                JsonArray points = new JsonArray(), zone = new JsonArray();
                Place at = near.get(0);
                points.add(json("type", "P_VALID", "address", address(account, lat, lng, at.address, at.name, at.address, null)));
                for (Place p : near.subList(0, 3)) points.add(placePoint(account, p, false));
                for (int i = 0; i < 4; i++) { // corners about 110 m away
                    zone.add(json("lat", lat + (i < 2 ? 0.001 : -0.001), "lng", lng + (i % 3 == 0 ? -0.0015 : 0.0015)));
                }
                a.add("Addresses", points);
                a.add("PickupZone", zone);
                return a;
            }
            case "addFavorite":
            case "deleteFavorite": {
                if (account == null) return error("TOAST", "Favourites", "Unknown user, please sign in again");
                JsonObject address = obj(obj(req, "WayPoint"), "address");
                String key = address == null ? null : favoriteKey(address);
                if (key == null) return error("TOAST", "Favourites", "No place given");
                if (method.equals("deleteFavorite")) {
                    return account.favorites.remove(key) == null
                            ? error("TOAST", "Favourites", "Not a favourite") : answer("OK", "NOTHING");
                }
                JsonObject saved = address.deepCopy();
                saved.addProperty("favorite", 1);
                account.favorites.put(key, saved);
                return answer("OK", "NOTHING");
            }
            case "pollCars": {
                double lat = dbl(req, "Location", "lat"), lng = dbl(req, "Location", "lng");
                if (Double.isNaN(lat) || Double.isNaN(lng)) return error("DEVELOPER", "pollCars", "No location");
                if (!placeFleet(lat, lng)) moveFleet(lat, lng);
                JsonArray cars = new JsonArray();
                for (Car c : carsNear(lat, lng, null)) cars.add(carJson(c, lat, lng));
                JsonObject a = answer("OK", activeOrder(account) != null ? "START_POLLING" : "NOTHING");
                a.add("Cars", cars);
                if (cars.size() > 0) a.addProperty("Description", "Nearest taxi in " + Math.max(1, (cars.get(0).getAsJsonObject()
                        .getAsJsonObject("distance").get("estimatedTime").getAsLong() + 30) / 60) + " min");
                return a;
            }
            case "getRoute": {
                JsonArray stops = wayPoints(req);
                if (stops == null) return error("DEVELOPER", "getRoute", "No pickup point");
                double[] start = point(stops.get(0).getAsJsonObject());
                boolean preorder = !Double.isNaN(dbl(req, "Advanced", "time", "time"));
                String coupon = coupon(account, preorder ? (long) dbl(req, "Advanced", "time", "time") : System.currentTimeMillis() / 1000);
                placeFleet(start[0], start[1]);
                JsonArray details = new JsonArray();
                for (JsonElement option : carOptions()) {
                    String type = option.getAsJsonObject().get("id").getAsString();
                    List<Car> near = carsNear(start[0], start[1], type);
                    JsonObject d = fare(stops, type);
                    d.addProperty("id", type);
                    d.addProperty("isAvailable", preorder || !near.isEmpty() ? 1 : 0);
                    if (coupon != null) d.add("discountPrice", discount(d.getAsJsonArray("price"), d.getAsJsonObject("priceDetails"), coupon));
                    if (!near.isEmpty()) { // the app reads pickupTime as seconds until the taxi arrives
                        d.add("pickupTime", json("time", eta(metres(near.get(0).lat, near.get(0).lng, start[0], start[1]) * ROAD)));
                    }
                    details.add(d);
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("Route", route(stops));
                a.add("RouteDetail", details);
                a.add("Price", details.get(0).getAsJsonObject().get("price").deepCopy());
                return a;
            }
            case "orderTaxi": {
                if (account == null) return error("CONFIRM", "Order", "Unknown user, please sign in again");
                JsonArray stops = wayPoints(req);
                if (stops == null) return error("CONFIRM", "Order", "Choose a pickup point first");
                JsonObject advanced = or(obj(req, "Advanced"), new JsonObject());
                String type = or(str(advanced, "carType", "type"), carOptions().get(0).getAsJsonObject().get("id").getAsString());
                double time = dbl(advanced, "time", "time");
                Long at = Double.isNaN(time) ? null : (long) time;
                if (at != null) {
                    int minutes = appSettings().get("minimumPreorderTimeInMinutes").getAsInt();
                    if (at * 1000 < System.currentTimeMillis() + minutes * 60_000L) {
                        return error("CONFIRM", "Preorder", "That is too soon: a preorder needs at least " + minutes + " minutes.");
                    }
                } else if (activeOrder(account) != null) {
                    return error("CONFIRM", "Order", "You already have a ride in progress.");
                }
                account.orders.add(json("id", ++lastOrderId, "status", at == null ? "SEARCHING" : "PREORDER", "stops", stops,
                        "advanced", advanced.deepCopy(), "price", fare(stops, type).get("price"), "time", at, "card", obj(req, "PaymentInfo"),
                        "coupon", coupon(account, at == null ? System.currentTimeMillis() / 1000 : at), "orderedAt", System.currentTimeMillis() / 1000,
                        "invoiceKey", Long.toHexString(random.nextLong())));
                return answer("OK", at == null ? "START_POLLING" : "NOTHING");
            }
            case "pollOrder": {
                JsonObject order = activeOrder(account);
                if (order == null) return answer("OK", "RESTART");
                advance(order);
                // NOTHING or RESTART would send the app back to the pickup map, except that NOTHING with RATE opens the rate screen
                JsonObject a = answer("OK", order.get("status").getAsString().equals("RATE") ? "NOTHING" : "START_POLLING");
                a.add("Polling", polling(order));
                return a;
            }
            case "getAdvert": { // one text line on the tracking screens: what the rider is told about the active order
                JsonObject order = activeOrder(account);
                JsonObject a = answer("OK", "NOTHING");
                a.add("Advert", new JsonArray());
                if (order != null) a.getAsJsonArray("Advert").add(json("type", "TEXT", "content", stateText(order)));
                return a;
            }
            case "saveDriverCalled": { // only noted on the order
                JsonObject order = activeOrder(account);
                if (order == null) return error("DEVELOPER", "saveDriverCalled", "No active order");
                order.addProperty("driverCalled", true);
                return answer("OK", "NOTHING");
            }
            case "cancelOrderInfo":
            case "cancelOrder": {
                JsonObject order = named(account, req);
                String status = order == null ? "" : order.get("status").getAsString();
                // only an order whose ride has not started can be cancelled
                if (!CANCELLABLE.contains(status)) {
                    return error("CONFIRM", "Cancel", order == null ? "There is no ride to cancel."
                            : "The ride has started, it can no longer be cancelled.");
                }
                // free while searching (and for preorders), the tariff's cancel fee (the base fare) once a driver is on the way
                JsonObject fee = ON_THE_WAY.contains(status) ? fare(order.getAsJsonArray("stops"), orderType(order))
                        .getAsJsonObject("priceDetails").getAsJsonObject("cancel_fee") : null;
                if (method.equals("cancelOrderInfo")) {
                    JsonObject a = answer("OK", "NOTHING");
                    a.add("Message", message("CONFIRM", "Cancel the ride?", fee == null ? "Cancelling is free now."
                            : "A driver is already on the way: cancelling costs " + fee.get("formatted").getAsString() + "."));
                    return a;
                }
                if (fee != null) order.add("fee", fee);
                end(order, "CANCELLED");
                return answer("OK", status.equals("PREORDER") ? "NOTHING" : "RESTART"); // the app returns to the pickup map on RESTART
            }
            case "payment": {
                JsonObject order = activeOrder(account);
                if (order == null || !order.get("status").getAsString().equals("PAYMENT_REQUEST")) {
                    return error("CONFIRM", "Payment", "There is no ride to pay for.");
                }
                String status = str(req, "PaymentInfo", "status");
                // the rider either pays with a card in the app, or rejects paying in the app and pays the driver
                if ("CANCELED".equals(status)) {
                    order.getAsJsonObject("advanced").addProperty("payment", "ONBOARD");
                } else if ("OK".equals(status) && account.cards.containsKey(or(str(req, "PaymentInfo", "token"), ""))) {
                    order.addProperty("paid", true);
                } else {
                    return error("CONFIRM", "Payment", "The payment was refused, please choose another card.");
                }
                order.addProperty("status", "RATE"); // either way the ride is then rated
                JsonObject a = answer("OK", "NOTHING");
                a.add("PaymentResult", json("action", "NOTHING"));
                return a;
            }
            case "sendRating": {
                JsonObject order = activeOrder(account);
                double rating = dbl(req, "Rate", "rating");
                if (order == null || !order.get("status").getAsString().equals("RATE")) {
                    return error("CONFIRM", "Rating", "There is no ride to rate.");
                }
                if (!(rating >= 1 && rating <= 5)) return error("CONFIRM", "Rating", "Please give 1 to 5 stars.");
                // the rating finishes the order, which stays in the account's list for the ride history
                order.addProperty("rating", (int) rating);
                order.addProperty("comment", str(req, "Rate", "comment"));
                end(order, "FINISHED");
                return answer("OK", "NOTHING");
            }
            case "getRides": {
                if (account == null) return error("CONFIRM", "Rides", "Unknown user, please sign in again");
                JsonArray preorders = new JsonArray(), history = new JsonArray();
                for (int i = account.orders.size() - 1; i >= 0; i--) { // newest first; rides that had a driver are history
                    JsonObject o = account.orders.get(i);
                    String status = o.get("status").getAsString();
                    if (status.equals("PREORDER")) preorders.add(preorderJson(o));
                    else if (ENDED.contains(status) && assigned(o) != null) history.add(historyJson(o));
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("Rides", json("preorders", preorders, "history", history));
                return a;
            }
            case "getCoupons": {
                if (account == null) return error("CONFIRM", "Promo codes", "Unknown user, please sign in again");
                JsonObject a = answer("OK", "NOTHING");
                a.add("Coupons", coupons(account));
                return a;
            }
            case "sendCouponCode": {
                if (account == null) return error("CONFIRM", "Promo codes", "Unknown user, please sign in again");
                String code = or(str(req, "Coupon", "code"), "").trim().toUpperCase(Locale.ROOT);
                if (!COUPONS.containsKey(code)) return error("CONFIRM", "Promo codes", "This code is not valid.");
                if (account.coupons.containsKey(code)) return error("CONFIRM", "Promo codes", "You have already used this code.");
                account.coupons.put(code, System.currentTimeMillis() / 1000);
                JsonObject a = answer("OK", "NOTHING");
                a.add("Coupons", coupons(account));
                return a;
            }
            case "getServicePoints": {
                JsonArray points = new JsonArray();
                for (String[] c : SERVICE_CITIES) {
                    points.add(json("location", json("lat", Double.parseDouble(c[1]), "lng", Double.parseDouble(c[2])), "city", c[0]));
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("ServicePoints", points);
                return a;
            }
            case "comment": { // kept with the account, and printed for the company to read
                String text = str(req, "Comment", "comment");
                if (account == null || isEmpty(text)) return error("CONFIRM", "Message", "The message could not be sent.");
                account.comments.add(str(req, "Comment", "id") + ": " + text);
                System.out.println("server: comment from " + account.phone + " (" + str(req, "Comment", "id") + "): " + text);
                return answer("OK", "NOTHING");
            }
            case "getQuote": { // a business profile asks for a price offer, sent to its invoice e-mail
                Profile profile = profileOf(account, userId);
                if (profile == null || profile.isPrivate) return error("CONFIRM", "Quote", "Quotes are for business profiles.");
                JsonObject a = answer("OK", "NOTHING");
                a.add("Message", message("CONFIRM", "Quote", "We will send a quote to "
                        + or(profile.invoiceEmail, account.email) + " within one working day."));
                return a;
            }
            case "deleteUser": { // a business profile's id deletes that profile, the private one the whole account
                Profile profile = profileOf(account, userId);
                if (profile == null) return error("CONFIRM", "Account", "Unknown user, please sign in again");
                JsonObject a = answer("OK", "NOTHING");
                if (!profile.isPrivate) {
                    account.profiles.remove(profile);
                    accountsByUserId.remove(profile.id);
                    a.add("Message", message("CONFIRM", "Profile", "The business profile " + or(profile.name, "") + " was deleted."));
                    return a;
                }
                accountsByPhone.remove(account.phone);
                Account deleted = account;
                accountsByUserId.values().removeIf(acc -> acc == deleted);
                for (JsonObject o : account.orders) if (!ENDED.contains(o.get("status").getAsString())) end(o, "CANCELLED");
                a.add("Message", message("CONFIRM", "Account", "Your account and its data were deleted."));
                return a;
            }
            case "adyenPaymentMethods": { // the drop-in's methods: new cards, and the account's stored Adyen cards
                if (account == null) return error("CONFIRM", "Payment", "Unknown user, please sign in again");
                JsonArray stored = new JsonArray();
                for (JsonObject c : account.cards.values()) {
                    if (!"BANKCARD_ADYEN".equals(str(c, "type"))) continue;
                    stored.add(json("id", str(c, "token"), "type", "scheme", "name", str(c, "brand"), "brand", str(c, "brand"),
                            "lastFour", str(c, "lastFour"), "expiryMonth", str(c, "expiryMonth"), "expiryYear", str(c, "expiryYear"),
                            "holderName", str(c, "holder"), "supportedShopperInteractions", GSON.toJsonTree(List.of("Ecommerce", "ContAuth"))));
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("PaymentMethods", json("paymentMethods", GSON.toJsonTree(List.of(json("type", "scheme", "name", "Cards",
                        "brands", GSON.toJsonTree(List.of("visa", "mc"))))), "storedPaymentMethods", stored));
                a.add("AdyenDropinConfig", json("env", "test", "currency", "HUF", "client_key", "test_STANDINCLIENTKEY0123456789ABCDEF", "showCVC", 0));
                return a;
            }
            case "adyenPayment": { // registers a card (no ride waits for payment), pays the ride, or pre-authorises the named preorder
                if (account == null) return error("CONFIRM", "Payment", "Unknown user, please sign in again");
                JsonObject component = JsonParser.parseString(or(str(req, "paymentComponentJson"), "{}")).getAsJsonObject();
                JsonObject paid = or(obj(component, "paymentMethod"), new JsonObject());
                JsonObject order = isEmpty(str(req, "Id", "id")) ? activeOrder(account) : named(account, req);
                boolean registration = isEmpty(str(req, "Id", "id"))
                        && (order == null || !order.get("status").getAsString().equals("PAYMENT_REQUEST"));
                if (registration) order = null;
                else if (order == null) return error("CONFIRM", "Payment", "There is nothing to pay for.");
                String storedId = str(paid, "storedPaymentMethodId");
                JsonObject card = storedId != null ? account.cards.get(storedId) : adyenCard(paid);
                if (card == null) return adyenAnswer(json("resultCode", "Refused", "refusalReason", "Invalid Card Number"), registration);
                if (storedId != null) { // a stored card is charged at once
                    settle(order);
                    return adyenAnswer(json("resultCode", "Authorised"), registration);
                }
                String ref = Long.toHexString(random.nextLong());
                pendingPayments.put(ref, new Pending(account, card, order));
                String url = base() + "/3ds?ref=" + ref + "&returnUrl=" + URLEncoder.encode(or(str(req, "returnUrl"), ""), StandardCharsets.UTF_8);
                return adyenAnswer(json("resultCode", "RedirectShopper", "action", json("type", "redirect", "paymentMethodType", "scheme",
                        "method", "GET", "url", url, "paymentData", ref)), registration);
            }
            case "adyenPaymentDetails": { // the shopper came back from 3-D Secure: the redirect result names the payment
                JsonObject data = JsonParser.parseString(or(str(req, "ActionComponentJson"), "{}")).getAsJsonObject();
                // The redirect result is read as the payment's own reference, which /3ds put into
                // the return URL; Adyen's redirectResult is an opaque value that its payments
                // details call resolves.
                Pending p = pendingPayments.remove(or(str(data, "details", "redirectResult"), ""));
                if (p == null || p.account != account) return error("CONFIRM", "Payment", "This payment is not known.");
                JsonObject a = answer("OK", "NOTHING");
                a.addProperty("showCVC", 0);
                if (!p.confirmed) {
                    a.add("DropInServiceResult", json("resultCode", "Refused", "refusalReason", "3D Not Authenticated"));
                    return a;
                }
                JsonObject card = p.card;
                if (p.order == null) card = storeCard(account, card);
                else settle(p.order);
                a.add("DropInServiceResult", json("resultCode", "Authorised", "additionalData", json("cardSummary", str(card, "lastFour"),
                        "expiryDate", Integer.parseInt(str(card, "expiryMonth")) + "/" + str(card, "expiryYear"), "coBrandedWith", str(card, "brand"),
                        "cardHolderName", or(str(card, "holder"), ""), "recurring.recurringDetailReference", str(card, "token"))));
                return a;
            }
            case "registerCard": { // a credential for the card tokeniser (SumUp's part here), which keeps the card for this account
                if (account == null) return error("CONFIRM", "Bank card", "Unknown user, please sign in again");
                String client = Base64.getEncoder().encodeToString(("app:" + Long.toHexString(random.nextLong())).getBytes(StandardCharsets.UTF_8));
                sumupClients.put(client, account);
                JsonObject a = answer("OK", "NOTHING");
                a.add("RegisterInfo", json("url", base() + "/sumup/v0.1/cards", "client", client));
                return a;
            }
            case "sumupCreateTokenResult": // the app's log line about the card page or the tokeniser
                System.out.println("server: card log: " + str(req, "SumupCreateTokenResult"));
                return answer("OK", "NOTHING");
            case "pollCardRegistration": { // the card page's registration, until it ends
                JsonObject r = account == null ? null : account.cardPage;
                if (r == null) return error("CONFIRM", "Bank card", "No card registration is in progress.");
                if (!str(r, "status").equals("PENDING")) account.cardPage = null;
                JsonObject a = answer("OK", "NOTHING");
                a.add("CardPoll", json("status", str(r, "status"), "card", r.get("card")));
                return a;
            }
            case "deleteStoredCard": {
                if (account == null) return error("CONFIRM", "Cards", "Unknown user, please sign in again");
                account.cards.remove(or(str(req, "PaymentInfo", "token"), ""));
                return answer("OK", "NOTHING");
            }
            case "getNotRegisteredEcards": { // the app's company cards and codes that this account does not hold
                if (account == null) return error("CONFIRM", "Cards", "Unknown user, please sign in again");
                JsonArray missing = new JsonArray();
                JsonElement sent = req.get("TaxiCards");
                for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (account.cards.containsKey(or(str(c, "token"), ""))) continue;
                    missing.add(c);
                    account.offeredCards.put(str(c, "mask"), str(c, "token"));
                }
                JsonObject a = answer("OK", "NOTHING");
                a.add("TaxiCards", missing);
                if (missing.size() > 0) a.add("Message", message("CONFIRM", "Company cards", missing.size()
                        + " of your company cards or codes are not active on this account. Activate them now?"));
                return a;
            }
            case "ecardRegistration": { // a company card needs its PIN, unless the server offered it for activation
                if (account == null) return error("CONFIRM", "Company card", "Unknown user, please sign in again");
                String number = or(str(req, "Ecard", "cardnumber"), "").replaceAll("\\s", "");
                boolean pinless = "true".equals(str(req, "Ecard", "pinless"));
                if (!COMPANY_CARDS.containsKey(number)) return cardRefused("Company card", "This card number is not known.");
                if (pinless ? !account.offeredCards.containsKey(number) : !COMPANY_CARDS.get(number).equals(str(req, "Ecard", "pin"))) {
                    return cardRefused("Company card", "The PIN is wrong.");
                }
                return cardRegistered(account, "TAXICARD", number, "");
            }
            case "attributingRegistration": {
                if (account == null) return error("CONFIRM", "Attributing code", "Unknown user, please sign in again");
                String code = or(str(req, "AttributingCode", "attributingCode"), "").trim().toUpperCase(Locale.ROOT);
                if (!ATTRIBUTING_CODES.containsKey(code)) return cardRefused("Attributing code", "This code is not valid.");
                return cardRegistered(account, "ATTRIBUTING", code, "");
            }
            case "voucherRegistration": { // a voucher is used once, by whoever adds it first
                if (account == null) return error("CONFIRM", "Voucher", "Unknown user, please sign in again");
                String code = or(str(req, "Voucher", "code"), "").trim().toUpperCase(Locale.ROOT);
                if (!VOUCHERS.containsKey(code)) return cardRefused("Voucher", "This voucher is not valid.");
                if (!usedVouchers.add(code)) return cardRefused("Voucher", "This voucher has already been used.");
                return cardRegistered(account, "VOUCHER", code, "");
            }
            default: // a method this stand-in does not serve yet: refused, and the log line names it
                return answer("ERROR", "NOTHING");
        }
    }

    // ---- cards ------------------------------------------------------------------------------------------------

    /** A company card, code or voucher now held by the account (the same token if it held it already, or offered it). */
    private JsonObject cardRegistered(Account account, String type, String mask, String expiration) {
        JsonObject card = json("type", type, "mask", mask, "expiration", expiration, "token", account.offeredCards.remove(mask));
        JsonObject a = answer("OK", "NOTHING");
        a.add("CardPoll", json("status", "SUCCESS", "card", cardJson(storeCard(account, card))));
        return a;
    }

    /** A card registration refused: the message, and the CardPoll the app reads from every answer to it. */
    private static JsonObject cardRefused(String title, String text) {
        JsonObject a = error("CONFIRM", title, text);
        a.add("CardPoll", json("status", "FAILED"));
        return a;
    }

    /** The Card element the app keeps: type, mask, expiration, token. */
    private static JsonObject cardJson(JsonObject c) {
        return json("type", str(c, "type"), "mask", str(c, "mask"), "expiration", str(c, "expiration"), "token", str(c, "token"));
    }

    /** Stores the card under a new token, unless the account holds one of its type and mask (or number) already: that one. */
    private JsonObject storeCard(Account account, JsonObject card) {
        for (JsonObject c : account.cards.values()) {
            if (str(c, "type").equals(str(card, "type")) && or(str(c, "number"), str(c, "mask")).equals(or(str(card, "number"), str(card, "mask")))) {
                return c;
            }
        }
        if (isEmpty(str(card, "token"))) card.addProperty("token", str(card, "type").toLowerCase(Locale.ROOT) + "-" + Long.toHexString(random.nextLong()));
        account.cards.put(str(card, "token"), card);
        return card;
    }

    /** A bank card from its number, expiry month (1-12), year (two or four digits) and CVC; null if any is not valid. */
    private static JsonObject bankCard(String type, String number, String month, String year, String cvc, String holder) {
        number = or(number, "").replaceAll("[\\s-]", "");
        int m = num(or(month, "")), y = num(or(year, ""));
        if (y < 100) y += 2000;
        if (!number.matches("\\d{13,19}") || !luhn(number) || m < 1 || m > 12 || y < 2000 || !or(cvc, "").matches("\\d{3,4}")) return null;
        String last4 = number.substring(number.length() - 4);
        return json("type", type, "mask", "xxxx-xxxx-xxxx-" + last4, "expiration", String.format("%02d/%02d", m, y % 100), "number", number,
                "lastFour", last4, "expiryMonth", String.format("%02d", m), "expiryYear", String.valueOf(y),
                "brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mc" : "card", "holder", holder);
    }

    /** The drop-in's card fields; in Adyen's test mode they may be sent unencrypted as "test_" values, the only ones read here. */
    private static JsonObject adyenCard(JsonObject method) {
        // Only Adyen's unencrypted test_ field values are read here. A genuinely encrypted field,
        // which Adyen itself would decrypt, makes this return null, and the payment is refused as
        // an invalid card.
        String[] f = new String[4];
        String[] names = {"encryptedCardNumber", "encryptedExpiryMonth", "encryptedExpiryYear", "encryptedSecurityCode"};
        for (int i = 0; i < 4; i++) {
            String v = str(method, names[i]);
            if (v == null || !v.startsWith("test_")) return null;
            f[i] = v.substring(5);
        }
        return bankCard("BANKCARD_ADYEN", f[0], f[1], f[2], f[3], str(method, "holderName"));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static JsonObject adyenAnswer(JsonObject result, boolean registration) {
        JsonObject a = answer("OK", "NOTHING");
        a.add("paymentMethod", result);
        a.addProperty("isRegistration", registration ? 1 : 0);
        return a;
    }

    /** A ride waiting for payment is paid and goes on to the rating; a preorder is pre-authorised. */
    private static void settle(JsonObject order) {
        if (order == null) return;
        if (order.get("status").getAsString().equals("PAYMENT_REQUEST")) {
            order.addProperty("paid", true);
            order.addProperty("status", "RATE");
        } else {
            order.addProperty("preauthorized", true);
        }
    }

    /** The card tokeniser (SumUp's part): POST {type: card, card: {name, number, expiry_month, expiry_year, cvv}} with the credential. */
    private void sumupToken(HttpExchange ex) throws IOException {
        String auth = or(ex.getRequestHeaders().getFirst("Authorization"), "");
        synchronized (this) {
            Account account = auth.startsWith("Basic ") ? sumupClients.get(auth.substring(6)) : null;
            if (!"POST".equals(ex.getRequestMethod()) || account == null) {
                reply(ex, 401, "{\"message\":\"Unauthorized\"}", "application/json");
                return;
            }
            JsonObject c = obj(JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject(), "card");
            JsonObject card = bankCard("BANKCARD", str(c, "number"), str(c, "expiry_month"), str(c, "expiry_year"), str(c, "cvv"), str(c, "name"));
            if (card == null) {
                reply(ex, 400, "{\"message\":\"Validation error\"}", "application/json");
                return;
            }
            if (storeCard(account, card) != card) {
                reply(ex, 409, "{\"message\":\"The card is already saved\"}", "application/json");
                return;
            }
            reply(ex, 200, json("token", str(card, "token"), "card", json("type", str(card, "brand").toUpperCase(Locale.ROOT),
                    "last_4_digits", str(card, "lastFour"))).toString(), "application/json");
        }
    }

    /** The card web page: index.php shows the form, pay.php takes it and returns to backref.php?RT=<key>-OK (or -NOK). */
    private void cardPage(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/card/".length());
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        synchronized (this) {
            if (page.equals("index.php")) {
                Account account = accountsByUserId.get(or(q.get("user_token"), ""));
                if (account == null || isEmpty(q.get("key"))) {
                    reply(ex, 403, "<html><body><p>Unknown user.</p></body></html>", "text/html; charset=UTF-8");
                    return;
                }
                cardPageKeys.put(q.get("key"), account);
                account.cardPage = json("key", q.get("key"), "status", "PENDING");
                reply(ex, 200, "<html><head><meta charset=\"utf-8\"><title>Bank card</title></head><body><h1>Add a bank card</h1>"
                        + "<form method=\"post\" action=\"pay.php\"><input type=\"hidden\" name=\"key\" value=\"" + q.get("key") + "\">"
                        + "<p>Card number <input name=\"number\"></p><p>Expiry (MM/YY) <input name=\"expiry\"></p>"
                        + "<p>CVC <input name=\"cvc\"></p><p>Name on card <input name=\"name\"></p><button>Save card</button></form></body></html>",
                        "text/html; charset=UTF-8");
            } else if (page.equals("pay.php") && "POST".equals(ex.getRequestMethod())) {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Account account = cardPageKeys.remove(or(f.get("key"), ""));
                if (account == null || account.cardPage == null || !f.get("key").equals(str(account.cardPage, "key"))) {
                    reply(ex, 200, "<html><body><p>This page has expired.</p></body></html>", "text/html; charset=UTF-8");
                    return;
                }
                String[] expiry = or(f.get("expiry"), "").split("/");
                JsonObject card = bankCard("BANKCARD", f.get("number"), expiry[0], expiry.length > 1 ? expiry[1] : "", f.get("cvc"), f.get("name"));
                account.cardPage.addProperty("status", card == null ? "FAILED" : "SUCCESS");
                if (card != null) account.cardPage.add("card", cardJson(storeCard(account, card)));
                ex.getResponseHeaders().set("Location", "backref.php?RT=" + f.get("key") + (card == null ? "-NOK" : "-OK"));
                reply(ex, 302, "", "text/html");
            } else if (page.equals("backref.php")) {
                reply(ex, 200, "<html><body><p>" + (or(q.get("RT"), "").endsWith("NOK") ? "The card was not accepted."
                        : "The card was saved.") + "</p></body></html>", "text/html; charset=UTF-8");
            } else {
                reply(ex, 404, "", "text/plain");
            }
        }
    }

    /** The card issuer's 3-D Secure page: confirm=1 authenticates the payment and returns to the app with the redirect result. */
    private void threeDSecure(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        synchronized (this) {
            Pending p = pendingPayments.get(or(q.get("ref"), ""));
            if (p == null) {
                reply(ex, 404, "<html><body><p>Unknown payment.</p></body></html>", "text/html; charset=UTF-8");
            } else if ("1".equals(q.get("confirm"))) {
                p.confirmed = true;
                ex.getResponseHeaders().set("Location", q.get("returnUrl") + "?redirectResult=" + q.get("ref"));
                reply(ex, 302, "", "text/html");
            } else {
                reply(ex, 200, "<html><body><p>Confirm the card ending " + str(p.card, "lastFour") + "</p><a href=\"/3ds?ref=" + q.get("ref")
                        + "&confirm=1&returnUrl=" + URLEncoder.encode(or(q.get("returnUrl"), ""), StandardCharsets.UTF_8) + "\">Confirm</a></body></html>",
                        "text/html; charset=UTF-8");
            }
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> m = new HashMap<>();
        for (String pair : or(encoded, "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void saveProfileFields(Profile profile, JsonObject user) {
        profile.name = or(str(user, "profileName"), profile.name);
        profile.taxNumber = or(str(user, "taxnumber_for_invoice"), profile.taxNumber);
        profile.invoiceEmail = or(str(user, "email_for_invoice"), profile.invoiceEmail);
        profile.orderCode = or(str(user, "order_code"), profile.orderCode);
    }

    /** The account's profile the user id names: a business profile's own id, otherwise the private profile. */
    private static Profile profileOf(Account account, String userId) {
        if (account == null) return null;
        for (Profile p : account.profiles) if (p.id.equals(userId)) return p;
        return account.profiles.get(0);
    }

    private static JsonArray coupons(Account account) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> redeemed : account.coupons.entrySet()) {
            String[] c = COUPONS.get(redeemed.getKey());
            long expires = redeemed.getValue() + Long.parseLong(c[2]) * 86400;
            list.add(json("title", c[0], "description", c[1], "expiration", json("time", expires)));
        }
        return list;
    }

    /**
     * The first code the account redeemed that is still valid at the ride's start (epoch s), is for rides starting at that hour
     * and that no order but a cancelled one took (a finished ride used it up); null if none.
     */
    private static String coupon(Account account, long start) {
        if (account == null) return null;
        int hour = Instant.ofEpochSecond(start).atZone(ZoneId.of("Europe/Budapest")).getHour();
        next:
        for (Map.Entry<String, Long> redeemed : account.coupons.entrySet()) {
            String[] c = COUPONS.get(redeemed.getKey());
            int from = Integer.parseInt(c[4]), to = Integer.parseInt(c[5]);
            boolean atThatHour = from <= to ? hour >= from && hour < to : hour >= from || hour < to;
            if (!atThatHour || start > redeemed.getValue() + Long.parseLong(c[2]) * 86400) continue;
            for (JsonObject o : account.orders) {
                if (redeemed.getKey().equals(str(o, "coupon")) && !o.get("status").getAsString().equals("CANCELLED")) continue next;
            }
            return redeemed.getKey();
        }
        return null;
    }

    /** The discountPrice of a price with the code's percent off (to 10 Ft), the cut noted in the price details as coupon_discount; none without a code. */
    private static JsonArray discount(JsonArray price, JsonObject priceDetails, String code) {
        JsonArray discounted = new JsonArray();
        if (code == null || price.size() == 0) return discounted;
        long full = price.get(0).getAsJsonObject().get("price").getAsLong();
        long cut = Math.round(full * Integer.parseInt(COUPONS.get(code)[3]) / 1000.0) * 10;
        discounted.add(price(full - cut));
        if (priceDetails != null) priceDetails.add("coupon_discount", price(-cut));
        return discounted;
    }

    /** What the rider pays for the order: its price, less its code's cut. */
    private static String due(JsonObject order) {
        JsonArray discounted = discount(order.getAsJsonArray("price"), null, str(order, "coupon"));
        return (discounted.size() > 0 ? discounted : order.getAsJsonArray("price")).get(0).getAsJsonObject().get("formatted").getAsString();
    }

    private JsonObject preorderJson(JsonObject o) {
        JsonArray stops = o.getAsJsonArray("stops");
        JsonObject advanced = o.getAsJsonObject("advanced").deepCopy();
        // a preorder paid in the app has to be pre-authorised first
        boolean online = "ONLINE".equals(str(advanced, "payment")) && !o.has("preauthorized");
        advanced.add("time", json("time", o.get("time").getAsLong()));
        advanced.addProperty("public_id", o.get("id").getAsString());
        advanced.add("rideStatus", o.has("preauthorized") ? rideStatus("preauth", "Paid ahead", "FF2E7D32", null)
                : rideStatus(online ? "preauth_required" : "preorder", online ? "Payment needed" : "Booked",
                online ? "FFE65100" : "FF2E7D32", online ? "Please authorise the payment for this ride." : null));
        return json("price", o.get("price").deepCopy(), "discountPrice", discount(o.getAsJsonArray("price"), null, str(o, "coupon")),
                "advanced", advanced, "route", route(stops));
    }

    /** A Route element: the stops, the road distance and the line drawn along them. */
    private static JsonObject route(JsonArray stops) {
        return json("stops", stops.deepCopy(), "distance", distance(roadMetres(stops)), "route", routeLine(stops));
    }

    private JsonObject historyJson(JsonObject o) {
        JsonArray stops = o.getAsJsonArray("stops");
        boolean finished = o.get("status").getAsString().equals("FINISHED");
        JsonObject h = json("price", finished ? o.get("price").deepCopy() : new JsonArray(),
                "discountPrice", finished ? discount(o.getAsJsonArray("price"), null, str(o, "coupon")) : new JsonArray(),
                "taxiInfo", taxiInfo(assigned(o)), "route", route(stops), "time", json("time", o.get("orderedAt").getAsLong()),
                "rideStatus", rideStatus(finished ? "finished" : "cancelled", finished ? "Finished" : "Cancelled",
                        finished ? "FF2E7D32" : "FFC62828", finished ? "The invoice of this ride is ready." : null));
        if (finished) {
            h.addProperty("invoiceLink", base() + "/invoice.pdf?ride=" + o.get("id").getAsInt() + "&key=" + o.get("invoiceKey").getAsString());
            h.addProperty("invoiceFileName", "invoice-" + o.get("id").getAsInt() + ".pdf");
        }
        return h;
    }

    private static JsonObject rideStatus(String id, String text, String color, String popup) {
        return json("rideStatusId", id, "rideStatusText", text, "rideStatusColor", color, "rideStatusPopupText", popup);
    }

    /** GET /invoice.pdf?ride=ID&key=K: a one-page PDF invoice of a finished ride, for the link getRides gave. */
    private void invoice(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : or(ex.getRequestURI().getRawQuery(), "").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) q.put(kv[0], kv[1]);
        }
        List<String> lines = null;
        synchronized (this) {
            for (Account a : accountsByPhone.values()) {
                for (JsonObject o : a.orders) {
                    if (o.get("id").getAsString().equals(q.get("ride")) && o.get("status").getAsString().equals("FINISHED")
                            && o.get("invoiceKey").getAsString().equals(q.get("key"))) {
                        JsonArray stops = o.getAsJsonArray("stops");
                        lines = List.of("Invoice " + o.get("id").getAsInt(), "Customer: " + a.firstName + " " + a.lastName,
                                "From: " + str(stops.get(0).getAsJsonObject(), "address", "address", "address"),
                                "To: " + str(stops.get(stops.size() - 1).getAsJsonObject(), "address", "address", "address"),
                                "Distance: " + distance(roadMetres(stops)).get("distance").getAsLong() + " m",
                                "Total: " + due(o));
                    }
                }
            }
        }
        if (lines == null) {
            reply(ex, 404, "No such invoice", "text/plain");
            return;
        }
        byte[] pdf = pdf(lines);
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(pdf);
        }
    }

    /** A minimal PDF: one A4 page with the lines in Helvetica (Latin-1 text). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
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
        paymentOptions.add("ONBOARD");
        paymentOptions.add("ONLINE");
        s.add("paymentOptions", paymentOptions);
        JsonArray paymentSettings = new JsonArray();
        boolean adyen = bankcardMethod.equals("ADYEN");
        paymentSettings.add(bankcardMethod.equals("URL")
                ? json("method", "URL", "type", "BANKCARD", "detail", base() + "/card/", "enableEmulateCard", 0)
                : json("method", "INAPP", "type", adyen ? "BANKCARD_ADYEN" : "BANKCARD", "detail", adyen ? "registerCardAdyen" : "",
                "enableEmulateCard", 0));
        paymentSettings.add(json("method", "INAPP", "type", "TAXICARD", "detail", "", "enableEmulateCard", 1));
        s.add("paymentSettings", paymentSettings);
        JsonArray orderOptions = new JsonArray();
        orderOptions.add(option("AIRCON", "Air conditioning", "SWITCH", 0, null, "OFF", "ON"));
        orderOptions.add(option("LUGGAGE", "Luggage", "SELECT", 0, null, "None", "Small", "Large"));
        s.add("orderOptions", orderOptions);
        JsonArray carOptions = new JsonArray();
        carOptions.add(option("CLASSIC", "Classic", "SELECT", 1, 4));
        carOptions.add(option("MAXI", "Maxi", "SELECT", 0, 8));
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

    // ---- ordering -------------------------------------------------------------------------------------------------

    /** Favourites whose texts contain the text, then matching gazetteer places, accents and case ignored. */
    private JsonArray searchPoints(Account account, String text, boolean dropoff) {
        String q = plain(text);
        JsonArray points = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (Map.Entry<String, JsonObject> f : account == null ? List.<Map.Entry<String, JsonObject>>of() : account.favorites.entrySet()) {
            JsonObject a = f.getValue();
            if (!plain(or(str(a, "detailedAddress", "title"), "") + " " + str(a, "address", "address")).contains(q)) continue;
            Place p = placeById(str(a, "placeId"));
            points.add(json("type", !dropoff && p != null && p.restricted ? "P_RESTRICTED" : "P_VALID", "address", a.deepCopy()));
            listed.add(f.getKey());
        }
        for (Place p : PLACES) {
            if (!listed.contains(p.id) && plain(p.name + " " + p.address).contains(q)) points.add(placePoint(account, p, dropoff));
        }
        return points;
    }

    private static List<Place> nearest(double lat, double lng) {
        List<Place> places = new ArrayList<>(List.of(PLACES));
        places.sort(Comparator.comparingDouble(p -> metres(p.lat, p.lng, lat, lng)));
        return places;
    }

    private static Place placeById(String id) {
        for (Place p : PLACES) if (p.id.equals(id)) return p;
        return null;
    }

    private static JsonObject placePoint(Account account, Place p, boolean dropoff) {
        return json("type", !dropoff && p.restricted ? "P_RESTRICTED" : "P_VALID",
                "address", address(account, p.lat, p.lng, p.address, p.name, p.address, p.id));
    }

    private static JsonObject address(Account account, double lat, double lng, String text, String title, String info, String placeId) {
        JsonObject a = json("location", json("lat", lat, "lng", lng), "address", single("address", text),
                "detailedAddress", json("info", info, "title", title, "type", placeId == null ? "ADDRESS" : "PLACE"), "placeId", placeId);
        a.addProperty("favorite", account != null && account.favorites.containsKey(favoriteKey(a)) ? 1 : 0);
        return a;
    }

    /** The place id, or the location rounded to about 10 m when there is none. */
    private static String favoriteKey(JsonObject address) {
        String placeId = str(address, "placeId");
        double lat = dbl(address, "location", "lat"), lng = dbl(address, "location", "lng");
        if (!isEmpty(placeId)) return placeId;
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : String.format(Locale.ROOT, "%.4f,%.4f", lat, lng);
    }

    /** Puts the free part of the fleet (made on first use) around the location when none of it is in range; true if it did. */
    private boolean placeFleet(double lat, double lng) {
        for (int i = fleet.size(); i < 6; i++) {
            fleet.add(new Car(i + 1, carOptions().get(i % carOptions().size()).getAsJsonObject().get("id").getAsString()));
        }
        if (!carsNear(lat, lng, null).isEmpty()) return false;
        for (Car c : fleet) {
            if (c.busy) continue;
            double[] p = offset(lat, lng, 100 + random.nextDouble() * 200, random.nextDouble() * 360);
            c.lat = p[0];
            c.lng = p[1];
            c.direction = random.nextDouble() * 360;
        }
        return true;
    }

    /** Every free car drives 50 m, sometimes turning, and turns back when it would get further than 500 m from the location. */
    private void moveFleet(double lat, double lng) {
        for (Car c : fleet) {
            if (c.busy) continue;
            if (random.nextInt(3) == 0) c.direction += random.nextInt(91) - 45;
            double[] p = offset(c.lat, c.lng, 50, c.direction);
            if (metres(p[0], p[1], lat, lng) > 500 && metres(p[0], p[1], lat, lng) > metres(c.lat, c.lng, lat, lng)) {
                c.direction += 180;
                p = offset(c.lat, c.lng, 50, c.direction);
            }
            c.lat = p[0];
            c.lng = p[1];
            c.direction = (c.direction % 360 + 360) % 360;
        }
    }

    /** Free cars (of the type, if given) within range of the location, nearest first. */
    private List<Car> carsNear(double lat, double lng, String type) {
        List<Car> cars = new ArrayList<>();
        for (Car c : fleet) if (!c.busy && metres(c.lat, c.lng, lat, lng) <= RANGE && (type == null || type.equals(c.type))) cars.add(c);
        cars.sort(Comparator.comparingDouble(c -> metres(c.lat, c.lng, lat, lng)));
        return cars;
    }

    private static JsonObject carJson(Car c, double lat, double lng) {
        return json("id", c.id, "distance", distance(metres(c.lat, c.lng, lat, lng) * ROAD), "position",
                json("location", json("lat", c.lat, "lng", c.lng), "direction", c.direction), "type", json("type", c.type, "url", null));
    }

    private static JsonObject activeOrder(Account account) {
        for (JsonObject o : account == null ? List.<JsonObject>of() : account.orders) {
            if (o.get("time").isJsonNull() && !ENDED.contains(o.get("status").getAsString())) return o;
        }
        return null;
    }

    /** The order the request's Id names: the active order for a null id, otherwise the account's preorder with that id. */
    private static JsonObject named(Account account, JsonObject req) {
        String id = str(req, "Id", "id");
        if (id == null) return activeOrder(account);
        for (JsonObject o : account == null ? List.<JsonObject>of() : account.orders) {
            if (o.get("id").getAsString().equals(id) && o.get("status").getAsString().equals("PREORDER")) return o;
        }
        return null;
    }

    private String orderType(JsonObject order) {
        return or(str(order, "advanced", "carType", "type"), carOptions().get(0).getAsJsonObject().get("id").getAsString());
    }

    private Car assigned(JsonObject order) {
        for (Car c : fleet) if (order.has("car") && order.get("car").getAsInt() == c.id) return c;
        return null;
    }

    /** Ends the order as FINISHED or CANCELLED; a car still on its way to the rider is free again (after a ride, from the drop-off). */
    private void end(JsonObject order, String status) {
        Car car = assigned(order);
        if (car != null && ON_THE_WAY.contains(order.get("status").getAsString())) car.busy = false;
        order.addProperty("status", status);
    }

    /** Every second poll (4 s apart at least) the order moves on a state, up to PAYMENT_REQUEST (paid in the app) or RATE, which wait for the rider. */
    private void advance(JsonObject order) {
        String status = order.get("status").getAsString();
        if (status.equals("PAYMENT_REQUEST") || status.equals("RATE")) return;
        // the app's tracking polls every 5 s, but several screens ask at once: polls closer than 4 s count as one
        long now = System.currentTimeMillis();
        if (order.has("polledAt") && now - order.get("polledAt").getAsLong() < 4000) return;
        order.addProperty("polledAt", now);
        JsonArray stops = order.getAsJsonArray("stops");
        double[] pickup = point(stops.get(0));
        Car car = assigned(order);
        int polls = (order.has("polls") ? order.get("polls").getAsInt() : 0) + 1;
        if (polls == 2) {
            polls = 0;
            switch (status) {
                case "SEARCHING": { // the free car nearest the pickup, of the ordered type if one is in range; none: still searching
                    placeFleet(pickup[0], pickup[1]);
                    List<Car> free = carsNear(pickup[0], pickup[1], orderType(order));
                    if (free.isEmpty()) free = carsNear(pickup[0], pickup[1], null);
                    if (free.isEmpty()) break;
                    car = free.get(0);
                    car.busy = true;
                    order.addProperty("car", car.id);
                    status = "ALLOCATED";
                    break;
                }
                case "ALLOCATED":
                    status = "ARRIVED";
                    break;
                case "ARRIVED":
                    status = "ONGOING";
                    break;
                default: // ONGOING: the car leaves the rider at the drop-off and is free again
                    drive(car, point(stops.get(stops.size() - 1)), Double.MAX_VALUE);
                    car.busy = false;
                    order.addProperty("travelled", roadMetres(stops));
                    // paid in the app when ONLINE was chosen, or when no method was chosen and the order named a stored card
                    String payment = str(order, "advanced", "payment");
                    status = "ONLINE".equals(payment) || payment == null && order.get("card").isJsonObject() ? "PAYMENT_REQUEST" : "RATE";
            }
        }
        order.addProperty("polls", polls);
        order.addProperty("status", status);
        // the car drives 100 m a poll towards the pickup, waits there, then covers a third of the route a poll
        if (status.equals("ALLOCATED")) drive(car, pickup, 100);
        if (status.equals("ARRIVED")) drive(car, pickup, Double.MAX_VALUE);
        if (status.equals("ONGOING")) {
            drive(car, along(stops, (polls + 1) / 3.0), Double.MAX_VALUE);
            order.addProperty("travelled", roadMetres(stops) * (polls + 1) / 3);
        }
    }

    /** The order's Polling: the driver from ALLOCATED on; the car, its distances and the route while it drives the order. */
    private JsonObject polling(JsonObject order) {
        String status = order.get("status").getAsString();
        JsonArray stops = order.getAsJsonArray("stops"), cars = new JsonArray();
        Car car = assigned(order);
        JsonObject details = fare(stops, orderType(order)).getAsJsonObject("priceDetails");
        JsonObject p = json("status", status, "description", stateText(order), "stops", stops.deepCopy(), "cars", cars, "route",
                new JsonArray(), "price", order.get("price").deepCopy(), "discountPrice", discount(order.getAsJsonArray("price"), details,
                        str(order, "coupon")), "priceDetails", details, "hideCancel", CANCELLABLE.contains(status) ? 0 : 1);
        if (car != null) p.add("taxiInfo", taxiInfo(car));
        if (car == null || !List.of("ALLOCATED", "ARRIVED", "ONGOING").contains(status)) return p;
        p.add("route", routeLine(stops));
        double[] to = point(stops.get(status.equals("ONGOING") ? stops.size() - 1 : 0));
        cars.add(carJson(car, to[0], to[1]));
        if (status.equals("ONGOING")) {
            double travelled = order.get("travelled").getAsDouble(), left = roadMetres(stops) - travelled;
            p.add("travelled", distance(travelled));
            p.add("distanceToDestination", distance(left));
            p.add("eta", json("time", eta(left)));
        } else {
            p.add("distanceToUser", distance(metres(car.lat, car.lng, to[0], to[1]) * ROAD));
            p.add("eta", json("time", eta(metres(car.lat, car.lng, to[0], to[1]) * ROAD)));
        }
        return p;
    }

    /** What the rider is told about the order: the Polling description and the advert line. */
    private String stateText(JsonObject order) {
        Car car = assigned(order);
        JsonArray stops = order.getAsJsonArray("stops");
        double[] pickup = point(stops.get(0));
        switch (order.get("status").getAsString()) {
            case "SEARCHING":
                return "Looking for the nearest free taxi";
            case "ALLOCATED":
                return "Your taxi arrives in about " + minutes(metres(car.lat, car.lng, pickup[0], pickup[1]) * ROAD) + " min";
            case "ARRIVED":
                return "Your taxi is waiting at the pickup point";
            case "ONGOING":
                return "About " + minutes(roadMetres(stops) - order.get("travelled").getAsDouble()) + " min to the destination";
            case "PAYMENT_REQUEST":
                return "Please pay " + due(order) + " in the app";
            default:
                return "Thank you for riding with us, please rate your driver";
        }
    }

    /** The car and its driver, made up from the car's id. */
    private static JsonObject taxiInfo(Car c) {
        return json("car", json("carType", json("type", c.type, "url", null), "plate", String.format("%s-%03d", "MAXI".equals(c.type) ? "TXV" : "TXA",
                        100 + c.id * 37 % 900), "make", "MAXI".equals(c.type) ? "Ford Tourneo Custom" : "Škoda Octavia", "image", null),
                "driver", json("rating", 4.3 + c.id % 7 / 10.0, "image", null, "name", DRIVERS[c.id % DRIVERS.length],
                        "phone", single("number", String.format("+3630%07d", 5550000 + c.id))));
    }

    /** Moves the car up to the metres straight towards the point, turned towards it. */
    private static void drive(Car c, double[] to, double m) {
        double d = metres(c.lat, c.lng, to[0], to[1]);
        if (d > 0) {
            c.direction = (Math.toDegrees(Math.atan2((to[1] - c.lng) * Math.cos(Math.toRadians(c.lat)), to[0] - c.lat)) + 360) % 360;
        }
        double[] p = d <= m ? to : offset(c.lat, c.lng, m, c.direction);
        c.lat = p[0];
        c.lng = p[1];
    }

    /** The point the fraction of the way along the straight lines between the stops. */
    private static double[] along(JsonArray stops, double fraction) {
        double left = roadMetres(stops) / ROAD * fraction;
        for (int i = 1; i < stops.size(); i++) {
            double[] a = point(stops.get(i - 1)), b = point(stops.get(i));
            double leg = metres(a[0], a[1], b[0], b[1]);
            if (left <= leg && leg > 0) return new double[]{a[0] + (b[0] - a[0]) * left / leg, a[1] + (b[1] - a[1]) * left / leg};
            left -= leg;
        }
        return point(stops.get(stops.size() - 1));
    }

    /** A copy of the request's WayPoints, or null when there are none or one has no location. */
    private static JsonArray wayPoints(JsonObject req) {
        JsonElement e = req.get("WayPoints");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return null;
        for (JsonElement w : e.getAsJsonArray()) if (!w.isJsonObject() || Double.isNaN(point(w)[0] + point(w)[1])) return null;
        return e.getAsJsonArray().deepCopy();
    }

    private static double[] point(JsonElement wayPoint) {
        JsonObject w = wayPoint.getAsJsonObject();
        return new double[]{dbl(w, "address", "location", "lat"), dbl(w, "address", "location", "lng")};
    }

    private static double roadMetres(JsonArray stops) {
        double m = 0;
        for (int i = 1; i < stops.size(); i++) {
            double[] a = point(stops.get(i - 1)), b = point(stops.get(i));
            m += metres(a[0], a[1], b[0], b[1]) * ROAD;
        }
        return m;
    }

    /** The start, then nine points on the straight line to each next stop. */
    private static JsonArray routeLine(JsonArray stops) {
        double[] from = point(stops.get(0));
        JsonArray line = new JsonArray();
        line.add(json("lat", from[0], "lng", from[1]));
        for (int i = 1; i < stops.size(); i++) {
            double[] to = point(stops.get(i));
            for (int k = 1; k <= 9; k++) {
                line.add(json("lat", from[0] + (to[0] - from[0]) * k / 9, "lng", from[1] + (to[1] - from[1]) * k / 9));
            }
            from = to;
        }
        return line;
    }

    private JsonArray carOptions() {
        return appSettings().getAsJsonArray("carOptions");
    }

    /** {price:[Price], priceDetails}: base fare plus the kilometres, times 1.5 for a van, to 10 Ft, plus the airport fee. */
    private static JsonObject fare(JsonArray stops, String type) {
        long ride = Math.round((BASE_FARE + PER_KM * roadMetres(stops) / 1000) * ("MAXI".equals(type) ? 1.5 : 1) / 10) * 10, airport = 0;
        for (JsonElement s : stops) {
            for (Place p : PLACES) if (p.restricted && metres(point(s)[0], point(s)[1], p.lat, p.lng) < 1000) airport = AIRPORT_FEE;
        }
        JsonArray prices = new JsonArray();
        prices.add(price(ride + airport));
        return json("price", prices, "priceDetails", json("ride_fee", price(ride), "airport_fee", airport > 0 ? price(airport) : null,
                "cancel_fee", price(BASE_FARE), "description", "Base fare " + price(BASE_FARE).get("formatted").getAsString()
                        + " + " + PER_KM + " Ft/km" + ("MAXI".equals(type) ? ", maxi x1.5" : "")));
    }

    private static JsonObject price(long forints) {
        return json("price", forints, "formatted", String.format(Locale.ROOT, "%,d Ft", forints).replace(',', '\u202F'), "fracture", 0);
    }

    private static JsonObject distance(double road) {
        return json("distance", Math.round(road), "estimatedTime", eta(road));
    }

    private static long eta(double road) {
        return Math.round(road / SPEED);
    }

    private static long minutes(double road) {
        return Math.max(1, (eta(road) + 30) / 60);
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The point the given metres away in the given bearing (degrees from north); flat-earth, fine for a few km. */
    private static double[] offset(double lat, double lng, double metres, double bearing) {
        double b = Math.toRadians(bearing);
        return new double[]{lat + metres * Math.cos(b) / 111320, lng + metres * Math.sin(b) / (111320 * Math.cos(Math.toRadians(lat)))};
    }

    private static String plain(String s) {
        return Normalizer.normalize(or(s, ""), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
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

    /** An object from name, value pairs; a value that is not JSON yet is converted (null too). */
    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
        }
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

    private static double dbl(JsonObject o, String... path) {
        try {
            return Double.parseDouble(or(str(o, path), "x"));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static <T> T or(T value, T old) {
        return value != null ? value : old;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
