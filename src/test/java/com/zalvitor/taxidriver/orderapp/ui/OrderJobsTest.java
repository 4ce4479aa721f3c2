/*
 * Drives the map screen of a freshly signed-in user under Robolectric: the pickup address and
 * nearest taxi, address search with favourites, ride options, ordering now, preordering through
 * the date and time pickers, and the preorder lead-time check. Before each test a new user with
 * its own "+3670" number is signed in through Host.mapScreen, and the test then clicks through
 * screens, polling with Host.until and reading the nav controller's current destination.
 */
package com.zalvitor.taxidriver.orderapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.Host;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The map screen, address search and favourites, ride options, ordering now and preordering. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The "+3670" numbers built from this serial cannot clash with the "+3631" and "+3632" numbers
     * of DrawerJobsTest.
     */
    private static int phoneSerial = (int) (System.nanoTime() % 1000000);
    private ActivityMain main;

    @Before
    public void signedInUserOnTheMapScreen() {
        main = Host.mapScreen("+3670" + String.format("%07d", phoneSerial++ % 10000000));
    }

    @Test
    public void mapShowsCarsAndThePickupAtTheUsersPosition() {
        TextView address = main.findViewById(R.id.tvAddressWithArrow);
        // The address is filled in only after the position is resolved, so the test polls until it
        // ends with the city name.
        assertTrue(Host.until(() -> address.getText().toString().endsWith("Budapest"), 8000));
        TextView arrival = main.findViewById(R.id.tvArrive);
        assertTrue(Host.until(() -> arrival.getText().toString().startsWith("Nearest taxi in"), 8000));
    }

    @Test
    public void searchFindsADropOffAndMarksItFavourite() {
        // The condition is never true, so the call simply runs the app for one second.
        Host.until(() -> false, 1000);
        main.findViewById(R.id.btnNext).performClick();
        assertTrue(Host.until(() -> main.findViewById(R.id.cedAddress) != null, 3000));
        ((TextView) main.findViewById(R.id.cedAddress)).setText("nyugati");
        ListView list = main.findViewById(R.id.lvAddresses);
        assertTrue(Host.until(() -> list.getCount() == 1, 5000));
        // getView builds a fresh row bound to item 0, so clicking its favourite icon acts on that
        // item without a laid-out child.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ivFav).performClick();
        assertTrue(Host.until(() -> ((com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint) list.getItemAtPosition(0))
                .getAddress().isFavorite(), 5000));
        ((TextView) main.findViewById(R.id.cedAddress)).setText("");
        // Clearing the text lists several addresses, and the newly marked favourite is expected at
        // row 0.
        assertTrue(Host.until(() -> list.getCount() > 1
                && ((com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint) list.getItemAtPosition(0)).getAddress().isFavorite(), 5000));
        list.getAdapter().getView(0, null, list).findViewById(R.id.ivFav).performClick();
        assertTrue(Host.until(() -> list.getCount() > 1
                && !((com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint) list.getItemAtPosition(0)).getAddress().isFavorite(), 5000));
    }

    @Test
    public void preorderNeedsTheSettingsLeadTime() {
        long now = System.currentTimeMillis();
        // Twenty minutes ahead is too soon and forty is enough, so the lead time lies between
        // them.
        assertTrue(App.isPreorderNotOk(new GsonTime(now + TimeUnit.MINUTES.toMillis(20))));
        assertFalse(App.isPreorderNotOk(new GsonTime(now + TimeUnit.MINUTES.toMillis(40))));
    }

    @Test
    public void rideOptionsAreKeptForTheOrder() {
        Host.run(1000);
        // btnGotIt is clicked twice before the options row is used.
        main.findViewById(R.id.btnGotIt).performClick();
        main.findViewById(R.id.btnGotIt).performClick();
        main.findViewById(R.id.optionsContainer).performClick();
        assertTrue(Host.until(() -> main.findViewById(R.id.edtComment) != null, 3000));
        ((TextView) main.findViewById(R.id.edtComment)).setText("Two suitcases");
        ((TabLayout) main.findViewById(R.id.tlSelector)).getTabAt(2).select();
        main.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_pickup_map, 3000));
        GsonAdvanced options = main.getViewProvider(PickupPointViewModel.class).getOrderOption().getValue();
        assertEquals("Two suitcases", options.getComment());
        assertEquals("ONBOARD", options.getPayment());
        assertTrue(Host.until(() -> main.findViewById(R.id.optionsContainer) != null, 3000));
        main.findViewById(R.id.optionsContainer).performClick();
        assertTrue(Host.until(() -> main.findViewById(R.id.tlSelector) != null, 3000));
        // Reopening the options selects tab 2 again, which shows that the stored options are read
        // back into the form.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tlSelector)).getSelectedTabPosition());
    }

    @Test
    public void orderNowStartsTracking() {
        assertTrue(Host.until(() -> ((TextView) main.findViewById(R.id.tvAddressWithArrow)).length() > 0, 8000));
        main.findViewById(R.id.btnNext).performClick();
        pickFirst("nyugati");
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_order, 3000));
        // Confirms the order screen has loaded a price in forints before the button is awaited.
        assertTrue(Host.until(() -> main.findViewById(R.id.tvPrice) != null
                && ((TextView) main.findViewById(R.id.tvPrice)).getText().toString().endsWith("Ft"), 5000));
        Host.until(() -> main.findViewById(R.id.btnConfirm).isEnabled(), 5000);
        main.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_searching, 8000));
    }

    @Test
    public void preorderForLaterOpensTheRides() {
        Host.run(1000);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_fragment_preorder, 0);
        assertTrue(Host.until(() -> main.findViewById(R.id.tlArrivalTime) != null, 3000));
        ((TabLayout) main.findViewById(R.id.tlArrivalTime)).getTabAt(1).select();
        Calendar later = Calendar.getInstance();
        // Adding hours to a Calendar rolls over the day, month and year, so the date below stays
        // right near midnight.
        later.add(Calendar.HOUR_OF_DAY, 3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(300);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.findViewById(R.id.btnConfirm).performClick();
        // The first search sets the pickup and the second sets the destination before the order
        // screen shows.
        pickFirst("deák");
        pickFirst("nyugati");
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_order, 3000));
        Host.until(() -> main.findViewById(R.id.btnConfirm).isEnabled(), 5000);
        main.findViewById(R.id.btnConfirm).performClick();
        // A confirmed preorder leads to the rides list, not to the search screen that an order for
        // now leads to.
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rides, 8000));
    }

    private void pickFirst(String text) {
        Host.pickFirst(main, text);
    }

    private int destination() {
        return main.mNavController.getCurrentDestination().getId();
    }
}
