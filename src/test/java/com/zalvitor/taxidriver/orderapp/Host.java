package com.zalvitor.taxidriver.orderapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.util.CountdownUtility;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ServerServiceEvent;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvitor.taxidriver.orderapp.service.PushService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import companyserver.CompanyServer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import com.adyen.checkout.card.CardComponentState;
import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.response.RedirectAction;
import com.adyen.checkout.dropin.service.BaseDropInServiceResult;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.repository.paymentoption.ECardOptionRepository;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service.AdyenDropInService;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.component.CardEmulationService;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;

/** The host's side of a run: the company server stand-in on loopback, and the main looper in real time. */
public final class Host {
    private static CompanyServer server;

    private Host() {}

    /**
     * The stand-in the app talks to: started once per JVM, on the port of the setting
     * company.server.port (any free one by default), and named to the app by company.server.url.
     */
    public static synchronized CompanyServer server() {
        if (server == null) {
            server = new CompanyServer(Integer.getInteger("company.server.port", 0),
                    "1".equals(System.getProperty("company.server.b2b", "1")),
                    System.getProperty("company.server.minProtocol", "10.0.0")).start();
            System.setProperty("company.server.url", server.getInitUrl());
        }
        return server;
    }

    /** Lets the main looper run for the given real time. */
    public static void run(long millis) {
        until(() -> false, millis);
    }

    /** Lets the main looper run in real time until the condition holds; false if the time ran out. */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /** The start's first call: it gives the app the server's address and key. */
    public static void route() {
        AtomicReference<ServerResponse> routed = new AtomicReference<>();
        CommunicatorHelper.getRoutingInformation(routed::set, e -> {});
        assertTrue(until(() -> routed.get() != null, 5000));
    }

    /** Makes one call through the app's CommunicatorHelper and returns the server's answer. */
    public static ServerResponse call(Consumer<Response.Listener<ServerResponse>> request) {
        AtomicReference<ServerResponse> answer = new AtomicReference<>();
        request.accept(answer::set);
        assertTrue(until(() -> answer.get() != null, 5000));
        return answer.get();
    }

    /** Signs the app's current user up with the phone number and a profile, as the sign-in screens do. */
    public static void signUp(String phone) {
        route();
        call(l -> CommunicatorHelper.getSmsCode(phone, l, e -> {}));
        call(l -> CommunicatorHelper.sendSmsCode(phone, server().lastSmsCode(phone), l, e -> {}));
        GsonUser user = new GsonUser("", "Anna", "Kiss", "anna@example.com", phone, null, new GsonSettings(true, true), null, null, null);
        assertTrue(call(l -> CommunicatorHelper.registerUser(user, l, e -> {})).getFirstAppStatus().isOk());
    }

    /** The start's login call; it also keeps the server's settings in the app. */
    public static ServerResponse login() {
        return call(l -> CommunicatorHelper.getLoginInformation(new GsonRequestGetLoginInformation(GsonHelper.getUserId()), l, e -> {}));
    }

    /** A new user signed up and on the map screen, with the device at a position in Budapest. */
    public static ActivityMain mapScreen(String phone) {
        PreferenceHelper.resetUid();
        CountdownUtility.getInstance().stopCountdown();
        // the app's singletons outlive a test: a new user starts without the last one's cards, push action and payment message
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).cardDao().deleteAllCards();
        ServerServiceEvent.getInstance().postServerServiceEvent("");
        com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent.getInstance().updateAdyenMessageLiveData(null);
        signUp(phone);
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        location(47.5000, 19.0830);
        return main;
    }

    /** From the map screen, once the pickup is shown: the first answer for "nyugati" as drop-off, ordered now; on the searching screen. */
    public static void orderNow(ActivityMain main) {
        assertTrue(until(() -> ((TextView) main.findViewById(R.id.tvAddressWithArrow)).length() > 0, 8000));
        main.findViewById(R.id.btnNext).performClick();
        pickFirst(main, "nyugati");
        until(() -> main.findViewById(R.id.btnConfirm) != null && main.findViewById(R.id.btnConfirm).isEnabled(), 5000);
        main.findViewById(R.id.btnConfirm).performClick();
        assertTrue(until(() -> main.mNavController.getCurrentDestination().getId() == R.id.nav_fragment_searching, 8000));
    }

    /** The device's position, as its GPS reports it. */
    public static void location(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** The device's network goes up or down, and the platform's connectivity broadcast tells the app. */
    public static void network(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, up, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Hands the app's messaging service a message with data `action` and a notification, as Firebase delivers it. */
    public static void push(String action, String title, String body) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "company")
                .putExtra("google.message_id", "m-" + System.nanoTime()).putExtra("action", action)
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title).putExtra("gcm.n.body", body);
        Robolectric.setupService(PushService.class).handleIntent(message);
    }

    /**
     * Does the platform DownloadManager's part for the downloads the app queued: fetches each URL into its destination
     * file, marks it done and sends ACTION_DOWNLOAD_COMPLETE. Returns the files.
     */
    public static List<File> completeDownloads() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        List<File> files = new ArrayList<>();
        for (long id = 0; files.size() < downloads.getRequestCount() && id < 1000; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null) continue;
            ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
            File file = new File(shadow.getDestination().getPath());
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            files.add(file);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
                    .setPackage(app.getPackageName()));
        }
        run(300);
        return files;
    }

    /** Searches on the address screen that is open and picks the first answer. */
    public static void pickFirst(ActivityMain main, String text) {
        assertTrue(until(() -> main.findViewById(R.id.cedAddress) != null, 3000));
        ((TextView) main.findViewById(R.id.cedAddress)).setText(text);
        ListView list = main.findViewById(R.id.lvAddresses);
        assertTrue(until(() -> list.getCount() > 0, 5000));
        int before = main.mNavController.getCurrentDestination().getId();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(until(() -> main.mNavController.getCurrentDestination().getId() != before, 3000));
        run(300);
    }

    /** The company card 6000 1111 2222 3333 (PIN 1234) registered with the server and kept in the app's cards table, as the app does. */
    public static CardModel companyCard() {
        Context app = RuntimeEnvironment.getApplication();
        ServerResponse answer = call(l -> CommunicatorHelper.ecardRegistration("6000111122223333", "1234", false, l, e -> {}));
        CommonServerResponseHandler.handleCardRegResponse(answer, poll -> ECardOptionRepository.getInstance().saveCardToDB(app, poll));
        return AppDatabase.getAppDatabase(app).cardDao().getAllTaxiCards().get(0);
    }

    /**
     * Plays Adyen's drop-in screen, whose card form needs Adyen's servers: the shopper's card (in Adyen's test mode the fields go
     * unencrypted as "test_" values), or with a null number the first stored Adyen card, goes to the app's AdyenDropInService
     * as the drop-in hands it on; a redirect action is confirmed on its 3-D Secure page and its result handed back the same way.
     * Returns the service's last result.
     */
    public static BaseDropInServiceResult dropIn(String number, String expiry, String cvc) {
        AdyenDropInService service = Robolectric.buildService(AdyenDropInService.class).create().get();
        List<BaseDropInServiceResult> results = new ArrayList<>();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, next) -> service.observeResult(result -> {
                    results.add(result);
                    return Unit.INSTANCE;
                }, next));
        CardPaymentMethod card = new CardPaymentMethod();
        card.setType("scheme");
        if (number == null) {
            for (CardModel stored : AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).cardDao().getAllBankCards()) {
                if (stored.getType().equals(CardType.BANKCARD_ADYEN.name())) {
                    card.setStoredPaymentMethodId(stored.getToken());
                    break;
                }
            }
        } else {
            String[] my = expiry.split("/");
            card.setEncryptedCardNumber("test_" + number.replace(" ", ""));
            card.setEncryptedExpiryMonth("test_" + my[0]);
            card.setEncryptedExpiryYear("test_20" + my[1]);
            card.setEncryptedSecurityCode("test_" + cvc);
        }
        PaymentComponentData<CardPaymentMethod> data = new PaymentComponentData<>();
        data.setPaymentMethod(card);
        service.requestPaymentsCall(new CardComponentState(data, true, true, null, "", ""));
        assertTrue(until(() -> !results.isEmpty(), 5000));
        if (results.get(0) instanceof DropInServiceResult.Action) {
            RedirectAction redirect = (RedirectAction) ((DropInServiceResult.Action) results.get(0)).getAction();
            String back = fetch(redirect.getUrl().replace("/3ds?", "/3ds?confirm=1&"), null).getHeaderField("Location");
            ActionComponentData details = new ActionComponentData();
            details.setPaymentData(redirect.getPaymentData());
            try {
                details.setDetails(new JSONObject().put("redirectResult", back.substring(back.indexOf("redirectResult=") + 15)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            service.requestDetailsCall(details);
            assertTrue(until(() -> results.size() > 1, 5000));
        }
        run(300);
        return results.get(results.size() - 1);
    }

    /** Plays the browser of the app's card page: fills the form the WebView was given, posts it, and shows the page it returns to. */
    public static void cardPage(WebView webView, String number, String expiry, String cvc) {
        String page = shadowOf(webView).getLastLoadedUrl();
        String key = page.substring(page.indexOf("key=") + 4, page.indexOf('&', page.indexOf("key=")));
        fetch(page, null); // the form
        String form = "key=" + key + "&number=" + number.replace(" ", "") + "&expiry=" + expiry.replace("/", "%2F") + "&cvc=" + cvc;
        String back = page.substring(0, page.indexOf("index.php")) + fetch(page.replace("index.php", "pay.php").split("\\?")[0], form)
                .getHeaderField("Location");
        webView.loadUrl(back);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, back, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, back);
        run(500);
    }

    /** The phone has NFC with host card emulation, switched on or off. */
    public static void nfc(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(on);
    }

    /** Waits for an alert dialog and clicks its positive button. */
    public static void confirmDialog() {
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(500);
    }

    /** Plays an NFC reader at the phone: a SELECT command to the app's card emulation service; the answer as text. */
    public static String readCard() {
        byte[] answer = Robolectric.setupService(CardEmulationService.class)
                .processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06}, null);
        return new String(answer, 0, answer.length - 2, StandardCharsets.US_ASCII) + String.format(" %02X%02X", answer[answer.length - 2], answer[answer.length - 1]);
    }

    /** The item of the popup menu (androidx) that a row of the list opened, clicked. */
    public static void popupItem(androidx.recyclerview.widget.RecyclerView list, int item) {
        for (int i = 0; i < list.getChildCount(); i++) {
            try {
                java.lang.reflect.Field f = list.getChildViewHolder(list.getChildAt(i)).getClass().getDeclaredField("popupMenu");
                f.setAccessible(true);
                androidx.appcompat.widget.PopupMenu menu = (androidx.appcompat.widget.PopupMenu) f.get(list.getChildViewHolder(list.getChildAt(i)));
                if (menu != null) {
                    menu.getMenu().performIdentifierAction(item, 0);
                    menu.dismiss();
                    run(500);
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no popup menu is open on that list");
    }

    /** A GET (or with a form, a POST) on loopback, redirects not followed. */
    private static HttpURLConnection fetch(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
