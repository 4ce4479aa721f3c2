/*
 * Shows the user's saved payment cards in two lists, bank cards and corporate taxi cards, and lets
 * the user pick one for the current order or preorder. Bank cards come from the local database, or
 * from the server when a preference flag is set; the server path clears the local bank cards,
 * converts each stored payment method into a CardModel, saves it and publishes the list through
 * cardsLiveData, whose observer rebuilds the adapter and toggles visibility. Corporate cards come
 * from ECardOptionViewModel, whose register and unregistered-card responses are handled by
 * observers guarded by waiting flags. Picking a card writes "ONLINE" and the card id into the
 * temporary options of the view model matching the parent destination.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenStoredPaymentMethod;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentSettings;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetAdyenPaymentMethods;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdyenPaymentMethods;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseUnactivatedTaxiCards;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.payment.PaymentCommonViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.BankcardExpandedListAdapter;
import com.zalvitor.taxidriver.orderapp.ui.adapter.ECardListAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FragmentPaymentOptions extends FragmentBaseMain implements CardSelectorListener {
    private static final String TAG = "FragmentPaymentOptions";
    private RecyclerView recyclerViewBankcard;
    private RecyclerView recyclerViewCorporateCard;
    private BankcardExpandedListAdapter bankCardListAdapter;
    private ProgressBar loadBankcardsProgressIndicator;
    private ProgressBar loadCorporateCardsProgressIndicator;
    private ECardOptionViewModel eCardOptionViewModel;
    private ECardListAdapter corporateCardListAdapter;
    private PaymentCommonViewModel paymentCommonViewModel;
    /**
     * Shared singleton; each observer below resets its value after showing a dialog so the same
     * event is not shown again when the view is recreated.
     */
    private final DropInServiceEvent dropInServiceEvent = DropInServiceEvent.getInstance();

    /**
     * Holds a List<CardModel>, set either from the database in onViewCreated or from the server
     * callback in getAdyenStoredCard; the observer casts the raw value back and ignores the
     * initial null.
     */
    private final MutableLiveData cardsLiveData = new MutableLiveData<>();
    /**
     * Shows the bank card spinner, clears local bank cards, then asks the server for the user's
     * stored methods; every early exit in the callback hides the spinner so it never stays
     * visible.
     */
    private void getAdyenStoredCard() {
        loadBankcardsProgressIndicator.setVisibility(RecyclerView.VISIBLE);

        List<CardModel> savedCardList = AppDatabase.getAppDatabase(App.getInstance()).cardDao().getAllBankCards();
        // The preference flag is reset only when local bank cards existed; with an empty table it
        // is left untouched.
        if(!savedCardList.isEmpty()) {
            // Удаляем все банковские карты из бд и отправляем запрос на получение того что на сервере
            PreferenceHelper.setAdyenIsReg(false);
            AppDatabase.getAppDatabase(App.getInstance()).cardDao().deleteAllBankCards();
        }
        final List<CardModel> cardModels = new ArrayList<>();
        CommunicatorHelper.getAdyenPaymentMethods(
                new GsonRequestGetAdyenPaymentMethods(
                        GsonHelper.getUserId()),
                serverResponse -> {
                    // When the response is not to be processed nothing is published, so
                    // cardsLiveData keeps its previous value and the bank list stays as it was.
                    if (skipToProcess(serverResponse)) {
                        loadBankcardsProgressIndicator.setVisibility(RecyclerView.INVISIBLE);
                        return;
                    }
                    final GsonResponseGetAdyenPaymentMethods gsonResponseGetAdyenPaymentMethods =
                            serverResponse.getObject(0, GsonResponseGetAdyenPaymentMethods.class);

                    if (gsonResponseGetAdyenPaymentMethods == null) {
                        Log.e(TAG, "getAdyenPaymentMethods: GsonResponseGetData null object");
                        loadBankcardsProgressIndicator.setVisibility(RecyclerView.INVISIBLE);
                        return;
                    }

                    // Получаем строку JSON из paymentMethods
                    String jsonString = new Gson().toJson(gsonResponseGetAdyenPaymentMethods.paymentMethods);

                    // The payment methods are written back to JSON and reparsed as a JsonObject so
                    // the storedPaymentMethods member can be read whatever type the field is
                    // declared as; if the member is absent, get returns null and Gson's fromJson
                    // returns null, which falls into the else branch.
                    JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
                    JsonElement storedPaymentMethodsElement = jsonObject.get("storedPaymentMethods");
                    TypeToken<List<GsonAdyenStoredPaymentMethod>> typeToken = new TypeToken<List<GsonAdyenStoredPaymentMethod>>() {};
                    List<GsonAdyenStoredPaymentMethod> storedPaymentMethods = new Gson().fromJson(storedPaymentMethodsElement, typeToken.getType());
                    if (storedPaymentMethods != null && !storedPaymentMethods.isEmpty()) {
                        for (GsonAdyenStoredPaymentMethod paymentMethod : storedPaymentMethods) {
                            String token = paymentMethod.getId();
                            // Parsing to an integer and formatting with %04d restores leading
                            // zeros, e.g. last four "0042" becomes 42 and then
                            // "xxxx-xxxx-xxxx-0042".
                            String mask = String.format("xxxx-xxxx-xxxx-%04d", Integer.valueOf(paymentMethod.getLastFour()));
                            String expirationDate = paymentMethod.getExpiryMonth() + "/" + paymentMethod.getExpiryYear();
                            String cardType = CardType.BANKCARD_ADYEN.toString();
                            CardModel newCard = new CardModel(token,mask,expirationDate,cardType,"","");
                            cardModels.add(newCard);
                            // saveCardToDB may skip a card whose mask is already stored, but it is
                            // still added to cardModels, so the displayed list can hold more
                            // entries than the database.
                            saveCardToDB(newCard);
                        }
                        // Published once after the loop so the observer builds the adapter a
                        // single time with every parsed card.
                        cardsLiveData.setValue(cardModels);
                    } else {
                        loadBankcardsProgressIndicator.setVisibility(RecyclerView.INVISIBLE);
                    }
                },
                this::getBaseErrorListener);
    }

    /**
     * Collects the type of each payment setting with emulation enabled, in array order; missing
     * app settings or a missing settings array give an empty list, which the corporate adapter
     * receives.
     */
    private static List<String> getEmulateCardList() {
        List<String> cardTypeList = new ArrayList<>();
        GsonAppSettings settings = App.getAppSettings();
        if (settings != null) {
            GsonPaymentSettings[] paymentSettingsList = settings.getPaymentSettings();
            if (paymentSettingsList != null) {
                for (GsonPaymentSettings paymentSettings : paymentSettingsList) {
                    if (paymentSettings.getEnableEmulateCard()) {
                        cardTypeList.add(paymentSettings.getType());
                    }
                }
            }
        }

        return cardTypeList;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied; the lint warning is suppressed for this.
        return inflater.inflate(R.layout.fragment_payment_options, null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The overlay handler runs before the superclass sees the Home item, whatever the
        // superclass then does with it.
        if (item.getItemId() == android.R.id.home) {
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag makes the register observer ignore any response the LiveData
        // redelivers when the fragment becomes active again.
        eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        handleAppPaymentOverlayConflict();

        // Runs on every resume, after onViewCreated has created the view model; the result arrives
        // through the unregistered taxi card observer set up there.
        eCardOptionViewModel.checkForUnregisteredTaxiCards(requireContext(), this::getBaseErrorListener);
    }

    private void handleAppPaymentOverlayConflict(){
        // The cast requires the host activity to be ActivityMain; any other host throws
        // ClassCastException.
        ActivityMain mActivityMain = (ActivityMain) requireActivity();
        mActivityMain.handleAppPaymentOverlayConflictingVisibility();
    }

    /**
     * Inserts the card only when its token is non-null and no stored bank card has an equal mask;
     * an empty table already implies no match, so that check adds nothing. Two stored methods
     * ending in 1234 therefore leave one row.
     */
    private void saveCardToDB(CardModel cardModel){
        List<CardModel> listCardsOfUser = AppDatabase.getAppDatabase(App.getInstance()).cardDao().getAllBankCards();
        boolean isCardExists = false;
        for (int i = 0; i < listCardsOfUser.size(); i++){
            // Objects.equals makes two null masks count as a match.
            if(Objects.equals(listCardsOfUser.get(i).getMask(), cardModel.getMask())){
                isCardExists = true;
                String str = ("Card is saved with mask: " + cardModel.getMask());
                break;
            }
        }
        if (cardModel.getToken() != null && (listCardsOfUser.isEmpty() || !isCardExists)){
            AppDatabase.getAppDatabase(App.getInstance()).cardDao().insertAll(cardModel);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the navigation-enabled flag is shared with the other screens
        // of ActivityMain.
        paymentCommonViewModel = new ViewModelProvider(requireActivity())
                .get(PaymentCommonViewModel.class);

        // The callback is bound to the view lifecycle and removed with the view; while navigation
        // is disabled, Back is consumed and only the overlay handler runs.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        handleAppPaymentOverlayConflict();

                        if (paymentCommonViewModel.getNavigationEnabledSafeVal()) {
                            NavHostFragment.findNavController(FragmentPaymentOptions.this).navigateUp();
                        }
                    }
                });

        // An empty string means no pending message; posting "" afterwards clears it
        // asynchronously.
        dropInServiceEvent.getDropInServiceEventLiveData().observe(getViewLifecycleOwner(), value -> {
            String message = (String) value;
            if (!Objects.equals(message, "")) {
                AlertDialogComponent.showMessageDialog(getContext(), message);
                dropInServiceEvent.postDropInServiceEvent("");
            }
        });
        // Same show-then-reset pattern, with false as the cleared state.
        dropInServiceEvent.getIsRegisterCard().observe(getViewLifecycleOwner(), value -> {
            boolean isRegisterCard = (boolean) value;
            if (isRegisterCard) {
                AlertDialogComponent.showMessageDialog(getContext(), getString(R.string.the_card_is_already_registered));
                dropInServiceEvent.postIsRegisterCard(false);
            }
        });
        dropInServiceEvent.getIsTokenEmpty().observe(getViewLifecycleOwner(), value -> {
            boolean isRegisterCard = (boolean) value;
            if (isRegisterCard) {
                AlertDialogComponent.showMessageDialog(getContext(), getString(R.string.the_card_is_not_registered));
                dropInServiceEvent.postIsEmptyCard(false);
            }
        });

        loadBankcardsProgressIndicator = view.findViewById(R.id.loadBankcardsProgressIndicator);
        // Both spinners start hidden; the bank one is shown only by getAdyenStoredCard.
        loadBankcardsProgressIndicator.setVisibility(View.GONE);
        loadCorporateCardsProgressIndicator = view.findViewById(R.id.loadCorporateCardsProgressIndicator);
        loadCorporateCardsProgressIndicator.setVisibility(View.GONE);

        // The value set here is kept by LiveData and delivered when the observer below is
        // registered and the view is started, so setting it before observing works.
        if (PreferenceHelper.getAdyenIsRegBankCard()) {
            getAdyenStoredCard();
        } else {
            cardsLiveData.setValue(AppDatabase.getAppDatabase(getActivity()).cardDao().getAllBankCards());
        }

        TextView titleBankcards = view.findViewById(R.id.title_bankcards);

        recyclerViewBankcard = view.findViewById(R.id.list_bankcard);
        recyclerViewBankcard.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Hidden until the cardsLiveData observer decides from the list contents.
        titleBankcards.setVisibility(View.GONE);
        recyclerViewBankcard.setVisibility(View.GONE);

        // Each emission creates a new adapter instead of updating the old one; the spinner becomes
        // INVISIBLE, keeping its layout space.
        cardsLiveData.observe(getViewLifecycleOwner(), value -> {
            List<CardModel> cardModels = (List<CardModel>) value;
            if (cardModels == null) {
                return;
            }
            bankCardListAdapter = new BankcardExpandedListAdapter(
                    requireContext(),
                    (ActivityMain) getActivity(),
                    cardModels,
                    R.layout.view_bankcard_extra_info,
                    FragmentPaymentOptions.this::selectCard);
            recyclerViewBankcard.setAdapter(bankCardListAdapter);
            loadBankcardsProgressIndicator.setVisibility(RecyclerView.INVISIBLE);

            if (cardModels.isEmpty()) {
                titleBankcards.setVisibility(View.GONE);
                recyclerViewBankcard.setVisibility(View.GONE);
            } else {
                titleBankcards.setVisibility(View.VISIBLE);
                recyclerViewBankcard.setVisibility(View.VISIBLE);
            }
        });
        // Scoped to this fragment, unlike paymentCommonViewModel, so its waiting flags and card
        // lists live only as long as this screen.
        eCardOptionViewModel = new ViewModelProvider(this)
                .get(ECardOptionViewModel.class);

        List<String> cardTypeList = getEmulateCardList();
        TextView titleCorporateCards = view.findViewById(R.id.title_corporate_cards);
        recyclerViewCorporateCard = view.findViewById(R.id.list_corporate_cards);
        // The last callback opens the add-corporate-card screen, passing the adapter's syncInfo
        // bundle as navigation arguments.
        corporateCardListAdapter = new ECardListAdapter(
                requireContext(),
                (ActivityMain) getActivity(),
                R.layout.view_ecard,
                cardTypeList, FragmentPaymentOptions.this::selectCard,
                syncInfo -> {
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.fragmentAddCorporateCard, syncInfo);
                });
        recyclerViewCorporateCard.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCorporateCard.setAdapter(corporateCardListAdapter);
        // Initial corporate list is read from the database; the same empty-means-hidden rule is
        // reapplied after each register response.
        List<CardModel> corporateCardsList = eCardOptionViewModel.getCardsFromDB(requireContext());
        corporateCardListAdapter.setCardRecordList(corporateCardsList);
        if (corporateCardsList.isEmpty()) {
            titleCorporateCards.setVisibility(View.GONE);
            recyclerViewCorporateCard.setVisibility(View.GONE);
        } else {
            titleCorporateCards.setVisibility(View.VISIBLE);
            recyclerViewCorporateCard.setVisibility(View.VISIBLE);
        }
        // Cleared so a register response already cached in the view model's LiveData is ignored
        // when the observer first attaches.
        eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
        eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(getViewLifecycleOwner(),
                value -> {
                    ServerResponse serverResponse = (ServerResponse) value;

                    if (!eCardOptionViewModel.isWaitingForRegisterTaxiCards())
                        return;

                    // Reset before handling so one response is handled once even if the LiveData
                    // redelivers it.
                    eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);

                    if (skipToProcess(serverResponse))
                        return;

                    // On success the card is logged for analytics, saved, removed from the pending
                    // taxi card list, and registration moves on to the next pending card.
                    CommonServerResponseHandler.handleCardRegResponse(
                            serverResponse,
                            cardRecord -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("payment_type", CardType.TAXICARD.name());

                                LoggerHelper.getInstance().logFirebaseEvent("add_payment_info", bundle);
                                LoggerHelper.getInstance().logFBEvent("payment_info", bundle);

                                eCardOptionViewModel.saveCardToDB(requireContext(), cardRecord);
                                eCardOptionViewModel.removeLastTaxiCard();
                                eCardOptionViewModel.registerLastTaxiCard(FragmentPaymentOptions.this::getBaseErrorListener);
                            });
                    // Refreshed whether or not registration succeeded, so the list always matches
                    // the database after a response.
                    List<CardModel> corporateCards = eCardOptionViewModel.getCardsFromDB(requireContext());
                    corporateCardListAdapter.setCardRecordList(corporateCards);
                    int corporateVisibility = corporateCards.isEmpty() ? View.GONE : View.VISIBLE;
                    titleCorporateCards.setVisibility(corporateVisibility);
                    recyclerViewCorporateCard.setVisibility(corporateVisibility);
                });
        eCardOptionViewModel.getUnregisteredTaxiCardResponseLiveData().observe(getViewLifecycleOwner(), value -> {
            ServerResponse serverResponse = (ServerResponse) value;

            // A null value is checked first because skipToProcess is called with the response.
            if (serverResponse == null || skipToProcess(serverResponse, false))
                return;

            if (!eCardOptionViewModel.isWaitingForUnactivatedTaxiCards()) {
                return;
            }

            // Reset only after the response passed the checks above, so a skipped response leaves
            // the fragment still waiting.
            eCardOptionViewModel.setWaitingForUnactivatedTaxiCards(false);

            GsonResponseUnactivatedTaxiCards gsonResponseUnactivatedTaxiCards =
                    serverResponse.getObject(0, GsonResponseUnactivatedTaxiCards.class);
            if (gsonResponseUnactivatedTaxiCards == null)
                return;

            StringBuilder errorMessageRaw = new StringBuilder();
            errorMessageRaw
                    .append("onViewCreated: GsonResponseUnactivatedECards response: ")
                    .append(gsonResponseUnactivatedTaxiCards);

            // The prompt appears only when the server supplied a first app message with non-null
            // text; a null title is passed through as is.
            GsonMessage gsonMessage = serverResponse.getFirstAppMessage();
            String messagesStr = (gsonMessage == null) ? null : gsonMessage.message;
            String titleStr = gsonMessage != null ? gsonMessage.title : null;
            if (messagesStr == null)
                return;

            AlertDialogComponent.showGetUnregisteredTaxiCardsPrompt(
                    requireContext(),
                    titleStr,
                    messagesStr,
                    (dialog, which) -> {
                        // On confirmation the whole returned array becomes the pending list and
                        // registration starts from its last card, continuing through the register
                        // observer above.
                        eCardOptionViewModel.setUnactivatedTaxiCards(new ArrayList<>(
                                Arrays.asList(gsonResponseUnactivatedTaxiCards.taxiCards)));
                        eCardOptionViewModel.registerLastTaxiCard(FragmentPaymentOptions.this::getBaseErrorListener);
                        dialog.cancel();
                    });
        });
        // Opens the screen for choosing which payment type to add.
        View btnAdd = view.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(
                button -> NavHostFragment.findNavController(FragmentPaymentOptions.this)
                        .navigate(R.id.fragmentPaymentSelectType));
    }

    /**
     * Callback from both card adapters with the chosen card id; the parent destination decides
     * which view model's temporary order options are updated.
     */
    @Override
    public void selectCard(long i) {
        // Order options path: the current temporary options are read, changed in place and written
        // back; requireNonNull throws when no options were set.
        if (getParentId() == R.id.nav_fragment_order_options) {
            GsonAdvanced gsonAdvanced = mActivityMain.getViewProvider(PickupPointViewModel.class)
                    .getTempOptionMutableLiveData().getValue();
            Objects.requireNonNull(gsonAdvanced).setPaymentMethod("ONLINE");
            // The id is stored as text, e.g. card id 42 becomes "42".
            gsonAdvanced.setSelectCardId(String.valueOf(i));
            mActivityMain.getViewProvider(PickupPointViewModel.class).setTempOrderOption(gsonAdvanced);
        }
        else if (getParentId() == R.id.nav_fragment_preorder) {
            GsonAdvanced gsonAdvanced = mActivityMain.getViewProvider(PreorderPickupPointViewModel.class)
                    .getTempOptionMutableLiveData().getValue();
            Objects.requireNonNull(gsonAdvanced).setPaymentMethod("ONLINE");
            gsonAdvanced.setSelectCardId(String.valueOf(i));

            mActivityMain.getViewProvider(PreorderPickupPointViewModel.class).setTempOrderOption(gsonAdvanced);
        }
        else if (getParentId() != -1) {
            int parentId = getParentId();
        }
    }
}
