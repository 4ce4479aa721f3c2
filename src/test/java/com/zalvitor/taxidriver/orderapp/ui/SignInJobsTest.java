/*
 * Checks the app's start and sign-in screens under Robolectric, against the server that Host
 * provides. Screens are built with Robolectric's activity controller. Each move to another
 * activity is caught by nextActivity from the started-activity queue, and the next activity is
 * then built from that intent. smsScreen builds on phoneScreen to reach code entry, and several
 * tests build on smsScreen, so a change in the phone screen's flow touches most of them.
 */
package com.zalvitor.taxidriver.orderapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.Host;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityPhoneNumbers;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityCommonSigninAndProfile;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.activity.B2BProfileSelectionActivity;
import com.zalvitor.taxidriver.orderapp.ui.activity.SplashScreenActivity;
import com.zalvitor.taxidriver.orderapp.util.CountdownUtility;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The start, sign-in by SMS code, the terms, profile creation and the B2B profile choice. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Clock-seeded and shared by the tests of one run, so each newPhone call gives a number not
     * used before in it.
     */
    private static int phoneSerial = (int) (System.nanoTime() % 1000000);

    @Before
    public void newUser() {
        // Called for its effect only; its result is not kept.
        Host.server();
        PreferenceHelper.resetUid();
        // Clears the stored uid so the start treats the device as new, and stops the countdown
        // singleton, whose state would otherwise outlive the previous test.
        CountdownUtility.getInstance().stopCountdown();
    }

    @Test
    public void startSendsNewUserToSignIn() {
        // With location permission granted, the start goes on to sign-in; the next test covers the
        // start without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextActivity();
        assertEquals(ActivityCommonSigninAndProfile.class.getName(), next.getComponent().getClassName());
        // The sign-in activity is built from the intent the start sent, so its extras pick the
        // graph whose first screen is the phone entry.
        Activity signIn = Robolectric.buildActivity(ActivityCommonSigninAndProfile.class, next).setup().get();
        assertEquals(R.id.phoneFragment, destination(signIn));
    }

    @Test
    public void startWithoutLocationPermissionAsksForIt() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(Host.until(() -> Navigation.findNavController(splash, R.id.nav_host_fragment_splash)
                .getCurrentDestination().getId() == R.id.permissionFragment, 3000));
    }

    @Test
    public void signInWithTheTextedCode() {
        String phone = newPhone();
        Activity screen = smsScreen(phone);
        ((TextView) screen.findViewById(R.id.otp_view)).setText(Host.server().lastSmsCode(phone));
        // Setting the texted code in the OTP field, with no button press, is enough to start the
        // next activity.
        Intent next = nextActivity();
        assertEquals(ActivityCommonSigninAndProfile.class.getName(), next.getComponent().getClassName());
        // The signed-in number must be saved in preferences.
        assertEquals(phone, PreferenceHelper.getPhoneNumber());
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = newPhone();
        Activity screen = smsScreen(phone);
        // A code that differs from the texted one in every case: 0000, unless the real code is
        // 0000, in which case 1111.
        String code = Host.server().lastSmsCode(phone);
        ((TextView) screen.findViewById(R.id.otp_view)).setText(code.equals("0000") ? "1111" : "0000");
        assertTrue(Host.until(() -> screen.findViewById(R.id.tvSmsError).getVisibility() == View.VISIBLE, 5000));
        // The error shows and no activity may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void badPhoneNumberIsCaughtBeforeAnyCode() {
        String phone = "+36-30-1234";
        Activity screen = phoneScreen();
        TextView edtPhone = screen.findViewById(R.id.edtPhone);
        edtPhone.setText(phone);
        screen.findViewById(R.id.btnNext).performClick();
        Host.run(500);
        // The field shows an error, the screen stays, and the server holds no SMS code for that
        // number.
        assertNotNull(edtPhone.getError());
        assertEquals(R.id.phoneFragment, destination(screen));
        assertNull(Host.server().lastSmsCode(phone));
    }

    @Test
    public void termsOpenTheServersPage() {
        Activity screen = phoneScreen();
        screen.findViewById(R.id.tvTerm).performClick();
        assertTrue(Host.until(() -> destination(screen) == R.id.fragmentWebView, 5000));
        WebView web = screen.findViewById(R.id.contentWebView);
        // The terms page comes from the local test server on its port.
        assertEquals("http://127.0.0.1:" + Host.server().getPort() + "/terms.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void countryChosenInThePickerPrefixesThePhoneNumber() {
        Activity screen = phoneScreen();
        screen.findViewById(R.id.rlClickConsumer).performClick();
        Intent pick = nextActivity();
        Activity picker = Robolectric.buildActivity(ActivityPhoneNumbers.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list);
        // Clicks list position 1 as the list view would, passing that row's view and id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        assertTrue(picker.isFinishing());
        // The picker's result code is handed back with no data intent; the phone field must then
        // read +32.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), null);
        assertEquals("+32", ((TextView) screen.findViewById(R.id.edtPhone)).getText().toString());
    }

    @Test
    public void newProfileOpensTheMainScreen() {
        String phone = newPhone();
        ((TextView) smsScreen(phone).findViewById(R.id.otp_view)).setText(Host.server().lastSmsCode(phone));
        // After the code is typed, the next activity is the same sign-in activity, now on its
        // profile step.
        Activity profile = Robolectric.buildActivity(ActivityCommonSigninAndProfile.class, nextActivity()).setup().get();
        ((TextView) profile.findViewById(R.id.edtFirstName)).setText("Anna");
        ((TextView) profile.findViewById(R.id.edtSurName)).setText("Kiss");
        ((TextView) profile.findViewById(R.id.edtEmail)).setText("anna@example.com");
        profile.findViewById(R.id.btnNext).performClick();
        assertEquals(ActivityMain.class.getName(), nextActivity().getComponent().getClassName());
        // After the profile is made, Host.login's first app status must carry the START action.
        assertEquals(ActionType.START, Host.login().getFirstAppStatus().getAction());
    }

    @Test
    public void userWithSeveralProfilesChoosesOneAtStart() {
        String phone = newPhone();
        Host.signUp(phone);
        GsonUser business = new GsonUser("Firm", "Anna", "Kiss", "anna@firm.example", phone, null, new GsonSettings(true, true), "12345678", "invoice@firm.example", "A1");
        // A second, business profile is added on the server for the same phone, so the start
        // offers a choice.
        Host.call(l -> CommunicatorHelper.addUserProfile(GsonHelper.getAdditionalUserId("202612181500"), business, l, e -> {}));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextActivity();
        assertEquals(B2BProfileSelectionActivity.class.getName(), next.getComponent().getClassName());
        Activity choice = Robolectric.buildActivity(B2BProfileSelectionActivity.class, next).setup().get();
        Host.run(200);
        // Host.run(200) lets the list fill; it must show exactly the one business profile.
        assertEquals(1, ((RecyclerView) choice.findViewById(R.id.listBusinessUsers)).getAdapter().getItemCount());
        choice.findViewById(R.id.btnNext).performClick();
        assertEquals(ActivityMain.class.getName(), nextActivity().getComponent().getClassName());
    }

    private static String newPhone() {
        // Prefix +3630 plus seven digits, so these numbers never match the other test classes'
        // numbers.
        return "+3630" + String.format("%07d", phoneSerial++ % 10000000);
    }

    /** The sign-in screen as the start opens it, after the app has reached the server. */
    private static Activity phoneScreen() {
        // Host.route runs first; then the sign-in activity is opened with the sign-in graph in its
        // key_nav extra.
        Host.route();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommonSigninAndProfile.class);
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.key_nav), R.navigation.nav_graph_signin);
        return Robolectric.buildActivity(ActivityCommonSigninAndProfile.class, intent).setup().get();
    }

    private static Activity smsScreen(String phone) {
        Activity screen = phoneScreen();
        ((TextView) screen.findViewById(R.id.edtPhone)).setText(phone);
        screen.findViewById(R.id.btnNext).performClick();
        // Fails the test unless the SMS verification screen is reached within 5 s.
        assertTrue(Host.until(() -> destination(screen) == R.id.smsVerificationFragment, 5000));
        return screen;
    }

    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_signin_and_profile).getCurrentDestination().getId();
    }

    private static Intent nextActivity() {
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(Host.until(() -> {
            // getNextStartedActivity removes the intent from the queue, so the first one found is
            // kept in the reference instead of being read again; compareAndSet keeps an intent
            // already stored, and a null find changes nothing.
            next.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        }, 8000));
        return next.get();
    }
}
