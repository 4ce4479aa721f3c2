/*
 * Adds a bank card in two network steps. registerCard asks the app's server for registration info,
 * and createToken then sends the card details to the URL and client id from that info. The
 * returned token, a masked number, the expiry and the holder are stored as a CardModel in the
 * local database. The Add button's availability is recomputed by check() on every edit of the four
 * fields. Both the back press and the toolbar home action call the activity's payment-overlay
 * handler before the default handling.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import logging.AppLogger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseRegisterUser;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.payment.PaymentCommonViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.ui.view.CreditCardExpiryTextWatcher;
import com.zalvitor.taxidriver.orderapp.ui.view.CreditCardNumberFormattingTextWatcher;
import com.zalvitor.taxidriver.orderapp.util.DebugHelper;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAddSumup extends FragmentBaseMain {
    private View btnAddNewCard;
    private EditText edtCardChecksum;
    private EditText edtCardExpiry;
    private EditText edtCardHolderName;
    private EditText edtCardNumber;
    private TextWatcher mExpiryWatcher;
    private PaymentCommonViewModel paymentCommonViewModel;

    private void check() {
        // Four conditions must all hold: the expiry text parses to a year and month, the CVC has
        // at least three characters, the holder name is not empty, and the number passes
        // isBankNum.
        ViewHelper.setButtonAvailability(this.btnAddNewCard, CreditCardExpiryTextWatcher.getYearAndMonth(this.edtCardExpiry.getText().toString()) != null && this.edtCardChecksum.length() >= 3 && this.edtCardHolderName.getText().length() > 0 && CreditCardNumberFormattingTextWatcher.isBankNum(this.edtCardNumber.getText()));
    }

    /**
     * Runs only after registration returned a non-null info. Month and expYear are the two halves
     * of the expiry field's text.
     */
    private void createToken(GsonResponseRegisterUser response, final String number, final String holder, final String month, final String expYear, final String cvc) throws Exception {
        CommunicatorHelper.sumupCreateToken(response.info.url, response.info.clientId, number, holder, month, expYear, cvc, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject resp) {
                String log = "Token created with result: ";
                try {
                    JSONObject card = resp.getJSONObject("card");
                    // The stored number is masked from the last four digits, so "4242" becomes
                    // "xxxx-xxxx-xxxx-4242". The expiry is rejoined, so "07" and "27" give
                    // "07/27".
                    CardModel cardModel = new CardModel(resp.getString("token"), "xxxx-xxxx-xxxx-" + card.getString("last_4_digits"), month + "/" + expYear, CardType.BANKCARD.name(), card.getString("type"), holder);
                    AppDatabase.getAppDatabase(App.getInstance()).cardDao().insertAll(cardModel);
                    log = log + "successful, saved to local db.";
                    Bundle bundle = new Bundle();
                    bundle.putString("payment_type", CardType.BANKCARD.name());
                    LoggerHelper.getInstance().logFirebaseEvent("add_payment_info", bundle);
                    LoggerHelper.getInstance().logFBEvent("payment_info", bundle);
                    // The card is saved even if the fragment has been detached; only the
                    // navigation needs it attached.
                    if (FragmentAddSumup.this.isAdded()) {
                        NavHostFragment.findNavController(FragmentAddSumup.this).navigate(R.id.action_goto_add_payment);
                    }
                } catch (JSONException e) {
                    // A missing "card", "token", "last_4_digits" or "type" key throws before
                    // insertAll, so nothing is saved and no navigation happens.
                    log = log + "caught JSONException " + e.getMessage();
                    AppLogger.logException(e, "add sumup");
                }
                // Reached on both the success path and the JSON failure path, so the debug result
                // is always reported.
                FragmentAddSumup.this.postPageFinished(log);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                String log = "Create token failed with error: " + error.getMessage();
                // If the activity is gone or finishing, the error is dropped entirely, including
                // the debug report.
                if (FragmentAddSumup.this.getActivity() != null && !FragmentAddSumup.this.getActivity().isFinishing()) {
                    NetworkResponse resp = error.networkResponse;
                    if (resp == null) {
                        AppLogger.logMessage("createToken: networkResponse error");
                        log += "\nNetworkResponse was null";
                        FragmentAddSumup.this.mBaseActivity.showToast(FragmentAddSumup.this.getString(R.string.error_sumup_try_it));
                    } else {
                        // Decoded with the platform default charset, only for logging.
                        String data = new String(resp.data);
                        AppLogger.logMessage("createToken: nr data=" + data);
                        log += "\nNetworkResponse error data: " + data + "\nNetworkResponse error code: " + error.networkResponse.statusCode;
                        int statusCode = error.networkResponse.statusCode;
                        // A 400 and a 409 each get their own message. Any other code goes into the
                        // generic message, so a 500 shows it with "500".
                        if (statusCode == 400) {
                            FragmentAddSumup.this.mBaseActivity.showToast(R.string.error_sumup_400);
                        } else if (statusCode != 409) {
                            FragmentAddSumup.this.mBaseActivity.showToast(FragmentAddSumup.this.getString(R.string.error_sumup_other, String.valueOf(statusCode)));
                        } else {
                            FragmentAddSumup.this.mBaseActivity.showToast(R.string.error_sumup_409);
                        }
                    }
                    FragmentAddSumup.this.postPageFinished(log);
                }
            }
        });
    }

    private void handleAppPaymentOverlayConflict() {
        ((ActivityMain) requireActivity()).handleAppPaymentOverlayConflictingVisibility();
    }

    private void postPageFinished(String result) {
        // TAG is inherited from the base fragment.
        DebugHelper.onSumUpCreateTokenResult(this.TAG, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and reattached to each new view. Its callback simply
        // re-runs check().
        this.mExpiryWatcher = new CreditCardExpiryTextWatcher((month, year) -> check());
        // Registered with the fragment as lifecycle owner, so this back handling is active only
        // while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentAddSumup.this.handleAppPaymentOverlayConflict();
                NavHostFragment.findNavController(FragmentAddSumup.this).popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_bankcard, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get the same instance.
        this.paymentCommonViewModel = (PaymentCommonViewModel) new ViewModelProvider(requireActivity()).get(PaymentCommonViewModel.class);
        this.edtCardNumber = view.findViewById(R.id.edtCardNumber);
        this.edtCardHolderName = view.findViewById(R.id.edtCardHolderName);
        this.edtCardExpiry = view.findViewById(R.id.edtCardExpiry);
        this.edtCardChecksum = view.findViewById(R.id.edtCardChecksum);
        this.btnAddNewCard = view.findViewById(R.id.btnConfirm);
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                FragmentAddSumup.this.check();
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        // A single watcher instance is shared by the CVC and holder fields, since both only need a
        // re-check.
        this.edtCardChecksum.addTextChangedListener(textWatcher);
        this.edtCardHolderName.addTextChangedListener(textWatcher);
        this.edtCardExpiry.addTextChangedListener(this.mExpiryWatcher);
        // This subclass keeps the number formatting and then re-runs check() on the formatted
        // text.
        this.edtCardNumber.addTextChangedListener(new CreditCardNumberFormattingTextWatcher() {
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                FragmentAddSumup.this.check();
            }
        });
        this.btnAddNewCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Month and year come from either side of the slash, so "07/27" gives "07" and
                // "27".
                final String number = CreditCardNumberFormattingTextWatcher.getNumers(FragmentAddSumup.this.edtCardNumber.getText());
                final String holder = FragmentAddSumup.this.edtCardHolderName.getText().toString().trim();
                final String month = FragmentAddSumup.this.edtCardExpiry.getText().toString().split("/")[0];
                final String year = FragmentAddSumup.this.edtCardExpiry.getText().toString().split("/")[1];
                final String checksum = FragmentAddSumup.this.edtCardChecksum.getText().toString();
                // Disabled while the request runs to prevent repeat submissions. It is re-enabled
                // on a network error, and on a server response unless skipToProcess returns true.
                FragmentAddSumup.this.btnAddNewCard.setEnabled(false);
                CommunicatorHelper.registerCard(new Response.Listener<ServerResponse>() {
                    public void onResponse(ServerResponse response) {
                        if (!FragmentAddSumup.this.skipToProcess(response)) {
                            FragmentAddSumup.this.btnAddNewCard.setEnabled(true);
                            // Only the first object of the server response is read as the
                            // registration info.
                            GsonResponseRegisterUser regUser = response.getObject(0, GsonResponseRegisterUser.class);
                            try {
                                if (regUser == null || regUser.info == null) {
                                    // A missing info is reported through the generic message with
                                    // "null" as its code.
                                    FragmentAddSumup.this.mBaseActivity.showToast(FragmentAddSumup.this.getString(R.string.error_sumup_other, "null"));
                                } else {
                                    FragmentAddSumup.this.createToken(regUser, number, holder, month, year, checksum);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while starting the token request is only
                                // logged.
                                AppLogger.logException(e, "");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        FragmentAddSumup.this.btnAddNewCard.setEnabled(true);
                        // The button is re-enabled even when detached, but the toast needs the
                        // fragment attached.
                        if (FragmentAddSumup.this.isAdded()) {
                            FragmentAddSumup.this.mBaseActivity.showToast(FragmentAddSumup.this.getString(R.string.error_sumup_other, "reg"));
                        }
                    }
                });
            }
        });
        // The overlay handler also runs on each view creation, not only when leaving the screen.
        handleAppPaymentOverlayConflict();
        // The initial check sets the button's availability for the fields as they are before the
        // first edit.
        check();
    }
}
