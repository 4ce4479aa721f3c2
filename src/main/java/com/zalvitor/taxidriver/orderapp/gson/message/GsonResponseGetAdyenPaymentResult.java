/*
 * Payment-result response carrying a payment method object and an "isRegistration" flag read as an
 * int, which stays 0 if the key is absent.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenPaymentResult;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetAdyenPaymentResult extends GsonResponseBase {
    @SerializedName("paymentMethod")
    public GsonAdyenPaymentResult paymentMethod;

    @SerializedName("isRegistration")
    public int isRegistration;
}
