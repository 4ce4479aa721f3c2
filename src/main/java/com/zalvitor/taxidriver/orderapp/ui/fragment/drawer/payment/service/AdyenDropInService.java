/*
 * Connects Adyen Drop-In to the app's server. When Drop-In asks for a payments call or a details
 * call, the component JSON is sent as a string with the user id through CommunicatorHelper, and
 * the reply comes back to one of the private handlers. A payments reply either carries an action,
 * which is handed back to Drop-In to run, or goes straight to the final-result path. A details
 * reply always goes to the final-result path. The registration flag is written to preferences on
 * the payments reply and read back in checkResultCode, so it carries across the two calls.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service;

import android.annotation.SuppressLint;
import android.util.Log;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.adyen.checkout.redirect.RedirectComponent;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.AdyenResultCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenDetailsAdditionalData;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenDropInServiceResult;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPublicId;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdyenPayment;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdyenPaymentDetails;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseAdyenPaymentDetailsResult;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdyenPaymentResult;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drop-In service that performs the payments and payment details calls through the app's server.
 */
public class AdyenDropInService extends DropInService {

    private static final String TAG = "AdyenDropInService";

    /**
     * Drop-In calls this when the shopper submits a method. The request also carries the redirect
     * return URL, the registration flag set before Drop-In started, and the stored preorder
     * position wrapped as a public id.
     */
    @Override
    public void onPaymentsCallRequested(PaymentComponentState<?> paymentComponentState, JSONObject paymentComponentData) {
        CommunicatorHelper.postAdyenPayment(new GsonRequestAdyenPayment(GsonHelper.getUserId(),
                                                                        paymentComponentData.toString(),
                                                                        RedirectComponent.getReturnUrl(App.getInstance().getApplicationContext()),
                                                                        PreferenceHelper.getAdyenIsReg(),
                                                                        new GsonPublicId(PreferenceHelper.getPreorderPosition())),
                                            this::handlePaymentCallResponse,
                                            this::handleCallRequestError);
    }

    /**
     * Drop-In calls this after an action finishes. Only the user id and the action JSON go to the
     * server, and network failures share the same error handler as payments calls.
     */
    @Override
    public void onDetailsCallRequested(ActionComponentData actionComponentData, JSONObject actionComponentJson) {
        CommunicatorHelper.postAdyenPaymentDetails(new GsonRequestAdyenPaymentDetails(GsonHelper.getUserId(), actionComponentJson.toString()),
                                                   this::handleDetailsCallResponse,
                                                   this::handleCallRequestError);
    }

    /**
     * Every exit of this handler clears the preorder position and ends with exactly one sendResult
     * call.
     */
    private void handlePaymentCallResponse(ServerResponse serverResponse) {
        if (serverResponse == null) {
            Log.e("AdyenDropInService", "handlePaymentCallResponse: null response");
            PreferenceHelper.setPreorderPosition("");
            sendResult(new DropInServiceResult.Error());
            return;
        }

        // Only the first object of the server response is read. A missing object or a missing
        // paymentMethod is treated as a failed payment.
        GsonResponseGetAdyenPaymentResult gsonResponseGetData = serverResponse.getObject(0, GsonResponseGetAdyenPaymentResult.class);
        if (gsonResponseGetData == null || gsonResponseGetData.paymentMethod == null) {
            Log.e("AdyenDropInService", "handlePaymentCallResponse: GsonResponseGetData null object");
            PreferenceHelper.setPreorderPosition("");
            sendResult(new DropInServiceResult.Error());
            return;
        }

        // Stored so that checkResultCode can tell a registration from a payment, even when it runs
        // later from a details reply. Only the value 1 counts as a registration.
        PreferenceHelper.setAdyenResultIsReg(gsonResponseGetData.isRegistration == 1);

        // No action means the payment already has a final result, so it is checked at once instead
        // of being handed back to Drop-In.
        if (gsonResponseGetData.paymentMethod.action == null) {
            PreferenceHelper.setPreorderPosition("");
            checkResultCode(gsonResponseGetData.paymentMethod);
        }
        else {
            PreferenceHelper.setPreorderPosition("");
            JSONObject action = null;
            try {
                // The Gson model is written back to JSON text and parsed into org.json form
                // because the Adyen Action serializer takes a JSONObject.
                String rawResp = new Gson().toJson(gsonResponseGetData.paymentMethod.action);
                action = new JSONObject(rawResp);
            }
            catch (JSONException e) {
                Log.e("AdyenDropInService", "handlePaymentCallResponse: JSONException caught", e);
                e.printStackTrace();
            }

            // A JSONException above leaves action null, which becomes a generic error result
            // instead of an exception.
            if (action == null) {
                Log.e("AdyenDropInService", "handlePaymentCallResponse: JSONObject is null");
                sendResult(new DropInServiceResult.Error());
                return;
            }
            sendResult(new DropInServiceResult.Action(Action.SERIALIZER.deserialize(action)));
        }
    }

    private void handleDetailsCallResponse(ServerResponse serverResponse) {
        if (serverResponse == null) {
            Log.e("AdyenDropInService", "handlePaymentCallResponse: null response");
            PreferenceHelper.setPreorderPosition("");
            sendResult(new DropInServiceResult.Error());
            return;
        }

        // The nested dropInServiceResult is passed on as is. The preorder position is cleared only
        // on the failure exits above.
        GsonResponseAdyenPaymentDetailsResult gsonResponseGetData = serverResponse.getObject(0, GsonResponseAdyenPaymentDetailsResult.class);
        if (gsonResponseGetData == null) {
            Log.e("AdyenDropInService", "handlePaymentCallResponse: GsonResponseGetData null object");
            PreferenceHelper.setPreorderPosition("");
            sendResult(new DropInServiceResult.Error());
            return;
        }

        checkResultCode(gsonResponseGetData.dropInServiceResult);
    }

    /**
     * Builds the text posted for the user and finishes Drop-In with the result code name. For
     * Authorised, the text comes from string resources chosen by the stored registration flag. For
     * Refused or Error, it is the code name, two newlines and the refusal reason, e.g.
     * "Refused\n\n" followed by the reason. Any other code posts only its name.
     */
    private void checkResultCode(GsonAdyenDropInServiceResult dropInServiceResult) {
        AdyenResultCode resultCode = dropInServiceResult.resultCode;
        String resultData = resultCode.toString();

        switch (resultCode) {
            case Authorised:
                // Read from preferences; handlePaymentCallResponse writes it when the payments
                // reply arrives.
                boolean isRegistered = PreferenceHelper.getAdyenResultIsReg();
                handleAdditionalData(dropInServiceResult.additionalData, isRegistered);
                resultData = isRegistered ? getString(R.string.text_registration_successful)
                        : getString(R.string.text_payment_successful);
                break;
            case Refused:
            case Error:
                resultData += "\n\n";
                resultData += dropInServiceResult.refusalReason;
                Log.w("AdyenDropInService", "handleDetailsCallResponse: " + dropInServiceResult.refusalReason);
                break;
            default:
                Log.w("AdyenDropInService", "onDetailsCallRequested: unhandled resultCode");
                break;
        }
        // Posted through the shared DropInServiceEvent; the Finished result carries only the code
        // name, not this text.
        CheckoutApiService.getInstance().updateAdyenMessageLiveData(resultData);
        sendResult(new DropInServiceResult.Finished(resultCode.toString()));
    }

    /**
     * Runs only for a registration that has additional data. It normalizes the expiry date and
     * hands the card to saveCardToDB, which decides whether the card is new.
     */
    @SuppressLint("DefaultLocale")
    private void handleAdditionalData(GsonAdyenDetailsAdditionalData additionalData, boolean isRegistered) {
        if (additionalData == null || !isRegistered)
            return;

        String expiryDate = additionalData.expiryDate;

        // An expiry such as "5/1234" matches; the month is zero-padded and the year cut to its
        // last two digits, giving "05/34". Any other form, including null, is passed on unchanged.
        if (expiryDate != null && expiryDate.matches("\\d{1,2}/\\d{4}$")) {
            String[] dateParts = expiryDate.split("/");
            expiryDate = String.format("%02d", Integer.parseInt(dateParts[0]))
                    + "/" + dateParts[1].substring(2, 4);
        }

        // Only the summary digits are kept, behind a fixed mask prefix, and saveCardToDB compares
        // that mask to find duplicates. A null co-brand becomes an empty string.
        CheckoutApiService.getInstance().saveCardToDB(
                additionalData.recurringRecurringDetailReference,
                PreferenceHelper.getActiveUID(),
                "xxxx-xxxx-xxxx-" + additionalData.cardSummary,
                expiryDate, additionalData.coBrandedWith == null ? "" : additionalData.coBrandedWith, additionalData.cardHolderName, "", "", "");
    }

    /**
     * Turns a network failure into an error result. If the error message is JSON holding a
     * response_adyenPayment or response_adyenPaymentDetails array, the text comes from the first
     * element's Message.message. For example,
     * {"response_adyenPayment":[{"Message":{"message":"x"}}]} gives "x". A first element without
     * Message gives "unknown_error"; otherwise the raw error message is used.
     */
    private void handleCallRequestError(VolleyError volleyError) {
        if (volleyError == null) {
            sendResult(new DropInServiceResult.Error("Unknown error", "Unknown reason", true));
            return;
        }

        JsonObject json = null;
        String errorMessage = volleyError.getMessage();
        if (errorMessage != null) {
            try {
                JsonElement parsed = JsonParser.parseString(errorMessage);
                if (parsed.isJsonObject())
                    json = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                // A message that is not JSON is only logged and falls through to the raw-message
                // branch.
                Log.w(TAG, "handleCallRequestError: error message is not JSON", e);
            }
        }
        String message;
        String reason;
        if (json != null && (json.has("response_adyenPayment") || json.has("response_adyenPaymentDetails"))) {
            JsonArray response = json.getAsJsonArray(json.has("response_adyenPayment") ? "response_adyenPayment" : "response_adyenPaymentDetails");
            JsonObject jsonObject = response.get(0).getAsJsonObject().getAsJsonObject("Message");
            message = jsonObject != null ? jsonObject.get("message").getAsString() : "unknown_error";
        } else {
            message = volleyError.getMessage();
        }

        // The same text is sent as both the message and the reason.
        reason = message;
        sendResult(new DropInServiceResult.Error(message, reason, true));
    }
}
