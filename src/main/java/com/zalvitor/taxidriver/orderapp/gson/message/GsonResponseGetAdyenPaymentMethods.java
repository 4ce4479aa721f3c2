/*
 * Response that keeps the payment methods and drop-in configuration as untyped Object values, so
 * Gson builds generic maps and lists for them.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetAdyenPaymentMethods extends GsonResponseBase {
    @SerializedName("PaymentMethods")
    public Object paymentMethods;

    @SerializedName("AdyenDropinConfig")
    public Object dropInConfig;
}
