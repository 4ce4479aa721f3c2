/*
 * Shows a form for adding a company card, an attributing code or a voucher, where the spinner
 * choice decides which sub-form is visible. Confirm sends the matching field values through the
 * fragment-scoped view model and raises its waiting flag. The observer of the registration
 * response acts only while that flag is set and clears it. On success it logs analytics events,
 * saves the returned card through the view model and pops back to the previous screen.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.ui.view.CreditCardNumberFormattingTextWatcher;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;

public class FragmentAddEcard extends FragmentBase {

    private static final String TAG = "FragmentAddEcard";
    private ECardOptionViewModel eCardOptionViewModel;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container; the lint annotation above silences the warning about this.
        return inflater.inflate(R.layout.fragment_add_ecard, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means a response that reaches the observer after the fragment is
        // paused is ignored, unless Confirm is pressed again.
        this.eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the waiting flag and the response live data belong to this
        // screen alone.
        this.eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);
        final View eCardEmpty = view.findViewById(R.id.eCardEmpty);
        final View eCardFormLayout = view.findViewById(R.id.eCardFormLayout);
        ConstraintLayout attrCodeFormLayout;
        ConstraintLayout voucerFormLayout;
        attrCodeFormLayout = view.findViewById(R.id.attrCodeFormLayout);
        voucerFormLayout = view.findViewById(R.id.voucerFormLayout);
        Spinner cardTypeSelectSpinner = view.findViewById(R.id.cardTypeSelectSpinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> cardTypeSelectSpinnerArrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.payment_card_type_array));
        // Specify the layout to use when the list of choices appears
        cardTypeSelectSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        cardTypeSelectSpinner.setAdapter(cardTypeSelectSpinnerArrayAdapter);
        // Matching is by the displayed text against string resources, so the array entries must
        // equal these labels exactly. An entry that matches none is only logged and leaves the
        // current visibility as it was.
        cardTypeSelectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selItem = parent.getItemAtPosition(pos).toString();
                if (selItem.equals(FragmentAddEcard.this.getString(R.string.label_empty))) {
                    eCardEmpty.setVisibility(View.VISIBLE);
                    eCardFormLayout.setVisibility(View.GONE);
                    attrCodeFormLayout.setVisibility(View.GONE);
                    voucerFormLayout.setVisibility(View.GONE);
                } else if (selItem.equals(FragmentAddEcard.this.getString(R.string.label_company_card))) {
                    eCardEmpty.setVisibility(View.GONE);
                    eCardFormLayout.setVisibility(View.VISIBLE);
                    attrCodeFormLayout.setVisibility(View.GONE);
                    voucerFormLayout.setVisibility(View.GONE);
                } else if (selItem.equals(FragmentAddEcard.this.getString(R.string.label_attributing_code))) {
                    eCardEmpty.setVisibility(View.GONE);
                    eCardFormLayout.setVisibility(View.GONE);
                    attrCodeFormLayout.setVisibility(View.VISIBLE);
                    voucerFormLayout.setVisibility(View.GONE);
                } else if (selItem.equals(FragmentAddEcard.this.getString(R.string.label_voucher))) {
                    eCardEmpty.setVisibility(View.GONE);
                    eCardFormLayout.setVisibility(View.GONE);
                    attrCodeFormLayout.setVisibility(View.GONE);
                    voucerFormLayout.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "onItemSelected: unknown item: " + selItem);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The four input fields are looked up once and captured by the Confirm lambda below.
        final EditText edtEcardNumber = view.findViewById(R.id.edtEcardNumber);
        final EditText edtEcardPin = view.findViewById(R.id.edtEcardPin);
        final EditText attrCodeEditText = view.findViewById(R.id.attrCodeEditText);
        final EditText voucherEditText = view.findViewById(R.id.voucherEditText);
        final View btnConfirm = view.findViewById(R.id.btnConfirm);
        edtEcardNumber.addTextChangedListener(new CreditCardNumberFormattingTextWatcher());
        // The spinner's current text picks the request. With the "empty" label selected no branch
        // matches, so nothing is sent and the flag stays unchanged.
        btnConfirm.setOnClickListener(v -> {
            String selItem = cardTypeSelectSpinner.getSelectedItem().toString();
            if (selItem.equals(getString(R.string.label_company_card))) {
                // Spaces are stripped from the card number before sending, so "1234 5678" is sent
                // as "12345678". The PIN is sent exactly as typed.
                this.eCardOptionViewModel.registerECard(edtEcardNumber.getText().toString().replaceAll(" ", ""), edtEcardPin.getText().toString(), false, this::getBaseErrorListener);
                // Raising the flag marks the next value posted to the response live data as
                // belonging to this request.
                this.eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
            } else if (selItem.equals(getString(R.string.label_attributing_code))) {
                this.eCardOptionViewModel.registerAttrCode(attrCodeEditText.getText().toString(), this::getBaseErrorListener);
                this.eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
            } else if (selItem.equals(getString(R.string.label_voucher))) {
                this.eCardOptionViewModel.registerVoucherCode(voucherEditText.getText().toString(), this::getBaseErrorListener);
                this.eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
            }
        });
        // LiveData hands its latest value to a newly active observer, for example after the view
        // is recreated. The flag check keeps such an old response from being handled a second
        // time.
        this.eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(getViewLifecycleOwner(), taxiCardReg -> {
            if (FragmentAddEcard.this.eCardOptionViewModel.isWaitingForRegisterTaxiCards()) {
                // The flag is cleared before handling, so a later emission without a new Confirm
                // press is skipped.
                FragmentAddEcard.this.eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
                if (!skipToProcess(taxiCardReg)) {
                    CommonServerResponseHandler.handleCardRegResponse(taxiCardReg, (GsonCardPoll cardPoll) -> {
                        final Bundle eCardBundle = new Bundle();
                        // The event bundle always reports TAXICARD, whichever of the three kinds
                        // was registered.
                        eCardBundle.putString("payment_type", CardType.TAXICARD.name());
                        LoggerHelper.getInstance().logFirebaseEvent("add_payment_info", eCardBundle);
                        LoggerHelper.getInstance().logFBEvent("payment_info", eCardBundle);
                        FragmentAddEcard.this.eCardOptionViewModel.saveCardToDB(requireContext(), cardPoll);
                        NavHostFragment.findNavController(FragmentAddEcard.this).popBackStack();
                    });
                }
            }
        });
    }
}
