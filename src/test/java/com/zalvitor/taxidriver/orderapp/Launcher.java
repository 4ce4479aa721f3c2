package com.zalvitor.taxidriver.orderapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's part of starting the app: Robolectric plays Android. It creates the manifest's
 * Application, starts the launcher activity, runs the main looper in real time so network answers
 * arrive, follows the activities the app starts, and for each step prints the screen's visible
 * texts (with the toast shown, fields' errors and the pages web views load) and writes a PNG under
 * target/screens/. As Android does, it hands an activity's result back to whoever started it for
 * one, and recreates an activity by a new instance from its saved state. It reads a script of user actions from the file
 * named by -Dscript (one per line): `type ID TEXT`, `click ID`, `back`, `wait MS`, `allow` and
 * `deny` (answer the pending permission request: a first refusal, then one for good; `allow` also
 * grants it on the app's details settings screen and returns), `sms ID NUMBER` (type into ID the code the
 * company server stand-in texted to NUMBER), `location LAT LNG` (the GPS position), `item LIST N
 * [CHILD]` (click row N of a list, or a view in it), `menu ITEM` (a drawer item), `tab ID N`
 * (select tab N), `time HH:MM` (set the open time picker), `stars ID N` (a rating bar), `push ACTION
 * TITLE|BODY` (a push message as Firebase delivers it to the app's messaging service), `network
 * on|off` and `gps on|off` (the device's settings; `header` clicks the drawer's header; `downloads` finishes the downloads the app queued, as the
 * platform's download manager does; `gps on` also returns from the location settings
 * screen the app opened). IDs are R.id names, or android:NAME. Unless
 * company.server.url names a running server, HostApp starts the stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Launcher.RelaunchedActivity.class)
public class Launcher {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final List<Activity> toRecreate = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The activities started for a result (controllers; intents of other apps' screens), by the activity that asked. */
    private final Map<Object, Activity> callers = new HashMap<>();
    private final Set<String> refused = new HashSet<>();
    private int toasts;
    private final File screens = new File("target/screens");
    private int step;

    @Test
    public void start() throws Exception {
        watchNetwork();
        System.out.println("== company server: " + System.getProperty("company.server.url"));
        screens.mkdirs();
        startActivity(launchIntent());
        run(3000);
        show("start");
        String script = System.getProperty("script");
        List<String> lines = script == null ? Collections.emptyList() : Files.readAllLines(new File(script).toPath());
        for (String line : lines) {
            line = line.replaceAll("\\s+#.*", "").trim(); // a comment may follow the action
            if (line.isEmpty() || line.startsWith("#")) continue;
            act(line);
            show(line);
        }
    }

    private void act(String line) {
        String[] p = line.split(" ", 3);
        Activity activity = current();
        switch (p[0]) {
            case "wait":
                run(Long.parseLong(p[1]));
                return;
            case "type":
                ((TextView) find(p[1])).setText(p.length > 2 ? p[2] : "");
                break;
            case "sms":
                ((TextView) find(p[1])).setText(Host.server().lastSmsCode(p[2]));
                break;
            case "click":
                find(p[1]).performClick();
                break;
            case "item":
                clickItem(p[1], p[2]);
                break;
            case "header":
                ((com.google.android.material.navigation.NavigationView) find("navView")).getHeaderView(0).performClick();
                break;
            case "menu":
                ((com.google.android.material.navigation.NavigationView) find("navView")).getMenu()
                        .performIdentifierAction(idOf(p[1]), 0);
                break;
            case "tab":
                ((com.google.android.material.tabs.TabLayout) find(p[1])).getTabAt(Integer.parseInt(p[2])).select();
                break;
            case "time":
                String[] hm = p[1].split(":");
                ((android.app.TimePickerDialog) ShadowDialog.getLatestDialog())
                        .updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                break;
            case "location":
                Host.location(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                break;
            case "stars":
                ((android.widget.RatingBar) find(p[1])).setRating(Float.parseFloat(p[2]));
                break;
            case "push":
                push(p[1], p.length > 2 ? p[2] : "");
                break;
            case "network":
                Host.network(p[1].equals("on"));
                break;
            case "downloads":
                for (File file : Host.completeDownloads()) System.out.println("== downloaded: " + file + " (" + file.length() + " bytes)");
                break;
            case "gps":
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                        .setLocationEnabled(p[1].equals("on"));
                if (p[1].equals("on")) leaveSettings(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case "select":
                ((android.widget.Spinner) find(p[1])).setSelection(Integer.parseInt(p[2]));
                break;
            case "popup": // popup LIST ITEM: an item of the menu a row of the list opened
                Host.popupItem((androidx.recyclerview.widget.RecyclerView) find(p[1]), idOf(p[2]));
                break;
            case "bankcard": // the server's way of adding bank cards, which the app reads at its start: the app is started again
                Host.server().setBankcardMethod(p[1]);
                for (ActivityController<? extends Activity> c : started) c.get().finish();
                startActivity(launchIntent());
                run(5000);
                break;
            case "dropin": { // dropin [NUMBER MM/YY CVC]: a new card entered on Adyen's drop-in, or its first stored card
                String[] card = line.split(" ");
                Object result = Host.dropIn(card.length > 1 ? card[1] : null, card.length > 2 ? card[2] : null, card.length > 3 ? card[3] : null);
                System.out.println("== drop-in: " + (result instanceof com.adyen.checkout.dropin.service.DropInServiceResult.Finished
                        ? ((com.adyen.checkout.dropin.service.DropInServiceResult.Finished) result).getResult() : result));
                break;
            }
            case "cardpage": { // cardpage NUMBER MM/YY CVC: the card web page filled in and sent
                String[] card = line.split(" ");
                Host.cardPage((android.webkit.WebView) find("webViewAddBankcard"), card[1], card[2], card[3]);
                break;
            }
            case "nfc":
                Host.nfc(p[1].equals("on"));
                break;
            case "reader": // an NFC reader held to the phone
                System.out.println("== NFC reader got: " + Host.readCard());
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "allow":
            case "deny":
                answerPermission(p[0].equals("allow"));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
        run(500);
    }

    /** Clicks row N of a list, or the view CHILD inside that row: `item LIST N [CHILD]`. */
    private void clickItem(String list, String rest) {
        String[] q = rest.split(" ");
        int n = Integer.parseInt(q[0]);
        View view = find(list);
        // of two shown lists with one id (a screen's two tabs), the first that has row N
        List<View> lists = new ArrayList<>();
        shown(current().getWindow().getDecorView(), idOf(list), lists);
        for (View candidate : lists) {
            if (candidate instanceof androidx.recyclerview.widget.RecyclerView
                    && ((androidx.recyclerview.widget.RecyclerView) candidate).getAdapter().getItemCount() > n) {
                view = candidate;
                break;
            }
        }
        View row;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            row = ((androidx.recyclerview.widget.RecyclerView) view).findViewHolderForAdapterPosition(n).itemView;
        } else {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) view;
            row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
        }
        if (q.length > 1) {
            row.findViewById(idOf(q[1])).performClick();
        } else if (view instanceof android.widget.AdapterView) {
            ((android.widget.AdapterView<?>) view).performItemClick(row, n, n);
        } else {
            row.performClick();
        }
    }

    /** Hands the app's messaging service a push message, then prints the notification shown. */
    private static void push(String action, String titleAndBody) {
        String[] tb = titleAndBody.split("\\|", 2);
        Host.push(action, tb[0], tb.length > 1 ? tb[1] : "");
        for (android.app.Notification n : shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            System.out.println("== notification: " + n.extras.getString("android.title") + ": " + n.extras.getCharSequence("android.text"));
        }
    }

    /**
     * Answers the pending permission request as the platform's permission screen does, with its result. As on a
     * device, a first refusal lets the app ask again (with its rationale), a second is a refusal for good; `allow`
     * on the app's details settings screen grants the permission there and returns.
     */
    private void answerPermission(boolean allow) {
        Intent request = opened(PERMISSIONS);
        if (request == null) {
            if (allow && leaveSettings(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) return;
            throw new IllegalStateException("no permission request is pending");
        }
        Activity caller = callers.remove(request);
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (!allow) shadowOf(caller.getPackageManager()).setShouldShowRequestPermissionRationale(names[i], refused.add(names[i]));
        }
        if (allow) shadowOf(caller.getApplication()).grantPermissions(names);
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The intent of another app's screen with the action that the app opened for a result and that is still open. */
    private Intent opened(String action) {
        for (Object opened : callers.keySet()) {
            if (opened instanceof Intent && action.equals(((Intent) opened).getAction())) return (Intent) opened;
        }
        return null;
    }

    /**
     * Returns from another app's settings screen (ACTION) that the app opened for a result, if it is open; on the
     * app's details screen the permission asked last is granted there first. Settings screens set no result.
     */
    private boolean leaveSettings(String action) {
        Intent intent = opened(action);
        if (intent == null) return false;
        Activity caller = callers.remove(intent);
        ShadowActivity.PermissionsRequest request = shadowOf(caller).getLastRequestedPermission();
        if (request != null && action.equals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            shadowOf(caller.getApplication()).grantPermissions(request.requestedPermissions);
        }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
        return true;
    }

    /**
     * Lets the main looper run for the given real time, starting the activities the app asks for, handing the
     * results of finished ones back, recreating those the app asks to and answering at once a permission request
     * that is granted already, as Android does.
     */
    private void run(long millis) {
        Host.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Activity caller = top();
                ShadowActivity.IntentForResult asked = null;
                if (caller != null) { // the platform logs every start with its request code, -1 where no result is asked
                    do asked = shadowOf(caller).getNextStartedActivityForResult(); while (asked != null && asked.intent != next);
                }
                Object opened = startActivity(next);
                if (asked != null && asked.requestCode >= 0) callers.put(opened, caller);
            }
            for (ActivityController<? extends Activity> c : started) {
                Activity caller = c.get().isFinishing() ? callers.remove(c) : null;
                if (caller != null) {
                    shadowOf(caller).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
            }
            while (!toRecreate.isEmpty()) recreate(toRecreate.remove(0));
            Intent request = opened(PERMISSIONS);
            if (request != null && granted(request.getStringArrayExtra(PERMISSION_NAMES))) answerPermission(true);
            return false;
        }, millis);
    }

    private static boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Android's recreate: the activity is paused, saves its state, stops and is destroyed, and a new instance is
     * created from that state; one that finishes in onCreate is not started but destroyed.
     */
    private void recreate(Activity activity) {
        for (int i = 0; i < started.size(); i++) {
            if (started.get(i).get() != activity) continue;
            Bundle state = new Bundle();
            started.get(i).pause().saveInstanceState(state).stop().destroy();
            ActivityController<? extends Activity> fresh = Robolectric.buildActivity(activity.getClass(), activity.getIntent()).create(state);
            if (fresh.get().isFinishing()) fresh.destroy();
            else fresh.start().restoreInstanceState(state).postCreate(state).resume().visible();
            started.set(i, fresh);
            System.out.println("== activity " + activity.getClass().getSimpleName() + " recreated");
        }
    }

    /** Activity.recreate() hands the activity to the launcher, which recreates it as Android does. */
    @Implements(Activity.class)
    public static class RelaunchedActivity extends ShadowActivity {
        @Implementation
        @Override
        protected void recreate() {
            toRecreate.add(realActivity);
        }
    }

    /** Starts the app's activity that the intent names; the intent of another app's is kept. Returns what was opened. */
    @SuppressWarnings("unchecked")
    private Object startActivity(Intent intent) {
        android.content.ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (component == null) {
            System.out.println("== intent for another app: " + intent);
            return intent;
        }
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0); // only the manifest's
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            System.out.println("== activity " + cls.getSimpleName());
            started.add(Robolectric.buildActivity(cls, intent).setup());
            return started.get(started.size() - 1);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("== not an app activity: " + intent);
            return intent;
        }
    }

    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Activity current() {
        if (top() == null) throw new IllegalStateException("no activity is open");
        return top();
    }

    /** The open activity on top, or null. */
    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** The latest dialog, while it shows over the current screen (a dialog of a finished activity is gone with it). */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == current() ? dialog : null;
    }

    private View find(String name) {
        int id = idOf(name);
        Dialog dialog = dialog();
        View v = dialog != null ? shown(dialog.getWindow().getDecorView(), id) : null;
        if (v == null) v = shown(current().getWindow().getDecorView(), id);
        if (v == null) v = current().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + name + " on " + current().getClass().getSimpleName());
        return v;
    }

    /** The first view with the id that is shown (several screens may hold one id, as two tabs' lists do). */
    private static View shown(View view, int id) {
        List<View> found = new ArrayList<>();
        shown(view, id, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void shown(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (!(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), id, found);
    }

    private static int idOf(String name) {
        try {
            if (name.startsWith("android:")) return android.R.id.class.getField(name.substring(8)).getInt(null);
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown id " + name);
        }
    }

    /** Prints the visible texts of the open activity (and of a dialog over it) and writes its PNG. */
    private void show(String label) throws IOException {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        step++;
        String name = String.format("%02d-%s", step, activity.getClass().getSimpleName());
        System.out.println("== screen " + name + " after: " + label);
        printTexts(root);
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("   " + text);
            else if (hint != null && hint.length() > 0) System.out.println("   (" + hint + ")");
            if (((TextView) view).getError() != null) System.out.println("   [error] " + ((TextView) view).getError());
        }
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadedUrl() != null) {
            System.out.println("   [web page] " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /** Prints each address the app connects to; only this machine's loopback is reached. */
    private static void watchNetwork() {
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                System.out.println("== network: " + uri);
                return direct.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                System.out.println("== network failed: " + uri + " " + e);
            }
        });
    }
}
