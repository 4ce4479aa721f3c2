/*
 * Drives the main activity under Robolectric through the ways the app stores a payment method, and
 * through paying with one, checking both the screens and the local card table. Tests that need a
 * user sign a fresh one in through Host with a new phone number. They then walk the navigation
 * graph with the private helpers: paymentOptions or onTheMapThenOptions reach the payment options,
 * chooseType picks a type on the select screen, and reach waits for each screen before its views
 * are touched. The before-method sets the server's bank card method to ADYEN and binds the card
 * DAO that every assertion on stored cards reads.
 */
package com.zalvitor.taxidriver.orderapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.Host;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseUnactivatedTaxiCards;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardDao;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Payment methods added each way, company cards and codes, renaming, deleting, NFC, and a card chosen and paid with. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Seeded from the clock, so separate runs start at different numbers, and static, so it keeps
     * counting across the tests of one run; each phone() call therefore gives a number not used
     * before in that run, e.g. serial 42 gives +36330000042.
     */
    private static int phoneSerial = (int) (System.nanoTime() % 1000000);
    /**
     * JUnit makes a new instance for each test, so this starts null in every test; addBankCard
     * uses that to choose between signing in a new user and opening the options from a map already
     * shown.
     */
    private ActivityMain main;
    private CardDao cards;

    @Before
    public void bankCardsThroughAdyen() {
        // ADYEN is the default here; the SUMUP and URL tests switch the method before adding a
        // card, because the method decides where the bank card type leads: the drop-in activity,
        // fragmentAddSumup or fragmentAddBankCard.
        Host.server().setBankcardMethod("ADYEN");
        cards = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).cardDao();
    }

    @Test
    public void adyenDropInRefusesABadCardThenAddsAGoodOne() {
        // Null screen, because the Adyen flow starts a separate drop-in activity and there is no
        // fragment destination to wait for.
        addBankCard(null);
        assertTrue(Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("DropInActivity"));
        assertEquals("Refused", ((DropInServiceResult.Finished) Host.dropIn("4111 1111 1111 1112", "03/30", "737")).getResult());
        // The refused card must leave the table empty; only the authorised card is stored, masked
        // to its last four digits.
        assertTrue(cards.getAllBankCards().isEmpty());
        assertEquals("Authorised", ((DropInServiceResult.Finished) Host.dropIn("4111 1111 1111 1111", "03/30", "737")).getResult());
        // Waits for the return to the options screen before reading the table, so the stored card
        // and its single list row are in place.
        reach(R.id.nav_fragment_add_payment);
        CardModel card = cards.getAllBankCards().get(0);
        assertEquals(CardType.BANKCARD_ADYEN.name(), card.getType());
        assertEquals("xxxx-xxxx-xxxx-1111", card.getMask());
        assertEquals("03/30", card.getExpDate());
        assertEquals(1, rows(R.id.list_bankcard));
    }

    @Test
    public void sumUpTokenisesTheCardEnteredInTheApp() {
        Host.server().setBankcardMethod("SUMUP");
        // Confirming the bank card type now leads to the in-app card form instead of the drop-in.
        addBankCard(R.id.fragmentAddSumup);
        type(R.id.edtCardNumber, "5555555555554444");
        type(R.id.edtCardHolderName, "Anna Kiss");
        type(R.id.edtCardExpiry, "12/30");
        type(R.id.edtCardChecksum, "123");
        main.findViewById(R.id.btnConfirm).performClick();
        reach(R.id.nav_fragment_add_payment);
        CardModel card = cards.getAllBankCards().get(0);
        assertEquals("xxxx-xxxx-xxxx-4444", card.getMask());
        // This card keeps the plain BANKCARD type, unlike the Adyen test, and stores a brand code,
        // MC for this number.
        assertEquals("MC", card.getCardType());
        assertEquals(CardType.BANKCARD.name(), card.getType());
    }

    @Test
    public void cardPageRegistersTheCardThenThePollBringsItIn() {
        Host.server().setBankcardMethod("URL");
        addBankCard(R.id.fragmentAddBankCard);
        // With the URL method the card is entered on a page in the web view; the card is read from
        // the table only after reach sees the options screen again.
        Host.cardPage(main.findViewById(R.id.webViewAddBankcard), "4111 1111 1111 1111", "09/29", "321");
        reach(R.id.nav_fragment_add_payment);
        CardModel card = cards.getAllBankCards().get(0);
        assertEquals("xxxx-xxxx-xxxx-1111", card.getMask());
        assertEquals("09/29", card.getExpDate());
    }

    @Test
    public void companyCardAndVoucherAreAddedAndAVoucherOnlyOnce() {
        // A new user; later in this test a second new user tries the same voucher.
        paymentOptions(phone());
        // Spinner position 2 is the company card; addCorporate also types PIN 1234 for it.
        addCorporate(2, R.id.edtEcardNumber, "6000 1111 2222 3333", "Work");
        reach(R.id.nav_fragment_add_payment);
        assertEquals("Work", cards.getAllTaxiCards().get(0).getCardName());
        assertEquals(1, rows(R.id.list_corporate_cards));
        String voucher = "TAXI2000";
        // Position 4 is the voucher, added with an empty name.
        addCorporate(4, R.id.voucherEditText, voucher, "");
        reach(R.id.nav_fragment_add_payment);
        assertEquals(voucher, only(CardType.VOUCHER).getMask());
        // The second user enters the same voucher: a dialog shows, the add screen stays, and this
        // user's table holds no card at all.
        paymentOptions(phone());
        addCorporate(4, R.id.voucherEditText, voucher, "");
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(R.id.fragmentAddCorporateCard, destination());
        assertTrue(cards.getAllCards().isEmpty());
    }

    @Test
    public void companyCardIsRenamedThenDeleted() {
        paymentOptions(phone());
        // Host.companyCard stores a company card for this user; the options are then reopened from
        // the map before the list is used.
        CardModel card = Host.companyCard();
        reopenOptions();
        // Edit leads to the same add screen, where only the name is changed.
        cardMenu(R.id.action_option_edit_card);
        reach(R.id.fragmentAddCorporateCard);
        type(R.id.edtCardName, "Travel");
        main.findViewById(R.id.btnConfirm).performClick();
        reach(R.id.nav_fragment_add_payment);
        // The card is looked up by its token, which renaming keeps.
        assertEquals("Travel", cards.getCardByToken(card.getToken()).getCardName());
        cardMenu(R.id.action_option_delete);
        Host.confirmDialog();
        // After the delete dialog is confirmed, the list must empty and the row must leave the
        // table.
        assertTrue(Host.until(() -> rows(R.id.list_corporate_cards) == 0, 5000));
        assertNull(cards.getCardByToken(card.getToken()));
        // Passing the deleted card to the unregistered-card check must return one taxi card in the
        // response.
        assertEquals(1, Host.call(l -> CommunicatorHelper.checkForUnregisteredTaxiCards(List.of(card), l, e -> {}))
                .getObject(0, GsonResponseUnactivatedTaxiCards.class).taxiCards.length);
    }

    @Test
    public void cardsTheServerDoesNotHoldAreActivatedWithoutPin() {
        main = Host.mapScreen(phone());
        // A taxi card stored only locally for the user just signed in, never given to the server.
        cards.insertAll(new CardModel("taxicard-kept", "6000444455556666", "", CardType.TAXICARD.name(), null, "Old"));
        // Opening the options brings up a dialog about that card; after it is confirmed the card
        // stays stored and the server check finds no unregistered card left.
        onTheMapThenOptions();
        Host.confirmDialog();
        Host.run(1000);
        assertEquals(1, cards.getAllTaxiCards().size());
        GsonResponseUnactivatedTaxiCards left = Host.call(l -> CommunicatorHelper.checkForUnregisteredTaxiCards(cards.getAllNonBankCards(), l, e -> {}))
                .getObject(0, GsonResponseUnactivatedTaxiCards.class);
        assertEquals(0, left.taxiCards.length);
    }

    @Test
    public void companyCardIsPresentedOverNfc() {
        // NFC is switched on through Host before any screen opens.
        Host.nfc(true);
        paymentOptions(phone());
        Host.companyCard();
        reopenOptions();
        // The first toggle makes the card readable: a read returns exactly the reply below and the
        // row shows its NFC icon.
        cardMenu(R.id.action_option_toggle_nfc);
        assertEquals(";6000111122223333? 9000", Host.readCard());
        assertEquals(View.VISIBLE, row(R.id.list_corporate_cards).findViewById(R.id.imgNFC).getVisibility());
        // The second toggle changes the reply; only its last four characters are checked.
        cardMenu(R.id.action_option_toggle_nfc);
        assertTrue(Host.readCard().endsWith("6A82"));
    }

    @Test
    public void cardChosenForTheOrderIsSentAndTheRideIsPaidWithIt() {
        main = Host.mapScreen(phone());
        // The company card is stored first, so the payment list later holds one company card and,
        // after the drop-in, one bank card.
        Host.companyCard();
        assertTrue(Host.until(() -> ((TextView) main.findViewById(R.id.tvAddressWithArrow)).length() > 0, 8000));
        // main is already set, so addBankCard opens the options from this map instead of signing
        // in another user.
        addBankCard(null);
        Host.dropIn("4111 1111 1111 1111", "03/30", "737");
        reach(R.id.nav_fragment_add_payment);
        main.onBackPressed();
        reach(R.id.nav_fragment_pickup_map);
        // The same button is clicked twice before the options container opens the order options.
        main.findViewById(R.id.btnGotIt).performClick();
        main.findViewById(R.id.btnGotIt).performClick();
        main.findViewById(R.id.optionsContainer).performClick();
        // Tab 1 of the payment method tabs leads to the payment options list, where tapping the
        // bank card row picks it for the order.
        reach(R.id.nav_fragment_order_options);
        ((TabLayout) main.findViewById(R.id.tlPaymentMethod)).getTabAt(1).select();
        reach(R.id.nav_fragment_add_payment);
        RecyclerView bankcards = main.findViewById(R.id.list_bankcard);
        assertTrue(Host.until(() -> bankcards.getAdapter() != null && bankcards.getAdapter().getItemCount() == 1, 3000));
        bankcards.findViewHolderForAdapterPosition(0).itemView.performClick();
        main.onBackPressed();
        reach(R.id.nav_fragment_order_options);
        main.findViewById(R.id.btnConfirm).performClick();
        reach(R.id.nav_fragment_pickup_map);
        // The chosen card's database id, as a string, must be what the order options hold as the
        // selected card.
        assertEquals(String.valueOf(cards.getAllBankCards().get(0).getId()),
                main.getViewProvider(PickupPointViewModel.class).getOrderOption().getValue().getSelectCardId());
        Host.orderNow(main);
        // Waits up to 70 s for the accept button to be shown on the payment step.
        assertTrue(Host.until(() -> main.findViewById(R.id.btnAccept) != null && main.findViewById(R.id.btnAccept).isShown(), 70000));
        Spinner spinner = main.findViewById(R.id.spinnerCard);
        List<CardModel> all = cards.getAllCards();
        // Assumes the spinner lists cards in the order getAllCards returns them; the index of the
        // Adyen card is selected, and the last match wins if there are several.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getType().equals(CardType.BANKCARD_ADYEN.name())) spinner.setSelection(i);
        main.findViewById(R.id.btnAccept).performClick();
        assertTrue(Host.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 5000));
        // No card details are entered this time: the drop-in pays with the stored card, and its
        // result must be Authorised before the rate screen.
        assertEquals("Authorised", ((DropInServiceResult.Finished) Host.dropIn(null, null, null)).getResult());
        assertTrue(Host.until(() -> destination() == R.id.nav_fragment_rate, 15000));
    }

    @Test
    public void cardsTableAnswersByTypeAndToken() {
        // Cleared first, so the counts below depend only on the five rows inserted here.
        cards.deleteAllCards();
        cards.insertAll(new CardModel("b1", "xxxx-1111", "01/30", CardType.BANKCARD.name(), "VISA", ""),
                new CardModel("a1", "xxxx-2222", "02/30", CardType.BANKCARD_ADYEN.name(), "mc", ""),
                new CardModel("t1", "6000", "", CardType.TAXICARD.name(), null, "Work"),
                new CardModel("c1", "ACME", "", CardType.ATTRIBUTING.name(), null, ""),
                new CardModel("v1", "TAXI", "", CardType.VOUCHER.name(), null, ""));
        // BANKCARD and BANKCARD_ADYEN count as bank cards; the taxi card, attributing code and
        // voucher are the three non-bank cards.
        assertEquals(2, cards.getAllBankCards().size());
        assertEquals(3, cards.getAllNonBankCards().size());
        assertEquals("t1", cards.getAllTaxiCards().get(0).getToken());
        assertEquals("c1", cards.getAllAttrCodes().get(0).getToken());
        // updateByToken changes only the card name of the row with that token.
        cards.updateByToken("t1", "Travel");
        assertEquals("Travel", cards.getCardByToken("t1").getCardName());
        // Deleting both bank cards and then the voucher leaves 5 − 2 − 1 = 2 rows, t1 and c1.
        cards.deleteAllBankCards();
        cards.deleteByToken("v1");
        assertEquals(2, cards.count());
        assertNull(cards.getCardByToken("b1"));
    }

    /** A new user's payment options, opened as the drawer's menu item does. */
    private void paymentOptions(String phone) {
        main = Host.mapScreen(phone);
        onTheMapThenOptions();
    }

    private void onTheMapThenOptions() {
        // Waits for the map to show an address, then runs Host.run(1000) before opening the
        // options the way the drawer item does.
        assertTrue(Host.until(() -> ((TextView) main.findViewById(R.id.tvAddressWithArrow)).length() > 0, 8000));
        Host.run(1000);
        main.addPaymentMethod();
        reach(R.id.nav_fragment_add_payment);
    }

    private void reopenOptions() {
        // Back to the map and in again, so the options open once more after cards were stored
        // while they were shown.
        main.onBackPressed();
        reach(R.id.nav_fragment_pickup_map);
        main.addPaymentMethod();
        reach(R.id.nav_fragment_add_payment);
    }

    /** From the payment options (of a new user, unless on the map already), the bank card type confirmed; on the screen it leads to. */
    private void addBankCard(Integer screen) {
        // A test that already opened the map keeps its user and its map; otherwise a new user is
        // made.
        if (main == null) paymentOptions(phone());
        else onTheMapThenOptions();
        // Position 1 of the type spinner is the bank card.
        chooseType(1);
        if (screen != null) reach(screen);
    }

    private void chooseType(int position) {
        main.findViewById(R.id.btnAdd).performClick();
        reach(R.id.fragmentPaymentSelectType);
        ((Spinner) main.findViewById(R.id.cardTypeSelectSpinner)).setSelection(position);
        main.findViewById(R.id.btnConfirm).performClick();
        Host.run(500);
    }

    /** Type 2 company card (PIN 1234), 3 attributing code, 4 voucher: the code typed in its field, the name given. */
    private void addCorporate(int type, int field, String code, String name) {
        chooseType(type);
        reach(R.id.fragmentAddCorporateCard);
        type(field, code);
        // Only the company card type asks for a PIN.
        if (type == 2) type(R.id.edtEcardPin, "1234");
        type(R.id.edtCardName, name);
        main.findViewById(R.id.btnConfirm).performClick();
        Host.run(500);
    }

    /** The first company card's options menu, and one of its items. */
    private void cardMenu(int item) {
        // Waits for at least one row, so row() below can take the view holder at position 0.
        assertTrue(Host.until(() -> rows(R.id.list_corporate_cards) > 0, 3000));
        row(R.id.list_corporate_cards).findViewById(R.id.imgBtnOptions).performClick();
        // Host.popupItem picks the item in the popup that the options button opened.
        Host.popupItem(main.findViewById(R.id.list_corporate_cards), item);
    }

    private CardModel only(CardType type) {
        // Returns the first match in table order; a missing type fails the test with an
        // AssertionError naming it.
        for (CardModel c : cards.getAllCards()) if (c.getType().equals(type.name())) return c;
        throw new AssertionError("no " + type + " card");
    }

    private int rows(int list) {
        RecyclerView view = main.findViewById(list);
        // A hidden list or one without an adapter counts as empty, so a wait for zero rows also
        // ends when the list is hidden after a delete.
        return view.getVisibility() != View.VISIBLE || view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private View row(int list) {
        // Assumes position 0 is laid out; the callers wait for rows first.
        return ((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }

    private void type(int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
    }

    private void reach(int destination) {
        // Fails the test if the destination is not reached within 8 s; Host.run(500) follows
        // before the caller touches the new screen.
        assertTrue(Host.until(() -> destination() == destination, 8000));
        Host.run(500);
    }

    private int destination() {
        return main.mNavController.getCurrentDestination().getId();
    }

    private static String phone() {
        // Prefix +3633 plus seven digits; the other test classes use +3630 and +3620, so their
        // users never share a number with these.
        return "+3633" + String.format("%07d", phoneSerial++ % 10000000);
    }
}
