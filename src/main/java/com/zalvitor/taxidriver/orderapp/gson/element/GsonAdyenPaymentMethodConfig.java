/*
 * Deprecated pair of merchant id strings, nested inside GsonAdyenPaymentMethod's configuration.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class GsonAdyenPaymentMethodConfig {
    @SerializedName("gatewayMerchantId")
    public String gatewayMerchantId;
    @SerializedName("merchantId")
    public String merchantId;
}
