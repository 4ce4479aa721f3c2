/*
 * A singleton that asks the server for payment methods and Drop-In settings, builds the card and
 * BCMC configurations from them, and starts Drop-In with AdyenDropInService as its service.
 * AdyenDropInService uses the same instance to forward result text and to save registered cards.
 * Both outcomes are reported through the shared DropInServiceEvent. The registrationAction flag is
 * set during a successful initializeDropIn and can be read afterwards.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service;

import com.adyen.checkout.bcmc.BcmcConfiguration;
import com.adyen.checkout.card.CardConfiguration;

import com.adyen.checkout.core.api.Environment;

import android.app.Activity;
import android.util.Log;

import com.adyen.checkout.components.model.PaymentMethodsApiResponse;
import com.adyen.checkout.components.model.payments.Amount;
import com.adyen.checkout.redirect.RedirectComponent;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetAdyenPaymentMethods;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdyenPaymentMethods;
import com.zalvitor.taxidriver.orderapp.interfaces.VoidVoidCallback;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInConfiguration;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutApiService {

    private static final String TAG = "CheckoutApiService";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CheckoutApiService sInstance;
    private final DropInServiceEvent dropInServiceEvent;
    /**
     * Holds the registrationAction passed to the last initializeDropIn whose config parsed; it is
     * false until then.
     */
    private boolean registrationAction;

    private CheckoutApiService() {
        this.dropInServiceEvent = DropInServiceEvent.getInstance();
        this.registrationAction = false;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static CheckoutApiService getInstance() {
        if (sInstance == null) {
            sInstance = new CheckoutApiService();
        }
        return sInstance;
    }

    public void setRegistrationAction(boolean registrationAction) {
        this.registrationAction = registrationAction;
    }

    public boolean isRegistrationAction() {
        return registrationAction;
    }

    /**
     * Forwards the result text built by AdyenDropInService to DropInServiceEvent.
     */
    public void updateAdyenMessageLiveData(String message) {
        dropInServiceEvent.updateAdyenMessageLiveData(message);
    }

    // CVC fields are hidden when the config sets showCVC to 0
    private CardConfiguration cardConfiguration(Activity activity, int showCvcForStoredPaymentMethod, String clientToken, Environment dropInEnvironment) {
        // The holder name is optional and the store-payment switch is shown, so the shopper can
        // choose to keep the card.
        CardConfiguration.Builder cardConfigurationBuilder = new CardConfiguration.Builder(activity, clientToken)
                .setHolderNameRequired(false)
                .setShowStorePaymentField(true)
                .setEnvironment(dropInEnvironment);

        // A value of 0 hides both the new-card and the stored-card CVC fields; any other value
        // keeps them.
        if (showCvcForStoredPaymentMethod == 0)
            cardConfigurationBuilder
                    .setHideCvc(true)
                    .setHideCvcStoredCard(true);

        return cardConfigurationBuilder.build();
    }

    /**
     * Loads payment methods and settings from the server and starts Drop-In only if everything
     * parses. errorListener sees only network failures. finalTask runs on every successful reply
     * before any check, so it also fires when Drop-In is not started.
     */
    public void initializeDropIn(Activity activity, int costInCentsEUR, boolean registrationAction, Response.ErrorListener errorListener, VoidVoidCallback finalTask) {
        CommunicatorHelper.getAdyenPaymentMethods(new GsonRequestGetAdyenPaymentMethods(GsonHelper.getUserId()), response -> {
            ServerResponse serverResponse = (ServerResponse) response;

            if (finalTask != null)
                finalTask.apply();

            // The first app message is shown even when the response turns out invalid.
            GsonMessage firstAppMessage = serverResponse.getFirstAppMessage();
            if (firstAppMessage != null && firstAppMessage.message != null && !firstAppMessage.message.isEmpty()) {
                AlertDialogComponent.showMessageDialog(activity, firstAppMessage.message);
            }

            // Nothing further is done for a finishing activity or an invalid response.
            if (activity.isFinishing() || !serverResponse.isValid())
                return;

            GsonResponseGetAdyenPaymentMethods gsonResponseGetData = serverResponse.getObject(0, GsonResponseGetAdyenPaymentMethods.class);
            if (gsonResponseGetData == null) {
                Log.e(TAG, "getAdyenPaymentMethods: GsonResponseGetData null object");
                return;
            }

            // Both objects must parse. Null paymentMethods leaves jsonObj null and stops the
            // start, and so does a JSONException.
            JSONObject configObj = null, jsonObj = null;

            try {
                configObj = new JSONObject(new Gson().toJson(gsonResponseGetData.dropInConfig));
                if (gsonResponseGetData.paymentMethods != null) {
                    String rawResp = new Gson().toJson(gsonResponseGetData.paymentMethods);
                    jsonObj = new JSONObject(rawResp);
                }
            }
            catch (JSONException e) {
                Log.e(TAG, "dropInAdyen: error encountered", e);
                e.printStackTrace();
            }

            if (configObj == null || jsonObj == null) {
                Log.e(TAG, "dropInAdyen: configObj or JSONObject is null");
                return;
            }

            Amount amount = new Amount();
            Environment dropInEnvironment;
            String currency;
            String clientToken;
            int showCvcForStoredPaymentMethod;

            // Any env value other than "test", or no env key, selects EUROPE. A missing currency
            // or client_key throws JSONException and aborts without starting Drop-In.
            try {
                // Environment handling
                if (configObj.has("env") && configObj.getString("env").equals("test"))
                    dropInEnvironment = Environment.TEST;
                else
                    dropInEnvironment = Environment.EUROPE;

                // Amount components
                currency = configObj.getString("currency");
                amount.setCurrency(currency);
                // The cost goes in as given in minor units with the server's currency; no
                // conversion is applied.
                amount.setValue(costInCentsEUR);

                // Client key
                clientToken = configObj.getString("client_key");

                // CVC on card payment components
                showCvcForStoredPaymentMethod = 1;
                // For registrations, showCVC is ignored and the CVC fields stay visible. Otherwise
                // the server value, e.g. 0, is passed to cardConfiguration.
                if (configObj.has("showCVC") && !registrationAction) {
                    showCvcForStoredPaymentMethod = configObj.getInt("showCVC");
                }
            }
            catch (JSONException e) {
                Log.e(TAG, "initializeDropIn: ", e);
                e.printStackTrace();
                return;
            }

            PaymentMethodsApiResponse paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(jsonObj);
            // The redirect return URL is used as the shopper reference of the BCMC configuration.
            String localeTag = RedirectComponent.getReturnUrl(activity);

            // Configurations
            BcmcConfiguration checkoutConfiguration = new BcmcConfiguration.Builder(activity, clientToken)
                    .setEnvironment(dropInEnvironment)
                    .setShopperReference(localeTag)
                    .build();

            // Stored only once the config has parsed, so a failed start leaves the previous flag
            // in place.
            CheckoutApiService.getInstance().setRegistrationAction(registrationAction);

            DropInConfiguration adyenDropInServiceConfiguration = new DropInConfiguration.Builder(activity, AdyenDropInService.class, clientToken)
                    .setEnvironment(dropInEnvironment)
                    .setAmount(amount)
                    .setShowPreselectedStoredPaymentMethod(false)
                    .addCardConfiguration(cardConfiguration(activity, showCvcForStoredPaymentMethod, clientToken, dropInEnvironment))
                    .addBcmcConfiguration(checkoutConfiguration)
                    .build();

            // Creation
            PreferenceHelper.setAdyenIsReg(false);
            // The flag that AdyenDropInService sends with the payments request is reset to false
            // just before Drop-In starts.
            DropIn.startPayment(activity, paymentMethodsApiResponse, adyenDropInServiceConfiguration, null);
        },
        errorListener);
    }

    /**
     * Saves a registered card unless it is already known, and reports one of three outcomes: a
     * null token posts isEmptyCard, an existing mask posts isRegisterCard, and otherwise the card
     * is inserted and isSuccess is set. The stored row holds the token, mask, date, brand and
     * name, with the type BANKCARD_ADYEN.
     */
    public void saveCardToDB(String cardToken, String owner, String mask, String date, String brand, String name, String billingAddresse, String anotherSth, String sthSth) {
        CardModel cardModel = new CardModel(cardToken, mask, date, CardType.BANKCARD_ADYEN.name(), brand, name);

        boolean isCardExist = false;
        AppDatabase appDatabase = AppDatabase.getAppDatabase(App.getInstance());

        // Check whether a card with the same mask is already stored
        List<CardModel> cardModels = appDatabase.cardDao().getAllBankCards();
        for (int i = 0; i < cardModels.size(); i++) {
            // Two cards count as the same when their masks match exactly, e.g. both
            // "xxxx-xxxx-xxxx-1234", even if their tokens differ.
            if (Objects.equals(cardModels.get(i).getMask(), mask)) {
                isCardExist = true;
                break;
            }
        }

        // Store only cards that are not stored yet
        if (cardToken != null) {
            if (!cardModels.isEmpty() && isCardExist) {
                dropInServiceEvent.postIsRegisterCard(true);
            }
            else {
                appDatabase.cardDao().insertAll(cardModel);
                dropInServiceEvent.updateIsSuccessLiveData(true);
            }
        }
        else {
            // The lookup above still runs for a null token, but nothing is stored.
            dropInServiceEvent.postIsEmptyCard(true);
        }
    }
}
