/*
 * Registers an attributing code entered by the user. Confirm sends the text to
 * ECardOptionViewModel.registerAttrCode and raises the view model's waiting flag. The observer of
 * the registration response acts only while that flag is raised and clears it first. It then lets
 * skipToProcess drop the response or passes it to CommonServerResponseHandler, whose success
 * callback logs add-payment analytics, saves the card locally and closes the screen.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;

public class FragmentPaymentEditAttrCode extends FragmentBase {
    private static final String TAG = "FragPayEditAttrCode";
    private ECardOptionViewModel eCardOptionViewModel;


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_edit_attr_code, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means a response delivered after the user leaves, or replayed to
        // a new observer when the view is recreated, is ignored.
        eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);

        EditText attrCodeEditText = view.findViewById(R.id.attrCodeEditText);

        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The request is issued before the flag is raised; the observer checks the flag, not
            // the request.
            eCardOptionViewModel.registerAttrCode(attrCodeEditText.getText().toString(), this::getBaseErrorListener);
            eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
        });

        eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(getViewLifecycleOwner(), serverResponse -> {
            // The flag is cleared before any processing, so each confirm press leads to at most
            // one handled response.
            if (!eCardOptionViewModel.isWaitingForRegisterTaxiCards()) return;
            eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
            if (skipToProcess(serverResponse)) {
                return;
            }
            CommonServerResponseHandler.handleCardRegResponse(serverResponse, info -> {
                Bundle bundle = new Bundle(); // log add payment event
                // The analytics event is tagged with TAXICARD as its payment type, the same tag
                // the other card forms use.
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
