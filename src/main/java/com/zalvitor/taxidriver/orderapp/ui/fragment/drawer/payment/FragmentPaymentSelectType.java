/*
 * Lets the user pick a payment kind from a spinner and, on confirm, routes to the screen that adds
 * that kind. The company card, attributing code and voucher choices open the corporate card form,
 * with the matching CardType name and an edit-existing flag of false in the arguments. The bank
 * card choice reads the first payment settings entry from the app settings and uses its method and
 * detail to start the drop-in checkout, open an in-app card screen, or open a URL-based card
 * screen. Drop-in success comes back through the shared DropInServiceEvent LiveData, which a
 * one-shot observer turns into navigation to the add payment action.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentSettings;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service.CheckoutApiService;
import com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent;
import com.zalvitor.taxidriver.orderapp.util.MemoryHelper;

public class FragmentPaymentSelectType extends FragmentBase {
    private static final String TAG = "FragPaymentSelectType";
    private ECardOptionViewModel eCardOptionViewModel;
    /**
     * Singleton shared with the checkout side; its success LiveData is the only channel through
     * which this screen learns that drop-in started successfully.
     */
    private final DropInServiceEvent dropInServiceEvent = DropInServiceEvent.getInstance();


    /**
     * The result is not returned here; success is reported later through the success LiveData
     * observed in onViewCreated. The cache is cleared before the checkout is initialized.
     */
    private void dropInAdyen() {

        MemoryHelper.deleteCache(requireContext());
        CheckoutApiService.getInstance().initializeDropIn(
                requireActivity(),
                0,
                true,
                this::getBaseErrorListener,
                null
        );
    }


    /**
     * Inflated with no parent, so layout attributes on the layout's root are not resolved against
     * a container; the lint warning about that is suppressed.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_select_type, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);

        // listen for successful dropin init
        final Observer<Boolean> isSuccessObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean isSuccess) {
                if (isSuccess == null) return;
                if (isSuccess) {
                    dropInServiceEvent.getIsSuccessLiveData().removeObserver(this);
                    dropInServiceEvent.updateIsSuccessLiveData(null);
                    NavHostFragment.findNavController(FragmentPaymentSelectType.this)
                            .navigate(R.id.action_goto_add_payment);
                }
            }
        };
        // Tied to the view lifecycle, so the observer is dropped with the view even if success
        // never arrives.
        dropInServiceEvent.getIsSuccessLiveData().observe(getViewLifecycleOwner(), isSuccessObserver);


        Spinner cardTypeSelectSpinner = view.findViewById(R.id.cardTypeSelectSpinner);
        // The selected item's text is compared against label strings below, so the entries of this
        // array must match those labels exactly to do anything.
        ArrayAdapter<String> cardTypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.payment_card_type_array));
        cardTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cardTypeSelectSpinner.setAdapter(cardTypeAdapter);

        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            String whatClicked = cardTypeSelectSpinner.getSelectedItem().toString();
            // For example, picking the voucher label gives cardType "VOUCHER" and opens
            // fragmentAddCorporateCard as a new card. Text matching none of the four labels falls
            // through both branches and the click does nothing.
            if (whatClicked.equals(getString(R.string.label_company_card))
                    || whatClicked.equals(getString(R.string.label_attributing_code))
                    || whatClicked.equals(getString(R.string.label_voucher))) {
                Bundle bundle = new Bundle();
                // Starts as UNKNOWN, but the outer condition guarantees one of the three branches
                // below replaces it.
                String cardType = CardType.UNKNOWN.name();
                if (whatClicked.equals(getString(R.string.label_company_card))) {
                    cardType = CardType.TAXICARD.name();
                } else if (whatClicked.equals(getString(R.string.label_attributing_code))) {
                    cardType = CardType.ATTRIBUTING.name();
                } else if (whatClicked.equals(getString(R.string.label_voucher))) {
                    cardType = CardType.VOUCHER.name();
                }
                bundle.putString("BUNDLE_KEY_CORPORATE_CARD_TYPE", cardType);
                bundle.putBoolean("BUNDLE_KEY_PAYMENT_EDIT_EXISTING", false);
                NavHostFragment.findNavController(this)
                        .navigate(R.id.fragmentAddCorporateCard, bundle);
            } else if (whatClicked.equals(getString(R.string.label_bankcard))) {
                // With no app settings or no payment settings, the click returns without feedback.
                if (App.getAppSettings() == null) return;
                if (App.getAppSettings().getPaymentSettings() == null) return;
                // Only the first entry of the payment settings array decides the bank card flow.
                GsonPaymentSettings settings = App.getAppSettings().getPaymentSettings()[0];
                String method = settings.getMethod();
                String detail = settings.getDetail();
                // A null detail counts as not using drop-in.
                boolean useAdyen = detail != null && detail.equals("registerCardAdyen");
                // Example: method "INAPP" with detail "registerCardAdyen" starts drop-in, while
                // "INAPP" with any other detail opens fragmentAddSumup. "URL" opens
                // fragmentAddBankCard whatever the detail is, and any other method throws a
                // RuntimeException naming it.
                switch (method) {
                    case "INAPP":
                        if (useAdyen) {
                            dropInAdyen();
                        } else {
                            NavHostFragment.findNavController(this)
                                    .navigate(R.id.fragmentAddSumup);
                        }
                        break;
                    case "URL":
                        NavHostFragment.findNavController(this)
                                .navigate(R.id.fragmentAddBankCard);
                        break;
                    default:
                        throw new RuntimeException(String.format("Wrong method: %s", method));
                }
            }
        });

    }
}
