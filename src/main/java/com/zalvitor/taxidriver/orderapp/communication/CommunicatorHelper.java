/*
 * Sends every server call of the app as an HS256-signed JSON Web Signature and turns the signed
 * reply back into a ServerResponse for the caller's listener. Most public static methods build a
 * request body through GsonHelper or a Gson message class, name a server method, and pass both to
 * the private request methods, which wrap the body, sign it with the current shared key, and queue
 * it on Volley tagged with the method name. The reply is verified with that same key, and a
 * status-OK reply can rotate the shared key and server address held in static fields and saved in
 * preferences. Before each new request of a method, any pending request with that method's name is
 * cancelled, and the retry policy depends on the method.
 */
package com.zalvitor.taxidriver.orderapp.communication;

import logging.AppLogger;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAddOrDeleteFavorite;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdyenCreateTokenResult;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdyenPayment;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdyenPaymentDetails;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestBase;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetAdyenPaymentMethods;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestSendCouponCodes;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestSumUpCreateTokenResult;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseBase;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.SecUtil;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.jose4j.lang.JoseException;
import org.json.JSONException;
import org.json.JSONObject;

import org.jose4j.jws.JsonWebSignature;

public class CommunicatorHelper {
    private static final boolean PRINT_JSON = false;

    public static final String VERSION = "10.14.14";

    /**
     * Used as the per-attempt timeout in milliseconds for pollCardRegistration requests in the
     * retry switch of request.
     */
    public static final int POLL_CARD_REGISTRATION_REPEAT_PERIOD_MS = 5000;

    public static final String COMPANY = "city.taxicompany";

    /**
     * Volley wrapper owned by the singleton; addQueue and cancelTags both go through it, so
     * queueing and cancelling act on the same request queue.
     */
    private final VolleyHelper mVolleyHelper;
    /**
     * Server address for every call except getRoutingInformation. It is assigned only in the
     * response handler of request, from a new URL in a status-OK reply or else from
     * PreferenceHelper. It is static, so all callers share it.
     */
    private static String sUrl;
    /**
     * Shared signing secret, passed through SecUtil.getKey before use. Each status-OK reply
     * replaces it with the reply's new key, or with the one stored in preferences if the reply has
     * none. The next request is signed with the updated value.
     */
    private static String sKey;
    /**
     * Lazily created singleton; the static methods reach instance state (queue, history, counter)
     * through getInstance().
     */
    private static CommunicatorHelper sInstance;
    /**
     * These three keys, together with POLL_CARD_REGISTRATION, are the method names the retry
     * switch in request matches. KEY_ORDER_TAXI equals the literal "orderTaxi" that orderTaxi
     * passes, so taxi orders get the same no-retry policy as the polls.
     */
    private static final String KEY_POLL_CARS = "pollCars";
    private static final String KEY_POLL_ORDER = "pollOrder";
    private static final String KEY_ORDER_TAXI = "orderTaxi";
    public static final String SUMUP_TAG_CUSTOMER_ID = "customer_id";

    private static final String POLL_CARD_REGISTRATION = "pollCardRegistration";

    /**
     * Tag for the token request built in sumupCreateToken. It differs from every server method
     * name, so the cancelTags call in request never cancels it.
     */
    private static final String CANCELABLE_REQUEST = "CR";

    private static final boolean TESTING = false;
    // The start address; the setting company.server.url points it elsewhere (e.g. a server on this machine).
    private static final String URL_INIT = System.getProperty("company.server.url", "https://app.customer-server.example/customer.php");
    /**
     * Bounded queue of at most 20 text entries; addLastMessages copies its current contents to the
     * crash log.
     */
    private final ArrayBlockingQueue<String> history = new ArrayBlockingQueue<>(20);
    /**
     * Incremented once for each signed request built, before serialization, so requests that then
     * fail to serialize are counted too.
     */
    private int historyReqCnt = 0;
    private int historyRespCnt = 0;

    /**
     * Private so that instances come only from getInstance; the Volley helper is fetched once with
     * the given context.
     */
    private CommunicatorHelper(Context context) {
        mVolleyHelper = VolleyHelper.getInstance(context);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce a single instance. The
     * context only matters on the first call.
     */
    private static synchronized CommunicatorHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CommunicatorHelper(context);
        }
        return sInstance;
    }

    /**
     * Uses the application object from App as context, so callers need no Context of their own.
     */
    public static synchronized CommunicatorHelper getInstance() {
        return getInstance(App.getInstance());
    }

    /**
     * Same request body class as deleteFavoriteAddress; only the server method name tells the
     * server to add rather than delete.
     */
    public static void addFavoriteAddress(GsonWayPoint wayPoint, Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "addFavorite", new GsonRequestAddOrDeleteFavorite(GsonHelper.getUserId(), wayPoint),
                responseListener, errorListener);
    }

    /**
     * Forwards each entry currently held in the history queue to the crash reporter, oldest first,
     * without removing it.
     */
    public static void addLastMessages() {
        for (String message : getInstance().history) {
            CrashHelper.getInstance().log(message);
        }
    }

    /**
     * The tag set here is what cancelTags later matches, so it must be the method name for the
     * cancel-before-send rule in request to work.
     */
    private void addQueue(Request request, String tag) {
        request.setTag(tag);
        mVolleyHelper.addQueue(request);
    }

    public static void addUserProfile(String profileName, GsonUser gsonUser, Response.Listener<ServerResponse> responseListener,
                                      Response.ErrorListener errorListener) {
        request(sUrl, "addUserProfile", GsonHelper.addAdditionalUser(profileName, gsonUser),
                responseListener, errorListener);
    }

    public static void adyenDropinConfig(Response.Listener<ServerResponse> responseListener,
                                         Response.ErrorListener errorListener) {
        request(sUrl, "adyenDropinConfig", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void attrCodeRegistration(String attrCode, Response.Listener<ServerResponse> responseListener,
                                            Response.ErrorListener errorListener) {
        request(sUrl, "attributingRegistration", GsonHelper.getAttrCodeRegistration(attrCode),
                responseListener, errorListener);
    }

    /**
     * cancelOrder and cancelOrderInfo send the identical body built from orderId; the server
     * method name alone selects the action.
     */
    public static void cancelOrder(Integer orderId, Response.Listener<ServerResponse> responseListener,
                                   Response.ErrorListener errorListener) {
        request(sUrl, "cancelOrder", GsonHelper.getCancelOrderRequest(orderId),
                responseListener, errorListener);
    }

    public static void cancelOrderInfo(Integer orderId, Response.Listener<ServerResponse> responseListener,
                                       Response.ErrorListener errorListener) {
        request(sUrl, "cancelOrderInfo", GsonHelper.getCancelOrderRequest(orderId),
                responseListener, errorListener);
    }

    /**
     * Cancels every queued or in-flight Volley request carrying any of the given tags; the
     * listeners of cancelled requests are not called.
     */
    private void cancelTags(String... tags) {
        for (String tag : tags)
            mVolleyHelper.getRequestQueue().cancelAll(tag);
    }

    public static void checkForUnregisteredTaxiCards(List<CardModel> allValidTaxiCards,
                                                     Response.Listener<ServerResponse> responseListener,
                                                     Response.ErrorListener errorListener) {
        request(sUrl, "getNotRegisteredEcards", GsonHelper.getUnregisteredTaxiCards(allValidTaxiCards),
                responseListener, errorListener);
    }

    public static void comment(String orderId, String comment, Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "comment", GsonHelper.comment(orderId, comment),
                responseListener, errorListener);
    }

    public static void deleteBankcard(GsonPaymentInfo paymentInfo, Response.Listener<ServerResponse> responseListener,
                                      Response.ErrorListener errorListener) {
        request(sUrl, "deleteStoredCard", GsonHelper.getDeleteBankCardData(paymentInfo), responseListener, errorListener);
    }

    public static void deleteFavoriteAddress(GsonWayPoint wayPoint, Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "deleteFavorite", new GsonRequestAddOrDeleteFavorite(GsonHelper.getUserId(), wayPoint),
                responseListener, errorListener);
    }

    public static void deleteUser(Response.Listener<ServerResponse> responseListener,
                                  Response.ErrorListener errorListener) {
        request(sUrl, "deleteUser", GsonHelper.baseRequest(), responseListener,
                errorListener);
    }

    public static void ecardRegistration(String cardNumber, String expiryDate, boolean isCID,
                                         Response.Listener<ServerResponse> responseListener,
                                         Response.ErrorListener errorListener) {
        request(sUrl, "ecardRegistration", GsonHelper.getEcardRegistration(cardNumber, expiryDate, isCID),
                responseListener, errorListener);
    }

    public static void getAdvert(Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "getAdvert", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getAdyenPaymentMethods(GsonRequestGetAdyenPaymentMethods requestGetAdyenPaymentMethods,
                                              Response.Listener<ServerResponse> responseListener,
                                              Response.ErrorListener errorListener) {
        request(sUrl, "adyenPaymentMethods", requestGetAdyenPaymentMethods, responseListener, errorListener);
    }

    public static void getCoupons(Response.Listener<ServerResponse> responseListener,
                                  Response.ErrorListener errorListener) {
        request(sUrl, "getCoupons", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getFavoriteAddresses(Response.Listener<ServerResponse> responseListener,
                                            Response.ErrorListener errorListener) {
        request(sUrl, "getFavorites", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getHelp(Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "getHelp", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getLoginInformation(GsonRequestGetLoginInformation requestGetLoginInformation,
                                           final Response.Listener<ServerResponse> listener,
                                           final Response.ErrorListener errorListener) {
        // Wraps the caller's listener. The login reply is read from response index 0, a null or
        // non-OK result is logged to the crash reporter, and app settings are stored only when the
        // status is OK. The caller's listener is then called in every case, even when nothing was
        // stored.
        request(sUrl, "getLoginInformation", requestGetLoginInformation, new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                GsonResponseGetLoginInformation responseGetLoginInformation = response.getObject(0,
                        GsonResponseGetLoginInformation.class);
                if (responseGetLoginInformation == null)
                    CrashHelper.getInstance().log("responseGetLoginInformation is null");
                else if (!responseGetLoginInformation.isStatusOk())
                    CrashHelper.getInstance().log("responseGetLoginInformation status: " + responseGetLoginInformation.appStatus);
                if (responseGetLoginInformation != null && responseGetLoginInformation.isStatusOk())
                    App.setAppSettings(responseGetLoginInformation.appSettings);
                listener.onResponse(response);
            }
        }, errorListener);
    }

    public static void getPickupPointsCommon(String requestType, String location,
                                             Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, requestType, GsonHelper.getPickupPointsFromString(location), responseListener, errorListener);
    }

    /**
     * Picks the server method from the flag, for example isDropoff true sends "getDropoffPoints"
     * and false sends "getPickupPoints", with the same location body.
     */
    public static void getPickupPointsCommon(String location, boolean isDropoff,
                                             Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        getPickupPointsCommon(isDropoff ? "getDropoffPoints" : "getPickupPoints", location, responseListener, errorListener);
    }

    public static void getPickupPointsFromLocation(
            MyLatLng position, Response.Listener<ServerResponse> responseListener,
            Response.ErrorListener errorListener) {
        // A null position returns before any request is made, so neither the response listener nor
        // the error listener is ever called for this call.
        if (position == null) {
            AppLogger.warn("getPickupPointsFromLocation: position null");
            return;
        }
        request(sUrl, "getPickupPoints", GsonHelper.getPickupPointsFromLocation(position),
                responseListener, errorListener);
    }

    public static void getQuote(Response.Listener<ServerResponse> responseListener,
                                Response.ErrorListener errorListener) {
        request(sUrl, "getQuote", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getRides(Response.Listener<ServerResponse> responseListener,
                                Response.ErrorListener errorListener) {
        request(sUrl, "getRides", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void getRoute(GsonWayPoint[] wayPoints, GsonAdvanced advanced,
                                Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        // Fills missing order options from the current app settings by mutating the caller's
        // GsonAdvanced object, so the defaults stay on it after the call.
        if (advanced.getOrderOptions() == null)
            advanced.setOrderOptions(App.getAppSettings().getOrderOptions());
        request(sUrl, "getRoute", GsonHelper.getRoute(wayPoints, advanced), responseListener, errorListener);
    }

    public static void getRoutingInformation(Response.Listener<ServerResponse> listener, Response.ErrorListener errorListener) {
        // Clears the shared key and sends to the start address URL_INIT instead of sUrl. A
        // status-OK reply then sets sKey and sUrl in the response handler of request, which the
        // other calls depend on.
        sKey = "";
        request(URL_INIT, "getRoutingInformation", new GsonRequestBase(),
                new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                listener.onResponse(response);
            }
        },
                errorListener);
    }

    public static void getServicePoints(Response.Listener<ServerResponse> responseListener,
                                        Response.ErrorListener errorListener) {
        request(sUrl, "getServicePoints", GsonHelper.baseRequest(), responseListener,
                errorListener);
    }

    public static void getSmsCode(String phoneNumber, Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "getSmsCode", GsonHelper.getRequestGetSms(phoneNumber), responseListener, errorListener);
    }

    public static void getUserProfiles(Response.Listener<ServerResponse> responseListener, Response.ErrorListener notifyError) {
        request(sUrl, "getUserProfiles", GsonHelper.getUserProfiles(), responseListener, notifyError);
    }

    public static void onAdyenCreateTokenResult(String resultCode,
                                                String refusalReason,
                                                String originalResultCode,
                                                String cardNumber,
                                                String cvv,
                                                String expiryMonth,
                                                String expiryYear,
                                                String holderNameLegacy,
                                                String holderName,
                                                Response.Listener<ServerResponse> responseListener,
                                                Response.ErrorListener errorListener) {
        // The user id from GsonHelper is added to the card and result fields in the message body.
        request(sUrl, "adyenCreateTokenResult",
                new GsonRequestAdyenCreateTokenResult(
                        GsonHelper.getUserId(), resultCode, refusalReason,
                        originalResultCode,
                        cardNumber, cvv, expiryMonth, expiryYear, holderName, holderNameLegacy),
                responseListener, errorListener);
    }

    public static void onSumUpCreateTokenResult(String token,
                                                Response.Listener<ServerResponse> responseListener,
                                                Response.ErrorListener errorListener) {
        request(sUrl, "sumupCreateTokenResult", new GsonRequestSumUpCreateTokenResult(
                GsonHelper.getUserId(), token),
                responseListener, errorListener);
    }

    public static void orderTaxi(GsonWayPoint[] wayPoints, GsonAdvanced advanced, GsonPaymentInfo bankCardData,
                                 Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        // Same default-options step as getRoute; it changes the passed GsonAdvanced object itself.
        if (advanced.getOrderOptions() == null)
            advanced.setOrderOptions(App.getAppSettings().getOrderOptions());
        Set<String> visibleBeaconRegions = App.getVisibleBTBeacons();
        // Beacon regions are attached only when the set is non-null and non-empty, so an empty set
        // leaves the field on advanced untouched.
        if (visibleBeaconRegions != null && visibleBeaconRegions.size() != 0) {
            advanced.setVisibleBeaconRegions(visibleBeaconRegions.toArray(new String[]{}));
        }
        request(sUrl, "orderTaxi", GsonHelper.orderTaxi(wayPoints, advanced, bankCardData),
                responseListener, errorListener);
    }

    public static void payment(GsonPaymentInfo paymentInfo,
                               Response.Listener<ServerResponse> responseListener,
                               Response.ErrorListener errorListener) {
        request(sUrl, "payment", GsonHelper.getPayment(paymentInfo), responseListener, errorListener);
    }

    public static void pollCardRegistration(Response.Listener<ServerResponse> responseListener,
                                            Response.ErrorListener errorListener) {
        // Goes out under the POLL_CARD_REGISTRATION name, so the retry switch in request gives it
        // a 5000 ms timeout with one retry.
        request(sUrl, POLL_CARD_REGISTRATION, GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void pollCars(MyLatLng myLocation,
                                Response.Listener<ServerResponse> responseListener,
                                Response.ErrorListener errorListener) {
        // Because the tag is the method name, a new pollCars call cancels a still-pending previous
        // poll, so repeated polling never stacks requests.
        request(sUrl, KEY_POLL_CARS, GsonHelper.getRequestPollCars(myLocation), responseListener, errorListener);
    }

    public static void pollOrder(Response.Listener<ServerResponse> responseListener,
                                 Response.ErrorListener errorListener) {
        request(sUrl, KEY_POLL_ORDER, GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void postAdyenPayment(GsonRequestAdyenPayment gsonRequestAdyenPayment,
                                        Response.Listener<ServerResponse> responseListener,
                                        Response.ErrorListener errorListener) {
        request(sUrl, "adyenPayment", gsonRequestAdyenPayment, responseListener, errorListener);
    }

    public static void postAdyenPaymentDetails(GsonRequestAdyenPaymentDetails gsonRequestAdyenPaymentDetails,
                                               Response.Listener<ServerResponse> responseListener,
                                               Response.ErrorListener errorListener) {
        request(sUrl, "adyenPaymentDetails", gsonRequestAdyenPaymentDetails, responseListener, errorListener);
    }

    public static void registerCard(Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "registerCard", GsonHelper.baseRequest(), responseListener, errorListener);
    }

    public static void registerUser(GsonUser gsonUser, Response.Listener<ServerResponse> responseListener,
                                    Response.ErrorListener errorListener) {
        request(sUrl, "registerUser", GsonHelper.registerUser(gsonUser), responseListener, errorListener);
    }

    private static void request(String url, String requestMethod, MyGson gson, Response.Listener responseListener,
                                Response.ErrorListener errorListener) {
        // Converts a Gson message to a JsonObject by reparsing its toString text. If that text is
        // not a JSON object, getAsJsonObject throws instead of sending anything.
        request(url, requestMethod, JsonParser.parseString(gson.toString()).getAsJsonObject(),
                responseListener, errorListener);
    }

    public static void saveDriverCalled(Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "saveDriverCalled", GsonHelper.baseRequest(), responseListener,
                errorListener);
    }

    public static void sendCouponCode(String couponCode, Response.Listener<ServerResponse> responseListener,
                                      Response.ErrorListener errorListener) {
        request(sUrl, "sendCouponCode", new GsonRequestSendCouponCodes(GsonHelper.getUserId(), couponCode),
                responseListener, errorListener);
    }

    public static void sendRating(int rating, String comment, Response.Listener<ServerResponse> responseListener,
                                  Response.ErrorListener errorListener) {
        request(sUrl, "sendRating", GsonHelper.getRequestRate(rating, comment), responseListener, errorListener);
    }

    public static void sendSmsCode(String phoneNumber, String smsCode, Response.Listener<ServerResponse> responseListener, Response.ErrorListener errorListener) {
        request(sUrl, "sendSmsCode", GsonHelper.sendRequestSms(phoneNumber, smsCode), responseListener, errorListener);
    }

    /**
     * Unlike the other calls, this one sends plain unsigned JSON straight to the given url,
     * bypassing the JWS wrapper and key handling of request. The raw listener receives the
     * JSONObject reply.
     */
    public static void sumupCreateToken(String url,
                                        String clientId,
                                        String cardNumber,
                                        String holderName,
                                        String expMonth,
                                        String expYear,
                                        String cvv,
                                        Response.Listener listener,
                                        Response.ErrorListener errorListener) throws JSONException {
        AppLogger.log("sumupCreateToken");
        // Body shape sent:
        // {"type":"card","card":{"name","number","expiry_month","expiry_year","cvv"}}, with each
        // value taken unchanged from the parameters.
        JSONObject sumUpBody = new JSONObject();
        String CARD_TYPE = "card";
        sumUpBody.put("type", CARD_TYPE);
        JSONObject card = new JSONObject();
        card.put("name", holderName);
        card.put("number", cardNumber);
        card.put("expiry_month", expMonth);
        card.put("expiry_year", expYear);
        card.put("cvv", cvv);
        sumUpBody.put("card", card);

        // Overrides the headers to send a JSON content type and an Authorization value built from
        // "Basic " plus clientId as given.
        Request sumUpCreateTokenRequest = new JsonObjectRequest(url, sumUpBody, listener,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Basic " + clientId);
                return headers;
            }
        };
        // Volley's retry policy: 15000 ms first timeout, one retry, multiplier 1, so the retry
        // waits 15000 + 15000 × 1 = 30000 ms.
        sumUpCreateTokenRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(15),
                1,
                1f
        ));
        // Disables Volley's response cache for this request, so a cached reply is never reused.
        sumUpCreateTokenRequest.setShouldCache(false);
        // Tagged CANCELABLE_REQUEST rather than a method name, so it is queued without the
        // cancel-before-send step used in request.
        getInstance().addQueue(sumUpCreateTokenRequest, CANCELABLE_REQUEST);
    }

    public static void voucherCodeRegistration(String voucherCode, Response.Listener<ServerResponse> responseListener,
                                               Response.ErrorListener errorListener) {
        request(sUrl, "voucherRegistration", GsonHelper.getVoucherCodeRegistration(voucherCode),
                responseListener, errorListener);
    }

    /**
     * Central send path: builds the payload, signs it, cancels older requests of the same method,
     * sets the retry policy, and queues it. The response is verified before listeners see it, and
     * key and URL rotation happens only on a status-OK reply.
     */
    private static void request(final String url, final String requestMethod, final JsonElement jsonElement,
                                final Response.Listener listener,
                                final Response.ErrorListener errorListener) {

        // The signing secret is derived from the current sKey at call time. The resulting key
        // object is captured by the response handler, so the reply is verified with the same key
        // even if sKey changes while the request is pending.
        byte[] keyBytes = SecUtil.getKey(sKey).getBytes(StandardCharsets.UTF_8);
        Key key = new SecretKeySpec(keyBytes, "HS256");
        JsonWebSignature jws = new JsonWebSignature();
        jws.setKey(key);
        JsonObject jsonPayloadObject = new JsonObject();
        // The body is nested under "request_" plus the method name, for example getRides becomes
        // {"request_getRides": {...}}, and a "uuid" object is added next to it.
        jsonPayloadObject.add("request_" + requestMethod, jsonElement);
        JsonObject jsonUuid = JsonParser.parseString("{\"request_uuid\": " + UUID.randomUUID().toString() + "}").getAsJsonObject();
        jsonPayloadObject.add("uuid", jsonUuid);
        // The payload is the compact JSON text of the wrapper object, signed with HMAC-SHA256 as
        // declared in the header.
        jws.setPayload(jsonPayloadObject.toString());
        jws.setAlgorithmHeaderValue("HS256");
        // The counter is bumped here, so it also counts requests whose serialization fails below.
        ++getInstance().historyReqCnt;

        try {
            // Produces the header.payload.signature string sent as the request body; a
            // JoseException here skips queueing and goes to the error listener.
            String jwtBody = jws.getCompactSerialization();

            // JWTRequest is given the signed string as its body. Its success callback receives the
            // raw reply text, which must itself be a signed JWT.
            final Request request = new JWTRequest(url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String json) {
                            String jsonDetail = "";
                            try {
                                // Verifies the reply's signature with the captured key and parses
                                // its claims. A bad signature or malformed token throws and lands
                                // in the catch below.
                                JwtConsumer jwtConsumer = new JwtConsumerBuilder()
                                        .setVerificationKey(key) // secret key to check the signature
                                        .build(); // create the JwtConsumer instance

                                // Validate a JWT and process it to the Claims
                                JwtClaims jwtClaims = jwtConsumer.processToClaims(json);
                                // The claims JSON is what ServerResponse parses. It is also the
                                // message of any VolleyError raised later, and stays empty if
                                // verification failed before this line.
                                jsonDetail = jwtClaims.toJson();

                                ServerResponse response = new ServerResponse(jsonDetail, requestMethod);
                                // A verified but structurally invalid reply is reported through
                                // the error listener, and the success listener is not called.
                                if (!response.isValidJsonResponse()) {
                                    errorListener.onErrorResponse(new VolleyError(jsonDetail));
                                    return;
                                }

                                GsonResponseBase responseBase = response.getFirstResponseBase();
                                // Key and URL rotation happens only when the first response base
                                // exists and has OK status; otherwise sKey and sUrl keep their
                                // previous values.
                                if (responseBase != null && responseBase.isStatusOk()) {
                                    // A new key is stored both in memory and in preferences.
                                    // Without one, the stored key is reloaded, so memory and
                                    // preferences agree after every OK reply.
                                    if (responseBase.hasNewKey()) {
                                        sKey = responseBase.getNewKey();
                                        PreferenceHelper.saveKey(sKey);
                                    } else {
                                        sKey = PreferenceHelper.getKey();
                                    }
                                    // The address comes from appStatus on the reply and is
                                    // persisted the same way. Without a new one, sUrl is reloaded
                                    // from preferences.
                                    if (responseBase.hasNewUrl()) {
                                        sUrl = responseBase.appStatus.getUrl();
                                        PreferenceHelper.saveCompanyServerUrl(sUrl);
                                    } else {
                                        sUrl = PreferenceHelper.getCompanyServerUrl();
                                    }
                                }
                                // The listener runs after rotation, so any follow-up request it
                                // sends already uses the updated key and URL.
                                listener.onResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure in verification, parsing or a listener goes to the
                                // error listener, carrying the claims text if it was reached.
                                errorListener.onErrorResponse(new VolleyError(jsonDetail, e));
                            }
                        }
                    }, errorListener, jwtBody);
            // Cancels any earlier pending request with the same method name before queueing this
            // one, so at most one request per server method is pending through this path.
            getInstance().cancelTags(requestMethod);

            // Volley retry policy per method: the timeout grows by timeout × multiplier on each
            // retry.
            switch (requestMethod) {
                case POLL_CARD_REGISTRATION:
                    // Card registration poll: 5000 ms, one retry, multiplier 1, so the retry waits
                    // 10000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(POLL_CARD_REGISTRATION_REPEAT_PERIOD_MS, 1, 1f));
                    break;
                case KEY_POLL_CARS:
                case KEY_POLL_ORDER:
                case KEY_ORDER_TAXI:
                    // Polls and taxi orders: a single 5000 ms attempt with no retry, so a timeout
                    // goes straight to the error listener.
                    request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(5), 0, 1f));
                    break;
                default:
                    // All other methods: 5000 ms and three retries with multiplier 2, so the
                    // timeouts are 5000, 15000, 45000 and then 135000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(5), 3, 2f));
                    break;
            }

            // Tagging with the method name ties this request to the cancelTags call above for the
            // next request of the same method.
            getInstance().addQueue(request, requestMethod);
        } catch (JoseException e) {
            e.printStackTrace();
            // A signing failure is reported with an empty message and the cause attached; nothing
            // is sent to the server.
            errorListener.onErrorResponse(new VolleyError("", e));
        }
    }

}
