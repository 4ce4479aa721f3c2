/*
 * Adds a card by number and PIN, or renames one already stored. Arguments supply a card token and
 * an edit-existing flag. In edit mode the stored card is loaded by token from the local database,
 * its fields are filled, and number and PIN are locked, so confirm only writes a new name through
 * the DAO. In add mode confirm registers the number and PIN through ECardOptionViewModel, and the
 * waiting flag gates the response observer. A successful response logs analytics, saves the card
 * and pops back.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardDao;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;

public class FragmentPaymentEditECard extends FragmentBase {
    private static final String TAG = "FragPayEditECard";

    /**
     * Defaults to empty and is only used when editExisting is true.
     */
    private String corporateCardToken = "";
    private boolean editExisting = false;
    private ECardOptionViewModel eCardOptionViewModel;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_edit_e_card, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the flag on pause makes a response that arrives, or is replayed, while not
        // actively waiting be ignored by the observer.
        eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);

        // When there are no arguments, the toast is shown and the screen is popped. The fields
        // keep their defaults, so editExisting stays false.
        if (getArguments() != null) {
            // Bundle.getString gives null and getBoolean gives false when a key is absent, so a
            // missing flag means add mode.
            corporateCardToken = getArguments().getString("BUNDLE_KEY_CORPORATE_CARD_TOKEN");
            editExisting = getArguments().getBoolean("BUNDLE_KEY_PAYMENT_EDIT_EXISTING");
        } else {
            // impossible - exit fragment
            Toast.makeText(requireContext(), R.string.error_sumup_try_it, Toast.LENGTH_SHORT).show();
            NavHostFragment.findNavController(this)
                    .popBackStack();
        }

        CardDao cardDao = AppDatabase.getAppDatabase(requireContext()).cardDao();

        EditText edtCardName = view.findViewById(R.id.edtCardName);
        EditText edtEcardNumber = view.findViewById(R.id.edtEcardNumber);
        EditText edtEcardPin = view.findViewById(R.id.edtEcardPin);

        if (editExisting) {
            // The number field shows the stored mask rather than a full number, and the PIN shows
            // a fixed placeholder. Disabling both leaves the name as the only editable value.
            CardModel existingCard = cardDao.getCardByToken(corporateCardToken);
            edtCardName.setText(existingCard.getCardName());
            edtEcardNumber.setText(existingCard.getMask());
            edtEcardNumber.setEnabled(false);
            edtEcardPin.setText("****");
            edtEcardPin.setEnabled(false);
        }
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (editExisting) {
                // The rename goes straight to the DAO without raising the waiting flag. The
                // response observer therefore ignores anything, and the screen stays open after
                // saving.
                cardDao.updateByToken(corporateCardToken, edtCardName.getText().toString());
            } else {
                // Only literal spaces are stripped, so for example "1234 5678 9012" is sent as
                // "123456789012". The PIN is sent as typed.
                eCardOptionViewModel.registerECard(edtEcardNumber.getText().toString().replaceAll(" ", ""), edtEcardPin.getText().toString(), false, this::getBaseErrorListener);
                eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
            }
        });

        // The flag is cleared before any processing, so one confirm leads to at most one handled
        // response. Responses that skipToProcess rejects end here without navigation.
        eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(getViewLifecycleOwner(), serverResponse -> {
            if (!eCardOptionViewModel.isWaitingForRegisterTaxiCards()) return;
            eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
            if (skipToProcess(serverResponse)) {
                return;
            }
            CommonServerResponseHandler.handleCardRegResponse(serverResponse, info -> {
                Bundle bundle = new Bundle(); // log add payment event
                bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, CardType.TAXICARD.name());
                LoggerHelper.getInstance().logFirebaseEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle);
                LoggerHelper.getInstance().logFBEvent("payment_info", bundle);
                eCardOptionViewModel.saveCardToDB(requireContext(), info);
                NavHostFragment.findNavController(this)
                        .popBackStack();
            });


        });


    }
}
