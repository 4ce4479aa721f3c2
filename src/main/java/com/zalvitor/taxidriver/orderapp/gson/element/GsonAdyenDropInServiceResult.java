/*
 * Result of a payment call as Gson reads it: amount, references, error and refusal details, the
 * payment method used and a result code. GsonAdyenPaymentResult extends it with an action.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.AdyenResultCode;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenDropInServiceResult {
    @SerializedName("additionalData")
    public GsonAdyenDetailsAdditionalData additionalData;
    @SerializedName("amount")
    public GsonAdyenAmount amount;
    @SerializedName("errorCode")
    public String errorCode;
    @SerializedName("errorType")
    public String errorType;
    @SerializedName("merchantReference")
    public String merchantReference;
    @SerializedName("message")
    public String message;
    @SerializedName("paymentMethod")
    public GsonAdyenStoredPaymentMethod paymentMethod;
    @SerializedName("pspReference")
    public String pspReference;
    @SerializedName("refusalReason")
    public String refusalReason;
    @SerializedName("refusalReasonCode")
    public String refusalReasonCode;
    /**
     * Gson maps this string onto an AdyenResultCode constant, and a value it cannot match leaves
     * the field null, so check for null before switching on it.
     */
    @SerializedName("resultCode")
    public AdyenResultCode resultCode;
    @SerializedName("status")
    public String status;
}
