/*
 * Adds or renames a corporate payment entry: a taxi card, an attributing code or a voucher, chosen
 * by a type string in the arguments. In edit mode the card is looked up by token, its name and
 * identifier are filled in and the identifier fields are locked, and confirming only updates the
 * name in the local database. In add mode confirming calls the matching register method on
 * ECardOptionViewModel and sets a waiting flag. The LiveData observer handles a registration
 * response only while that flag is set, then clears it, saves the card with the entered name and
 * opens the add-payment screen.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardDao;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.ui.view.CreditCardNumberFormattingTextWatcher;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;

public class FragmentAddCorporateCard extends FragmentBase {

    /**
     * Used only in the log message for an unknown card type.
     */
    private static final String TAG = "FragmentAddEcard";

    /**
     * Replaced from the arguments, where getString returns null for a missing key.
     */
    private String corporateCardType = "";
    private String corporateCardToken = "";

    private EditText edtCardName;

    /**
     * Scoped to this fragment, so its waiting flag and LiveData stay alive while the fragment sits
     * on the back stack.
     */
    private ECardOptionViewModel eCardOptionViewModel;

    /**
     * True when an existing card is being renamed rather than a new one registered.
     */
    private boolean editExisting = false;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_add_corporate_card, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag on pause makes the observer ignore a registration response that
        // arrives later, until confirm is pressed again.
        eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eCardOptionViewModel = new ViewModelProvider(this).get(ECardOptionViewModel.class);
        // Without arguments the card type is unknown, so a toast is shown and the screen is closed
        // before any views are set up.
        if (getArguments() != null) {
            corporateCardType = getArguments().getString("BUNDLE_KEY_CORPORATE_CARD_TYPE");
            corporateCardToken = getArguments().getString("BUNDLE_KEY_CORPORATE_CARD_TOKEN");
            editExisting = getArguments().getBoolean("BUNDLE_KEY_PAYMENT_EDIT_EXISTING");
        } else {
            Toast.makeText(requireContext(), AppResources.string.error_sumup_try_it, Toast.LENGTH_SHORT).show();
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        CardDao cardDao = AppDatabase.getAppDatabase(requireContext()).cardDao();

        View mEcardContent = view.findViewById(AppResources.id.eCardFormLayout);
        ConstraintLayout mAttrCodeContent = view.findViewById(AppResources.id.attrCodeFormLayout);
        ConstraintLayout mVoucherContent = view.findViewById(AppResources.id.voucherFormLayout);

        EditText edtEcardNumber = view.findViewById(AppResources.id.edtEcardNumber);
        EditText edtEcardPin = view.findViewById(AppResources.id.edtEcardPin);

        EditText edtAttrCode = view.findViewById(AppResources.id.attrCodeEditText);
        EditText edtVoucher = view.findViewById(AppResources.id.voucherEditText);

        edtCardName = view.findViewById(AppResources.id.edtCardName);

        // Formats the number as it is typed. The confirm handler strips the spaces again before
        // sending.
        edtEcardNumber.addTextChangedListener(new CreditCardNumberFormattingTextWatcher());

        // The result is read only when editExisting is true.
        CardModel cardModel = cardDao.getCardByToken(corporateCardToken);

        if (editExisting) {
            edtCardName.setText(cardModel.getCardName());
        }

        // Exactly one of the three form sections is shown for a known type. In edit mode its
        // identifier field is locked, so only the name can change.
        if (CardType.TAXICARD.name().equals(corporateCardType)) {
            mEcardContent.setVisibility(View.VISIBLE);
            mAttrCodeContent.setVisibility(View.GONE);
            mVoucherContent.setVisibility(View.GONE);
            // editing?
            if (editExisting) {
                edtEcardNumber.setText(cardModel.getMask());
                edtEcardNumber.setEnabled(false);
                // A fixed mask is shown in place of the real PIN, which is not loaded here.
                edtEcardPin.setText("****");
                edtEcardPin.setEnabled(false);
            }
        } else if (CardType.ATTRIBUTING.name().equals(corporateCardType)) {
            mEcardContent.setVisibility(View.GONE);
            mAttrCodeContent.setVisibility(View.VISIBLE);
            mVoucherContent.setVisibility(View.GONE);
            // editing?
            if (editExisting) {
                edtAttrCode.setText(cardModel.getMask());
                edtAttrCode.setEnabled(false);
            }
        } else if (CardType.VOUCHER.name().equals(corporateCardType)) {
            mEcardContent.setVisibility(View.GONE);
            mAttrCodeContent.setVisibility(View.GONE);
            mVoucherContent.setVisibility(View.VISIBLE);
            if (editExisting) {
                edtVoucher.setText(cardModel.getMask());
                edtVoucher.setEnabled(false);
            }
        } else {
            // For an unknown type the screen is popped after a log entry and a toast.
            Log.e(TAG, "onItemSelected: unknown item: " + corporateCardType);
            Toast.makeText(requireContext(), AppResources.string.error_sumup_try_it, Toast.LENGTH_SHORT).show();
            NavHostFragment.findNavController(this).popBackStack();
        }

        Button btnConfirm = view.findViewById(AppResources.id.btnConfirm);
        btnConfirm.setText(editExisting ? AppResources.string.label_save_card : AppResources.string.label_add_new_card);

        btnConfirm.setOnClickListener(v -> {
            if (editExisting) {
                // Only the name is written, and the token identifies the row to update.
                cardDao.updateByToken(corporateCardToken, edtCardName.getText().toString());

                // hide keyboard
                closeSoftKeyboard(view);

                NavHostFragment.findNavController(FragmentAddCorporateCard.this).navigate(AppResources.id.action_goto_add_payment);
            } else {
                if (CardType.TAXICARD.name().equals(corporateCardType)) {
                    // Strips the spaces added by the formatter, so "1234 5678" is sent as
                    // "12345678". The waiting flag is set after the call so the observer accepts
                    // the next response.
                    eCardOptionViewModel.registerECard(
                            edtEcardNumber.getText().toString().replaceAll(" ", ""),
                            edtEcardPin.getText().toString(),
                            false, this::getBaseErrorListener
                    );
                    eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
                } else if (CardType.ATTRIBUTING.name().equals(corporateCardType)) {
                    eCardOptionViewModel.registerAttrCode(edtAttrCode.getText().toString(), this::getBaseErrorListener);
                    eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
                } else if (CardType.VOUCHER.name().equals(corporateCardType)) {
                    eCardOptionViewModel.registerVoucherCode(edtVoucher.getText().toString(), this::getBaseErrorListener);
                    eCardOptionViewModel.setWaitingForRegisterTaxiCards(true);
                }
            }
        });

        // LiveData hands its latest value to a newly attached observer. Checking the flag stops a
        // response left over from an earlier view from being handled again.
        eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(getViewLifecycleOwner(), serverResponse -> {
            if (!eCardOptionViewModel.isWaitingForRegisterTaxiCards()) {
                return;
            }
            // The flag is cleared before processing, so each response is handled at most once per
            // confirm.
            eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);
            if (skipToProcess(serverResponse)) {
                return;
            }

            // The lambda receives the polled card from a successful registration response.
            CommonServerResponseHandler
                    .handleCardRegResponse(serverResponse,
                            cardPoll -> {

                                Bundle bundle = new Bundle();
                                bundle.putString("payment_type", CardType.TAXICARD.name());
                                // The same bundle is logged to both analytics loggers.
                                LoggerHelper.getInstance().logFirebaseEvent("add_payment_info", bundle);
                                LoggerHelper.getInstance().logFBEvent("payment_info", bundle);

                                // The card is stored with the name typed into the form at the
                                // moment of success.
                                eCardOptionViewModel.saveCardToDB(requireContext(), cardPoll, edtCardName.getText().toString());
                                // hide keyboard
                                closeSoftKeyboard(view);
                                NavHostFragment.findNavController(FragmentAddCorporateCard.this).navigate(AppResources.id.action_goto_add_payment);
                            }
                    );
        });
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private void closeSoftKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
