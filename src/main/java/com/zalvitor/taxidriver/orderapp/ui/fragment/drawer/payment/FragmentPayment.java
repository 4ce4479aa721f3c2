/*
 * Shows the payment-method screen. It builds one tab for each recognized entry in the app's
 * payment settings, and each tab swaps a bank-card or company-card child fragment into a
 * container. Card choices come back through selectCard, which writes the chosen card into the
 * temporary order option of the pickup or preorder view model, depending on the parent
 * destination. Adding a bank card is routed by the entry's method to a URL form, an in-app form or
 * a drop-in flow. Registration results arrive through the shared DropInServiceEvent LiveData, are
 * shown as dialogs and are then reset. A PaymentCommonViewModel scoped to the activity gates back
 * navigation and tab visibility.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import logging.AppLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentSettings;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.payment.PaymentCommonViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service.CheckoutApiService;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent;
import com.zalvitor.taxidriver.orderapp.util.MemoryHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.Objects;

public class FragmentPayment extends FragmentBaseMain implements BankCardRegistrationListener, BankCardAddListener, CardSelectorListener {

    /**
     * Compared against a payment entry's method, both in addNewBankcard and when choosing which
     * tab opens first.
     */
    private static final String METHOD_URL = "URL";
    private static final String METHOD_INAPP = "INAPP";

    private TabLayout mTabLayout;

    private PaymentCommonViewModel paymentCommonViewModel;

    /**
     * Shared event source, so results posted by the drop-in flow reach this fragment's observers.
     */
    private final DropInServiceEvent dropInServiceEvent = DropInServiceEvent.getInstance();
    private final MutableLiveData paymentMethodRegInfoLiveData = new MutableLiveData();
    private final MutableLiveData paymentMethodsApiResponseLiveData = new MutableLiveData();
    private final MutableLiveData xApiKeyLiveData = new MutableLiveData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout params on the XML root are not resolved against the container.
        return inflater.inflate(AppResources.layout.fragment_payment, null);
    }

    /**
     * Called by child fragments when a card is picked. For parent destinations not matched here,
     * nothing happens.
     */
    @Override
    public void selectCard(long cardId) {
        if (getParentId() == AppResources.id.nav_fragment_order_options) {
            // The temporary option is read, changed and written back, so observers of the view
            // model see the update.
            GsonAdvanced tempOrderOption = ((GsonAdvanced)
                    mActivityMain.getViewProvider(PickupPointViewModel.class).getTempOptionMutableLiveData().getValue()
            );
            // Throws a NullPointerException if no temporary option has been set yet.
            Objects.requireNonNull(tempOrderOption);
            tempOrderOption.setPaymentMethod("ONLINE");
            // The id is stored as text: card 42 becomes "42".
            tempOrderOption.setSelectCardId(String.valueOf(cardId));
            mActivityMain.getViewProvider(PickupPointViewModel.class)
                    .setTempOrderOption(tempOrderOption);
        } else if (getParentId() == AppResources.id.nav_fragment_preorder) {
            GsonAdvanced tempOrderOption = ((GsonAdvanced)
                    mActivityMain.getViewProvider(PreorderPickupPointViewModel.class).getTempOptionMutableLiveData().getValue()
            );
            Objects.requireNonNull(tempOrderOption);
            tempOrderOption.setPaymentMethod("ONLINE");

            tempOrderOption.setSelectCardId(String.valueOf(cardId));
            mActivityMain.getViewProvider(PreorderPickupPointViewModel.class)
                    .setTempOrderOption(tempOrderOption);
        } else if (getParentId() == AppResources.id.nav_fragment_add_payment) {
            // no action for this destination
        } else if (getParentId() == -1) {
            // With no parent destination, picking a card simply returns to the previous screen.
            mActivityMain.mNavController.popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentCommonViewModel = new ViewModelProvider(requireActivity()).get(PaymentCommonViewModel.class);

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        // Being enabled, it consumes every back press, even when it does not pop.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // Overlay visibility is reconciled before any pop, so it also happens when
                // navigation is disabled.
                handleAppPaymentOverlayConflict();
                boolean isPaymentEnabled = paymentCommonViewModel.getNavigationEnabledSafeVal();
                if (isPaymentEnabled) {
                    NavHostFragment.findNavController(FragmentPayment.this).popBackStack();
                }
            }
        });
        mTabLayout = view.findViewById(AppResources.id.sliding_tabs);
        // Registered before any tab is added. TabLayout selects the first tab added, and that
        // selection fires this listener and loads the first fragment.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the payment entry attached when the tab was built below.
                CardType cardType = CardType.getSafeValue(
                        ((GsonPaymentSettings) tab.getTag()).getType()
                );
                switch (cardType) {
                    case BANKCARD:
                        mActivityMain.setAppPaymentOverlayVisible(false);
                        // The bank-card flag is written before the fragment is created, so it is
                        // set by the time the bank-card fragment is built.
                        PreferenceHelper.setAdyenIsRegBankCard(false);
                        loadBankCardFragment();
                        break;
                    case BANKCARD_ADYEN:
                        mActivityMain.setAppPaymentOverlayVisible(false);
                        PreferenceHelper.setAdyenIsRegBankCard(true);
                        loadBankCardFragment();
                        break;
                    case TAXICARD:
                        mActivityMain.setAppPaymentOverlayVisible(false);
                        loadEcardFragment();
                        break;
                    default:
                        AppLogger.warn("unknown");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no settings, or an empty list of entries, the fragment stays without tabs, child
        // content or event observers.
        if (App.getAppSettings() == null) {
            return;
        }
        if (App.getAppSettings().getPaymentSettings() == null) {
            return;
        }
        if (App.getAppSettings().getPaymentSettings().length == 0) {
            return;
        }
        for (GsonPaymentSettings paymentSettings : App.getAppSettings().getPaymentSettings()) {
            TabLayout.Tab tab = mTabLayout.newTab()
                    .setTag(paymentSettings);
            final String type = paymentSettings.getType();
            CardType cardType = CardType.getSafeValue(type);
            // Unknown types are skipped, so tab positions equal settings indices only when every
            // earlier entry has a known type.
            switch (cardType) {

                case BANKCARD:
                case BANKCARD_ADYEN:
                    tab.setText(AppResources.string.label_bankcard);

                    break;
                case TAXICARD:
                    tab.setText(AppResources.string.label_company_card);
                    break;
                default:
                    // unrecognized card types get no tab
                    continue;
            }
            mTabLayout.addTab(tab);
        }
        // Counts raw settings entries, not added tabs. A single entry hides the tab bar and loads
        // its fragment directly. If that entry's type is unknown, only a warning is logged and the
        // container stays empty.
        if (App.getAppSettings().getPaymentSettings().length == 1) {
            mTabLayout.setVisibility(View.GONE);
            final String type = App.getAppSettings()
                    .getPaymentSettings()[0].getType();
            CardType cardType = CardType.getSafeValue(type);
            switch (cardType) {
                case BANKCARD:
                case BANKCARD_ADYEN:
                    loadBankCardFragment();
                    break;

                case TAXICARD:
                    loadEcardFragment();
                    break;

                default:
                    AppLogger.warn("Unhandled payment type: " + type);
            }
        } else {
            // True only when the plain bank-card entry sits at index 0.
            boolean bankCardIsSecond = getCardPosition(CardType.BANKCARD) == 0;
            boolean isPayOnline = METHOD_URL.equals(
                    App.getAppSettings().getPaymentSettings()[0].getMethod()
            );
            boolean isBankCardDbEmpty =
                    AppDatabase.getAppDatabase(App.getInstance()).cardDao().getAllBankCards().isEmpty();
            // When all three hold, the tab at position 1 is selected instead of the first one.
            // getTabAt returns null if fewer than two tabs were added.
            if (bankCardIsSecond && isPayOnline && isBankCardDbEmpty) {
                TabLayout.Tab secondTab = mTabLayout.getTabAt(1);
                if (secondTab != null) {
                    secondTab.select();
                }
            }
        }
        // An empty string means no error. Posting "" after the dialog is shown keeps LiveData from
        // replaying the same message to a later observer, for example after the view is recreated.
        getDropInServiceEventLiveData().observe(getViewLifecycleOwner(), value -> {
            String errorMessage = (String) value;
            if (!Objects.equals(errorMessage, "")) {
                AlertDialogComponent.showMessageDialog(getContext(), errorMessage);
                dropInServiceEvent.postDropInServiceEvent("");
            }
        });
        getIsSuccessLiveData().observe(getViewLifecycleOwner(), value -> {
            Boolean isSuccess = (Boolean) value;
            // Null means nothing has been posted yet. A false value is ignored, and true reloads
            // the bank-card list.
            if (isSuccess == null) {
                return;
            }
            if (isSuccess) {
                loadBankCardFragment();
            }
        });
        getIsRegisterCardLiveData().observe(getViewLifecycleOwner(), value -> {
            boolean isRegisterCard = (boolean) value;
            if (isRegisterCard) {
                AlertDialogComponent.showMessageDialog(getContext(), getString(AppResources.string.the_card_is_already_registered));
                // Resetting to false stops the dialog from reappearing on the next observation.
                dropInServiceEvent.postIsRegisterCard(false);
            }
        });

        getIsTokenEmpty().observe(getViewLifecycleOwner(), value -> {
            boolean isTokenEmpty = (boolean) value;

            if (isTokenEmpty) {
                AlertDialogComponent.showMessageDialog(getContext(), getString(AppResources.string.the_card_is_not_registered));
                dropInServiceEvent.postIsEmptyCard(false);
            }
        });

        // Tab visibility follows this value. Because it is observed last, it can override the GONE
        // set above for a single entry.
        paymentCommonViewModel
                .getNavigationEnabledLiveData()
                .observe(getViewLifecycleOwner(), value -> {
                    boolean isNavigationVisible = (boolean) value;
                    mTabLayout.setVisibility(isNavigationVisible ? View.VISIBLE : View.GONE);
                });
    }

    private void loadBankCardFragment() {

        // This fragment is passed twice, as the registration listener and as the add listener that
        // later reaches addNewBankcard.
        Fragment fragment = new FragmentBankcards(FragmentPayment.this, FragmentPayment.this);
        replaceFragment(fragment);
        handleAppPaymentOverlayConflict();
    }

    private void loadEcardFragment() {

        replaceFragment(new FragmentEcards(this::selectCard));
    }

    private void handleAppPaymentOverlayConflict() {
        ((ActivityMain) requireActivity()).handleAppPaymentOverlayConflictingVisibility();

    }

    /**
     * Returns the index of the first settings entry whose type maps to cardType, or -1 if there is
     * none. For types [TAXICARD, BANKCARD], BANKCARD gives 1.
     */
    private int getCardPosition(CardType cardType) {
        GsonPaymentSettings[] paymentSettings = App.getAppSettings().getPaymentSettings();
        for (int i = 0; i < paymentSettings.length; i++) {
            if (CardType.getSafeValue(paymentSettings[i].getType()) == cardType) {
                return i;
            }
        }
        return -1;
        // This will return -1 if cardType is not found in the array
    }

    /**
     * Looks for the plain bank-card type first and falls back to the drop-in type, so it returns
     * -1 only if neither is present.
     */
    private int getBankCardPosition() {
        int position = getCardPosition(CardType.BANKCARD);
        if (position == -1) {
            position = getCardPosition(CardType.BANKCARD_ADYEN);
        }
        return position;
    }

    public LiveData getDropInServiceEventLiveData() {
        return dropInServiceEvent.getDropInServiceEventLiveData();
    }

    public LiveData getIsRegisterCardLiveData() {
        return dropInServiceEvent.getIsRegisterCard();
    }

    public LiveData getIsSuccessLiveData() {
        return dropInServiceEvent.getIsSuccessLiveData();
    }

    public LiveData getIsTokenEmpty() {
        return dropInServiceEvent.getIsTokenEmpty();
    }

    private void dropInAdyen() {
        // The app cache is cleared before the drop-in flow starts. Errors are passed to the base
        // error listener.
        MemoryHelper.deleteCache(requireContext());
        CheckoutApiService.getInstance().initializeDropIn(
                requireActivity(),
                0,
                true,
                this::getBaseErrorListener,
                null
        );
    }

    @Override
    public void onBankCardRegistrationSuccess() {
        // Skips the reload if the fragment is no longer attached to its activity.
        if (!isAdded()) return;

        // A position of -1 yields a null tab, so nothing is reloaded. The list is refreshed only
        // while the bank-card tab is the selected one.
        final TabLayout.Tab bankCardTab = mTabLayout.getTabAt(getBankCardPosition());
        final boolean isBankCardSelected = bankCardTab != null && bankCardTab.isSelected();
        if (isBankCardSelected) {
            loadBankCardFragment();
        }
    }

    @Override
    public void addNewBankcard() {
        // If no bank-card entry exists, Math.max falls back to the first entry. For example, a
        // position of -1 becomes 0.
        GsonPaymentSettings gsonBankcard = App.getAppSettings().getPaymentSettings()[Math.max(getBankCardPosition(), 0)];
        String method = gsonBankcard.getMethod();
        String detail = gsonBankcard.getDetail();
        // Only the exact detail "registerCardAdyen" starts the drop-in flow; a null or different
        // detail opens the in-app form.
        boolean isAdyen = detail != null && detail.equals("registerCardAdyen");
        // A null method throws a NullPointerException here, and any value other than the two
        // constants throws a RuntimeException.
        switch (method) {
            case METHOD_URL:
                replaceFragment(new FragmentAddBankCard());
                break;
            case METHOD_INAPP:
                if (isAdyen) {
                    dropInAdyen();
                } else {
                    replaceFragment(new FragmentAddSumup());
                }
                break;
            default:
                throw new RuntimeException("Wrong method: " + method);
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Uses the child fragment manager, so the swapped content lives inside this fragment.
        // Commit is asynchronous and may throw if called after the state is saved.
        getChildFragmentManager().beginTransaction()
                .replace(AppResources.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button reconciles overlay visibility, like the back callback, and
            // then defers to the default handling.
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
