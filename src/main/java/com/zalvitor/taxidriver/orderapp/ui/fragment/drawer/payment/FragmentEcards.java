/*
 * Shows the company cards from ECardOptionViewModel in the bank card layout and gives the adapter
 * the card types that settings allow to be emulated. The select listener follows the same order as
 * the bank card tab: the constructor's listener first, then the parent fragment. Both the
 * adapter's callback and the add button move to other screens through the navigation controller.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.databinding.FragmentBankcardBinding;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentSettings;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.ECardListAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Company card tab of {@link FragmentPayment}: the stored taxi cards and attributing codes
 * (same layout as the bank card tab) and a button that adds one.
 */
public class FragmentEcards extends FragmentBase {

    private final CardSelectorListener cardSelectorListener;

    public FragmentEcards() {
        // Passes null, so the select listener comes from the parent fragment.
        this(null);
    }

    public FragmentEcards(CardSelectorListener cardSelectorListener) {
        this.cardSelectorListener = cardSelectorListener;
    }

    // Card types that may be presented over NFC
    private static List<String> getEmulateCardList() {
        List<String> cardTypeList = new ArrayList<>();
        // Gives an empty list when settings or their payment list are missing. Duplicate types are
        // kept: settings A enabled, B disabled, A enabled give [A, A].
        if (App.getAppSettings() != null && App.getAppSettings().getPaymentSettings() != null) {
            for (GsonPaymentSettings paymentSettings : App.getAppSettings().getPaymentSettings()) {
                if (paymentSettings.getEnableEmulateCard()) {
                    cardTypeList.add(paymentSettings.getType());
                }
            }
        }
        return cardTypeList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the bank card tab's layout and binding, with its list, spinner and add button.
        return FragmentBankcardBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentBankcardBinding binding = FragmentBankcardBinding.bind(view);
        // Scoped to this fragment, so the view model lasts as long as the fragment does and
        // survives configuration changes.
        ECardOptionViewModel eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);
        CardSelectorListener listener = cardSelectorListener != null ? cardSelectorListener
                : getParentFragment() instanceof CardSelectorListener ? (CardSelectorListener) getParentFragment() : null;

        // The last argument is a callback that opens the corporate card screen with whatever
        // arguments the adapter passes to it.
        ECardListAdapter adapter = new ECardListAdapter(requireContext(), (ActivityMain) requireActivity(),
                AppResources.layout.view_ecard, getEmulateCardList(), listener,
                args -> NavHostFragment.findNavController(this).navigate(AppResources.id.fragmentAddCorporateCard, args));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Cards are fetched during this call, which is why the spinner can be hidden right after.
        adapter.setCardRecordList(eCardOptionViewModel.getCardsFromDB(requireContext()));
        binding.loadCardsSpinner.setVisibility(View.GONE);

        // The add button always opens the e-card add screen; no listener is involved.
        binding.btnAdd.setOnClickListener(button ->
                NavHostFragment.findNavController(this).navigate(AppResources.id.nav_fragment_add_ecard));
    }
}
