/*
 * Drives the signed-in app through its side-menu screens under Robolectric against a server: ride
 * lists and details, invoices, complaints, promo codes, the service-area map, help, profile edits
 * and profile and account deletion. Each test first puts a user on the map screen, either a fresh
 * number from phone() or the shared RIDER, whose one finished ride riderOnTheMap makes once and
 * records in rode. Server state is set up and read back directly through CommunicatorHelper calls
 * wrapped in Host.call, while the screens are driven by clicks and polled with Host.until. The
 * tests check navigation by reading the activity's current nav-controller destination, and they
 * find lists by their adapter class in the view tree.
 */
package com.zalvitor.taxidriver.orderapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zalvitor.taxidriver.orderapp.Host;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.enums.RideStatus;
import com.zalvitor.taxidriver.orderapp.enums.WayPointType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonServicePoints;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRides;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetServicePoints;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePickupPoints;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetUserProfiles;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import java.util.concurrent.atomic.AtomicReference;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.FragmentServiceArea;
import com.zalvitor.taxidriver.orderapp.ui.adapter.RideHistoryAdapter;
import com.zalvitor.taxidriver.orderapp.ui.adapter.RidePreorderAdapter;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Rides and invoices, promo codes, service area, help, profile, business profiles and log-out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    /**
     * Seeds the seven-digit tail of every phone number so that runs made at different times use
     * different users; each use post-increments it, so no two numbers in one class loading repeat.
     */
    private static int phoneSerial = (int) (System.nanoTime() % 1000000);
    /** A rider with one finished ride, made through the app by the first test that needs it (the server outlives a test). */
    private static final String RIDER = "+3631" + String.format("%07d", phoneSerial++);
    /**
     * Is set only after a whole ride has been rated, so a failed attempt is made again by the next
     * test that calls riderOnTheMap.
     */
    private static boolean rode;
    private ActivityMain main;

    @Test
    public void ridesListPreordersAndHistoryWithDetails() {
        riderOnTheMap();
        preorder("deák", null);
        menu(R.id.nav_fragment_rides);
        // Waits for both lists at once: exactly one preorder, the one just placed, and at least
        // one past ride, the rated one.
        assertTrue(Host.until(() -> list(RidePreorderAdapter.class) != null && list(RidePreorderAdapter.class).getAdapter().getItemCount() == 1
                && list(RideHistoryAdapter.class) != null && list(RideHistoryAdapter.class).getAdapter().getItemCount() >= 1, 8000));
        RecyclerView history = list(RideHistoryAdapter.class);
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        reach(R.id.nav_fragment_history_details, 3000);
        assertTrue(text(R.id.tvDriverName).length() > 0 && text(R.id.tvPlate).length() > 0);
    }

    @Test
    public void preorderIsCancelledFromTheListByItsOwnId() {
        onTheMap(phone());
        preorder("deák", null);
        preorder("parliament", null);
        menu(R.id.nav_fragment_rides);
        assertTrue(Host.until(() -> list(RidePreorderAdapter.class) != null && list(RidePreorderAdapter.class).getAdapter().getItemCount() == 2, 8000));
        // Deletes the second row while remembering the server's first preorder, so the checks
        // below show that the row's own id was cancelled and not simply the first one.
        RecyclerView.ViewHolder second = list(RidePreorderAdapter.class).findViewHolderForAdapterPosition(1);
        String kept = rides().preorders[0].advanced.getPublicId();
        second.itemView.findViewById(R.id.btDelete).performClick();
        Host.confirmDialog();
        assertTrue(Host.until(() -> list(RidePreorderAdapter.class).getAdapter().getItemCount() == 1, 5000));
        GsonRides left = rides();
        assertEquals(1, left.preorders.length);
        assertEquals(kept, left.preorders[0].advanced.getPublicId());
    }

    @Test
    public void preorderPaidInTheAppAsksForPreauthorisation() {
        onTheMap(phone());
        preorder("deák", "ONLINE");
        preorder("parliament", null);
        menu(R.id.nav_fragment_rides);
        assertTrue(Host.until(() -> list(RidePreorderAdapter.class) != null && list(RidePreorderAdapter.class).getAdapter().getItemCount() == 2, 8000));
        RecyclerView rows = list(RidePreorderAdapter.class);
        // Row 0 has no pay button and row 1 has one, so the preorder placed with "ONLINE" comes
        // second in the list, matching preorders[1] on the server below.
        View plain = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btPay);
        View online = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btPay);
        assertEquals(View.GONE, plain.getVisibility());
        assertEquals(View.VISIBLE, online.getVisibility());
        online.performClick();
        // The pay click stores the public id of the preorder being paid, which the payment flow
        // then reads.
        assertEquals(rides().preorders[1].advanced.getPublicId(), PreferenceHelper.getPreorderPosition());
        // Adyen's drop-in pays ahead with a new card (after its 3-D Secure page): that preorder is pre-authorised
        assertEquals("Authorised", ((DropInServiceResult.Finished) Host.dropIn("4111 1111 1111 1111", "03/30", "737")).getResult());
        assertEquals(RideStatus.PREAUTH, rides().preorders[1].advanced.getRideStatus().rideStatusId);
    }

    @Test
    public void invoiceOfAPastRideIsDownloadedAndOpened() throws Exception {
        riderOnTheMap();
        historyDetails();
        main.findViewById(R.id.btnDownloadInvoice).performClick();
        List<File> files = Host.completeDownloads();
        assertEquals(1, files.size());
        // Decodes the bytes as ISO-8859-1 so that each byte becomes one character and the first
        // four are compared with the PDF header.
        assertEquals("%PDF", new String(Files.readAllBytes(files.get(0).toPath()), "ISO-8859-1").substring(0, 4));
        // Opening the file starts a view intent once the download is done, so the test polls for
        // it.
        assertTrue(Host.until(() -> shadowOf(main).peekNextStartedActivity() != null, 3000));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void problemWithARideIsReportedByEmail() {
        riderOnTheMap();
        historyDetails();
        main.findViewById(R.id.btnComplain).performClick();
        // The complaint opens a chooser whose EXTRA_INTENT carries the mail intent, so the mailto
        // intent is unwrapped from it.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void promoCodeIsRedeemedOnceAndListed() {
        onTheMap(phone());
        menu(R.id.nav_fragment_promocode);
        reach(R.id.nav_fragment_promocode, 5000);
        ((TextView) main.findViewById(R.id.couponInputEditText)).setText("WELCOME");
        main.findViewById(R.id.btnSubmit).performClick();
        RecyclerView coupons = main.findViewById(R.id.recycler_view);
        assertTrue(Host.until(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1, 5000));
        ((TextView) main.findViewById(R.id.couponInputEditText)).setText("WELCOME");
        main.findViewById(R.id.btnSubmit).performClick();
        // A second redemption of the same code may be refused either by the inline error text or
        // by a dialog, so either one passes, and the coupon list must still hold one entry.
        assertTrue(Host.until(() -> main.findViewById(R.id.tvCodeError).getVisibility() == View.VISIBLE
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(1, coupons.getAdapter().getItemCount());
    }

    @Test
    public void promoCodeLowersTheNextRidesPriceOnly() {
        onTheMap(phone());
        Host.companyCard(); // paid in the app: the ride ends on the payment sheet
        // Redeems the code directly on the server before the price list is opened, so the first
        // ride options already show a discount.
        assertTrue(Host.call(l -> CommunicatorHelper.sendCouponCode("WELCOME", l, e -> {})).getFirstAppStatus().isOk());
        main.findViewById(R.id.btnNext).performClick();
        Host.pickFirst(main, "nyugati");
        assertTrue(Host.until(() -> carRow(R.id.tvPriceDiscount).endsWith("Ft"), 5000));
        String discounted = carRow(R.id.tvPriceDiscount);
        // Expects the discount to be ten percent within 5 forints, e.g. a full "3 000 Ft" gives
        // 3000 * 0.9 = 2700 and the discounted text must read 2695 to 2705.
        assertEquals(forints(carRow(R.id.tvPriceFull)) * 0.9, forints(discounted), 5);
        Host.until(() -> main.findViewById(R.id.btnConfirm).isEnabled(), 5000);
        main.findViewById(R.id.btnConfirm).performClick();
        View driver = main.findViewById(R.id.llBottomSheetPolling), payment = main.findViewById(R.id.llBottomSheetPayment);
        // The driver-search sheet must carry the same discounted text before the ride can be
        // accepted on the payment sheet.
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_allocated && discounted.equals(text(driver, R.id.tvPriceDiscount)), 20000));
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_payment, 60000));
        assertEquals(discounted, text(payment, R.id.tvPriceDiscount));
        main.findViewById(R.id.btnAccept).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rate, 20000));
        ((android.widget.RatingBar) main.findViewById(R.id.rbDriver)).setRating(5);
        main.findViewById(R.id.btnRateSend).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_pickup_map, 8000));
        Host.run(3000); // the map finds the pickup again
        main.findViewById(R.id.btnNext).performClick();
        Host.pickFirst(main, "nyugati"); // the code is used up: full price again
        assertTrue(Host.until(() -> carRow(R.id.tvPrice).endsWith("Ft"), 5000));
        // After the rated ride the first car row hides its coupon price block, so a used code no
        // longer lowers the price.
        assertEquals(View.GONE, ((RecyclerView) main.findViewById(R.id.rvCars)).getChildAt(0).findViewById(R.id.couponPriceContainer).getVisibility());
        assertFalse(GsonHelper.hasDiscount(new Gson().fromJson("[{\"price\":0}]", GsonPrice[].class))); // a zero discount price is none
    }

    @Test
    public void serviceAreaShowsTheServedCities() throws Exception {
        onTheMap(phone());
        menu(R.id.nav_fragment_service_area);
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_service_area, 3000));
        // The count of five is read only once the map's parent fragment is the service-area
        // screen.
        assertTrue(Host.until(() -> mapFragment().getParentFragment() instanceof FragmentServiceArea && markers() == 5, 5000)); // not the pickup map's five points
        // the map's view draws each city's flag as far from the first city's as Web Mercator puts it at the camera's zoom
        List<PointF> flags = new ArrayList<>();
        // Records the top-left corner of each bitmap the map view draws, one per city flag,
        // assuming they are drawn in the server's city order.
        mapFragment().requireView().draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                flags.add(new PointF(left, top));
            }
        });
        GsonServicePoints[] cities = Host.call(l -> CommunicatorHelper.getServicePoints(l, e -> {}))
                .getObject(0, GsonResponseGetServicePoints.class).servicePoints;
        MyLatLng first = cities[0].location.getLatLng();
        // Gives the world's width in screen pixels, 256 dp per tile times 2^zoom, e.g. zoom 10 at
        // density 2 gives 256 * 1024 * 2 = 524288 px.
        double world = 256 * Math.pow(2, map().getCameraPosition().zoom) * main.getResources().getDisplayMetrics().density;
        assertEquals(5, flags.size());
        for (int i = 1; i < 5; i++) {
            MyLatLng city = cities[i].location.getLatLng();
            // A longitude gap maps linearly, e.g. 0.5 degrees east at that world width gives 0.5 /
            // 360 * 524288 ≈ 728 px to the right, within 1 px.
            assertEquals((city.getLongitude() - first.getLongitude()) / 360 * world, flags.get(i).x - flags.get(0).x, 1);
            // Subtracts the city's Mercator y from the first city's because screen y grows
            // southward, so a city further north gets a negative offset.
            assertEquals((mercator(first) - mercator(city)) / (2 * Math.PI) * world, flags.get(i).y - flags.get(0).y, 1);
        }
    }

    @Test
    public void helpListsNestedFaqAndSendsAMessage() {
        onTheMap(phone());
        menu(R.id.nav_fragment_help);
        reach(R.id.nav_fragment_help_list, 5000);
        RecyclerView topics = main.findViewById(R.id.recycler_view);
        // The top level has three topics; row 0 opens a nested list with a new adapter, and row 2
        // opens the message form.
        assertEquals(3, topics.getAdapter().getItemCount());
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Host.until(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter() != topics.getAdapter(), 3000));
        main.onBackPressed();
        // Gives the back navigation time to rebuild the list before its row 2 is clicked.
        Host.run(300);
        RecyclerView again = main.findViewById(R.id.recycler_view);
        again.findViewHolderForAdapterPosition(2).itemView.performClick();
        reach(R.id.nav_fragment_description, 3000);
        ((TextView) main.findViewById(R.id.edtComment)).setText("The app works well");
        main.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.until(() -> main.getString(R.string.message_successful_commit).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void profileChangesAreSavedOnTheServer() {
        onTheMap(phone());
        openProfile();
        ((TextView) main.findViewById(R.id.edtFirstName)).setText("Anikó");
        main.findViewById(R.id.tvButtonSave).performClick();
        // Polls because profiles() returns an empty array when its call gets no answer within its
        // wait.
        assertTrue(Host.until(() -> profiles().length > 0 && "Anikó".equals(profiles()[0].getFirstName()), 5000));
    }

    @Test
    public void newPhotoAloneCanBeSaved() throws Exception {
        onTheMap(phone());
        openProfile();
        // The photo row starts an activity for a result; the test registers an 8x8 PNG at a
        // content Uri and returns that Uri as the picked image.
        main.findViewById(R.id.rlPhoto).performClick();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/1");
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Save must be enabled by the new photo alone, with no text fields changed.
        assertTrue(main.findViewById(R.id.tvButtonSave).isEnabled());
        main.findViewById(R.id.tvButtonSave).performClick();
        assertTrue(Host.until(() -> profiles().length > 0 && profiles()[0].getBase64image() != null, 5000));
    }

    @Test
    public void businessProfileIsAddedQuotedAndDeleted() {
        Spinner profiles = newUsersProfiles();
        // With only the private profile and the add entry listed, index 1 is the add entry, which
        // opens the business profile form.
        profiles.setSelection(1);
        Host.run(300);
        ((TextView) main.findViewById(R.id.edtProfileName)).setText("Acme Ltd");
        ((TextView) main.findViewById(R.id.edtOrderNum)).setText("PO-42");
        main.findViewById(R.id.tvButtonSave).performClick();
        assertTrue(Host.until(() -> profiles().length == 2, 5000));
        // The server holds two profiles and the spinner shows three rows: both profiles plus the
        // add entry.
        assertTrue(Host.until(() -> profiles.getAdapter().getCount() == 3, 5000));
        profiles.setSelection(1);
        Host.run(300);
        main.findViewById(R.id.btnGetQuote).performClick();
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().dismiss();
        // With a business profile selected, the same button deletes only that profile after
        // confirmation, leaving the private one.
        main.findViewById(R.id.btnLogout).performClick();
        Host.confirmDialog();
        assertTrue(Host.until(() -> profiles().length == 1, 5000));
    }

    @Test
    public void logoutDeletesTheAccountAndReturnsToTheStart() {
        Spinner profiles = newUsersProfiles();
        String userId = PreferenceHelper.getActiveUID();
        // With the private profile selected, the button takes the account down after two
        // confirmations, the second offered about a second after the first.
        main.findViewById(R.id.btnLogout).performClick();
        Host.confirmDialog();
        Host.run(1000);
        Host.confirmDialog();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Strips everything up to the last dot, e.g. ".ui.activity.SplashScreenActivity" becomes
        // "SplashScreenActivity".
        assertEquals("SplashScreenActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Host.route(); // the app's data, the server key with it, is gone: the start asks for a key again
        // The removed user's id now gets the REGISTER_USER action from login information, so the
        // account is gone on the server.
        assertEquals("REGISTER_USER", Host.call(l -> CommunicatorHelper.getLoginInformation(new GsonRequestGetLoginInformation(
                new com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId(userId, "en")), l, e -> {})).getFirstAppStatus().getAction().name());
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private void riderOnTheMap() {
        // Every call opens the map for the same RIDER, but only the first one in a class loading
        // also makes and rates a ride.
        onTheMap(RIDER);
        if (rode) return;
        Host.orderNow(main);
        // Allows up to 70 seconds for the ride to be matched, driven and finished before the rate
        // screen shows.
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rate, 70000));
        ((android.widget.RatingBar) main.findViewById(R.id.rbDriver)).setRating(4);
        main.findViewById(R.id.btnRateSend).performClick(); // under 5 stars the rating needs a comment
        // The first send without a comment must leave an error on the comment field and stay on
        // the rate screen.
        assertNotNull(((TextView) main.findViewById(R.id.etComment)).getError());
        ((TextView) main.findViewById(R.id.etComment)).setText("Slow in traffic");
        main.findViewById(R.id.btnRateSend).performClick();
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_pickup_map, 8000));
        // Is set only at the end, after the return to the pickup map, so a ride that failed part
        // way is not counted.
        rode = true;
    }

    /** The user on the map screen once its pickup address is shown (the app's own first calls are done). */
    private void onTheMap(String phone) {
        // Keeps the returned activity in main, which every non-static helper below reads.
        main = Host.mapScreen(phone);
        assertTrue(Host.until(() -> main.findViewById(R.id.tvAddressWithArrow) != null && text(R.id.tvAddressWithArrow).length() > 0, 8000));
        // The extra second lets the screen's own calls settle before the test starts clicking.
        Host.run(1000);
    }

    /** A preorder 3 hours ahead from Keleti to the first answer for the text, placed through the app's CommunicatorHelper. */
    private static void preorder(String to, String payment) {
        // Takes the first pickup point the server returns for "keleti" as the start and the first
        // answer for the text as the end; the boolean differs between the two lookups.
        GsonWayPoint from = Host.call(l -> CommunicatorHelper.getPickupPointsCommon("keleti", false, l, e -> {}))
                .getObject(0, GsonResponsePickupPoints.class).getPickupPoints()[0];
        GsonWayPoint dest = Host.call(l -> CommunicatorHelper.getPickupPointsCommon(to, true, l, e -> {}))
                .getObject(0, GsonResponsePickupPoints.class).getPickupPoints()[0];
        GsonAdvanced advanced = new GsonAdvanced();
        // Three hours ahead is well past the preorder lead time, which OrderJobsTest finds to lie
        // between 20 and 40 minutes.
        advanced.setGsonTime(new GsonTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3)));
        // A null payment leaves the method unset, as for the preorders in the tests that show no
        // pay button.
        advanced.setPaymentMethod(payment);
        assertTrue(Host.call(l -> CommunicatorHelper.orderTaxi(new GsonWayPoint[]{new GsonWayPoint(WayPointType.R_START, from.getAddress()),
                new GsonWayPoint(WayPointType.R_END, dest.getAddress())}, advanced, null, l, e -> {})).getFirstAppStatus().isOk());
    }

    /** The text of the view in the first row of the ride options, or "" before they are shown. */
    private String carRow(int id) {
        RecyclerView cars = main.findViewById(R.id.rvCars);
        // Reads only the first laid-out child, so the result follows whatever car the list shows
        // at the top.
        return cars == null || cars.getChildCount() == 0 ? "" : text(cars.getChildAt(0), id);
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView and a NullPointerException if
        // the id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long forints(String price) {
        // Strips every non-digit, e.g. "2 700 Ft" gives 2700; a text with no digits throws
        // NumberFormatException.
        return Long.parseLong(price.replaceAll("\\D", ""));
    }

    private static GsonRides rides() {
        // Reads the rides object from the first element of the server response.
        return Host.call(l -> CommunicatorHelper.getRides(l, e -> {})).getObject(0,
                com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetRides.class).rides;
    }

    /** The server's profiles of the user, or none if the app's own getUserProfiles call cancelled this one. */
    private static GsonUser[] profiles() {
        // The callback stores the response; after at most two seconds a missing answer gives an
        // empty array rather than a failure.
        AtomicReference<ServerResponse> answer = new AtomicReference<>();
        CommunicatorHelper.getUserProfiles(answer::set, e -> {});
        Host.until(() -> answer.get() != null, 2000);
        return answer.get() == null ? new GsonUser[0] : answer.get().getObject(0, GsonResponseGetUserProfiles.class).getUserProfiles();
    }

    private void historyDetails() {
        menu(R.id.nav_fragment_rides);
        // Waits until at least one past ride is shown before its first row is opened.
        assertTrue(Host.until(() -> list(RideHistoryAdapter.class) != null && list(RideHistoryAdapter.class).getAdapter().getItemCount() >= 1, 8000));
        list(RideHistoryAdapter.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        reach(R.id.nav_fragment_history_details, 3000);
    }

    /** A new user's profile screen, once its spinner lists the private profile and the entry that adds a business one. */
    private Spinner newUsersProfiles() {
        onTheMap(phone());
        openProfile();
        Spinner profiles = main.findViewById(R.id.profileSelectionSpinner);
        // Two spinner rows, the private profile and the add entry, mean the profiles have been
        // loaded.
        assertTrue(Host.until(() -> profiles.getAdapter() != null && profiles.getAdapter().getCount() == 2, 5000));
        return profiles;
    }

    private void openProfile() {
        // Lets the screen settle for half a second before the header view of the navigation drawer
        // is clicked to open the profile.
        Host.run(500);
        ((NavigationView) main.findViewById(R.id.navView)).getHeaderView(0).performClick();
        reach(R.id.nav_fragment_edit_profile, 3000);
    }

    private void menu(int item) {
        // Waits half a second before firing the menu item so that the previous screen's work is
        // done.
        Host.run(500);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(item, 0);
    }

    /** The shown list whose adapter is of the class, or null. */
    private RecyclerView list(Class<?> adapter) {
        // Searches from the decor view, so it covers the whole window rather than one fragment.
        return find(main.getWindow().getDecorView(), adapter);
    }

    private static RecyclerView find(View v, Class<?> adapter) {
        // isShown needs every ancestor to be visible, so a list on a hidden screen is skipped; a
        // list with no adapter fails isInstance and is skipped too.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()) && v.isShown()) return (RecyclerView) v;
        if (!(v instanceof ViewGroup)) return null;
        // Searches depth-first and returns the first match in child order.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    /** The markers on the service-area map: the Maps stand-in keeps them in its map, which the map fragment holds. */
    private int markers() {
        try {
            // Reads the private markers list by reflection, since no public count is called here.
            java.lang.reflect.Field m = GoogleMap.class.getDeclaredField("markers");
            m.setAccessible(true);
            return ((List<?>) m.get(map())).size();
        } catch (ReflectiveOperationException e) {
            // Turns any reflection failure into an AssertionError so that the test fails instead
            // of having to declare it.
            throw new AssertionError(e);
        }
    }

    private GoogleMap map() {
        try {
            Fragment fragment = mapFragment();
            // getDeclaredField looks only at the fragment's own class, so the field must be
            // declared there and not in a superclass.
            java.lang.reflect.Field f = fragment.getClass().getDeclaredField("map");
            f.setAccessible(true);
            return (GoogleMap) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Fragment mapFragment() {
        // The activity's primary navigation fragment holds the screens; its own primary navigation
        // fragment is the screen now shown.
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().findFragmentById(R.id.map);
    }

    /** A point's Web Mercator y, in radians of the world's 2 pi height (north up). */
    private static double mercator(MyLatLng point) {
        // Gives ln(tan(pi/4 + phi/2)), e.g. 0 at the equator and about 0.945 at 47.5 degrees
        // north.
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.getLatitude()) / 2));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for the destination, then lets its screen's view be created. */
    private void reach(int destination, long timeoutMillis) {
        // After the destination is reached, half a second is run so that the new screen's views
        // exist before they are looked up.
        assertTrue(Host.until(() -> destination() == destination, timeoutMillis));
        Host.run(500);
    }

    private int destination() {
        // Throws if the nav controller has no current destination yet.
        return main.mNavController.getCurrentDestination().getId();
    }

    private static String phone() {
        // Numbers use the "+3632" prefix, and the modulo keeps the tail at seven digits, e.g.
        // serial 123456 gives "+36320123456".
        return "+3632" + String.format("%07d", phoneSerial++ % 10000000);
    }
}
