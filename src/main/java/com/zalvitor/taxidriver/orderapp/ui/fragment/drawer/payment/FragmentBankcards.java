/*
 * Shows the bank cards read from the app database in a list, with an add button. The select and
 * add listeners passed to the constructor win. When none were passed, onViewCreated uses the
 * parent fragment in their place if it implements the interface. The no-argument constructor,
 * which Android uses when it re-creates a fragment, passes none.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.databinding.FragmentBankcardBinding;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.BankCardListAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

/**
 * Bank card tab of {@link FragmentPayment}: the stored bank cards and a button that adds one.
 */
public class FragmentBankcards extends FragmentBase {

    private final CardSelectorListener cardSelectorListener;
    private final BankCardAddListener bankCardAddListener;

    /**
     * Passes null for both listeners, so onViewCreated takes them from the parent fragment.
     */
    public FragmentBankcards() {
        this(null, null);
    }

    public FragmentBankcards(CardSelectorListener cardSelectorListener, BankCardAddListener bankCardAddListener) {
        this.cardSelectorListener = cardSelectorListener;
        this.bankCardAddListener = bankCardAddListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; onViewCreated binds the same view again to
        // reach its children.
        return FragmentBankcardBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentBankcardBinding binding = FragmentBankcardBinding.bind(view);
        // The constructor's listener first, then the parent fragment if it implements the
        // interface, otherwise null.
        CardSelectorListener selectorListener = cardSelectorListener != null ? cardSelectorListener
                : getParentFragment() instanceof CardSelectorListener ? (CardSelectorListener) getParentFragment() : null;
        BankCardAddListener addListener = bankCardAddListener != null ? bankCardAddListener
                : getParentFragment() instanceof BankCardAddListener ? (BankCardAddListener) getParentFragment() : null;

        // The cast needs the hosting activity to be an ActivityMain, or it throws
        // ClassCastException.
        BankCardListAdapter adapter = new BankCardListAdapter((ActivityMain) requireActivity(),
                AppResources.layout.view_bankcard, selectorListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // The cards are read at once on this call, so the list is filled before the spinner below
        // is hidden.
        adapter.setCardRecordList(AppDatabase.getAppDatabase(requireContext()).cardDao().getAllBankCards());
        binding.loadCardsSpinner.setVisibility(View.GONE);

        binding.btnAdd.setOnClickListener(button -> addListener.addNewBankcard());
    }
}
