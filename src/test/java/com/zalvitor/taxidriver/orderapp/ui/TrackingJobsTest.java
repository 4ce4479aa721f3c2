/*
 * Follows a ride ordered by a new user through the screens the app moves to as the order advances,
 * and checks the map screen's warnings, under Robolectric. Host sets up the user, the map and the
 * order through orderNow. Each test then waits on the navigation destination with long timeouts
 * while the order's states arrive in turn. With a stored company card the ride reaches the payment
 * screen; without one the test expects to go straight to rating.
 */
package com.zalvitor.taxidriver.orderapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;


import com.zalvitor.taxidriver.orderapp.Host;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order tracked through its states, calling, cancelling, paying, rating, pushes and the warnings. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {
    /**
     * Prefix +3620 in phone() keeps these users apart from the other test classes' numbers.
     */
    private static int phoneSerial = (int) (System.nanoTime() % 1000000);
    private ActivityMain main;

    @Test
    public void rideIsTrackedPaidWithAStoredCardAndRated() {
        orderNow(true);
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_allocated, 20000));
        View sheet = main.findViewById(R.id.llBottomSheetPolling);
        // The driver, plate and arrival fields must fill, and the price must end in Ft.
        assertTrue(Host.until(() -> text(sheet, R.id.tvDriverName).length() > 0 && text(sheet, R.id.tvPlate).length() > 0
                && text(sheet, R.id.tvArrive).length() > 0 && text(sheet, R.id.tvPrice).endsWith("Ft"), 5000));
        sheet.findViewById(R.id.btnCall).performClick();
        // The call button starts a dial intent; getNextStartedActivity takes it off the queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The destinations are awaited in order: arrived, then ongoing, then payment.
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_arrived, 20000));
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_ongoing, 20000));
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_payment, 20000));
        Spinner cards = main.findViewById(R.id.spinnerCard);
        // The only card offered is the stored company card, shown by its number.
        assertTrue(Host.until(() -> cards.getCount() == 1 && cards.getSelectedItem().toString().contains("6000111122223333"), 5000));
        main.findViewById(R.id.btnAccept).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rate, 20000));
        ((RatingBar) main.findViewById(R.id.rbDriver)).setRating(5);
        ((TextView) main.findViewById(R.id.etComment)).setText("Thanks");
        main.findViewById(R.id.btnRateSend).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_pickup_map, 8000));
    }

    @Test
    public void rejectedPaymentGoesOnToTheRating() {
        orderNow(true);
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_payment, 60000));
        main.findViewById(R.id.btnReject).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rate, 20000));
    }

    @Test
    public void rideWithoutAStoredCardEndsWithTheRating() {
        orderNow(false);
        // Waits until the destination is none of the four tracking screens, then requires it to be
        // rating, so without a stored card the payment screen is never reached.
        assertTrue(Host.until(() -> destination() != R.id.nav_fragment_searching && destination() != R.id.nav_fragment_allocated
                && destination() != R.id.nav_fragment_arrived && destination() != R.id.nav_fragment_ongoing, 60000));
        assertEquals(R.id.nav_fragment_rate, destination());
    }

    @Test
    public void cancelledRideReturnsToPickupAndStopsPolling() {
        orderNow(false);
        main.findViewById(R.id.btnCancelOrder).performClick();
        Host.confirmDialog();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_pickup_map, 8000));
        // Six more seconds pass on the map, and the destination must not change, so nothing pulls
        // the app back to the order screens.
        Host.run(6000);
        assertEquals(R.id.nav_fragment_pickup_map, destination());
    }

    @Test
    public void pushIsShownAndItsActionReachesTheOrderScreen() {
        main = Host.mapScreen(phone());
        assertTrue(Host.until(() -> text(main.getWindow().getDecorView(), R.id.tvAddressWithArrow).length() > 0, 8000));
        main.findViewById(R.id.btnNext).performClick();
        // The destination is chosen before the push arrives.
        Host.pickFirst(main, "nyugati");
        Host.push("SHOW_PREORDERS", "Preorder", "Your preorder was changed");
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Notification id 1 must carry the push's title; its SHOW_PREORDERS action then leads to
        // the rides screen.
        assertEquals("Preorder", shadowOf(notifications).getNotification(1).extras.getString("android.title"));
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rides, 5000));
    }

    @Test
    public void offlineWarningShowsWhileTheNetworkIsDown() {
        main = Host.mapScreen(phone());
        View warning = main.findViewById(R.id.tvNoInternet);
        assertEquals(View.GONE, warning.getVisibility());
        Host.network(false);
        assertTrue(Host.until(() -> warning.getVisibility() == View.VISIBLE, 3000));
        Host.network(true);
        assertTrue(Host.until(() -> warning.getVisibility() == View.GONE, 3000));
    }

    @Test
    public void locationOffAsksToTurnItOnAndThenFindsThePickup() {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Location is off before the map opens, so the map shows a dialog whose confirm starts the
        // location settings screen for a result.
        shadowOf(locations).setLocationEnabled(false);
        main = Host.mapScreen(phone());
        Host.confirmDialog();
        assertTrue(Host.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 3000));
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locations).setLocationEnabled(true);
        // Location is turned on before the result is delivered, so the address then found must end
        // in Budapest.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(Host.until(() -> text(main.getWindow().getDecorView(), R.id.tvAddressWithArrow).endsWith("Budapest"), 8000));
    }

    /** A new user on the map screen orders a ride now to the first "nyugati" answer, with a company card stored or not. */
    private void orderNow(boolean storedCard) {
        main = Host.mapScreen(phone());
        if (storedCard) {
            // The company card is stored before the order, so it is the card offered at payment.
            Host.companyCard();
        }
        Host.orderNow(main);
    }

    private static String phone() {
        return "+3620" + String.format("%07d", phoneSerial++ % 10000000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int destination() {
        return main.mNavController.getCurrentDestination().getId();
    }
}
