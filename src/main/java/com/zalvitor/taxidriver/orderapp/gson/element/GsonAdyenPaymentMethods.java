/*
 * Response listing a shopper's stored payment methods together with the merchant account and
 * shopper reference. Read-only getters expose what Gson filled in.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenPaymentMethods {
    @SerializedName("merchantAccount")
    private String merchantAccount;
    @SerializedName("shopperReference")
    private String shopperReference;
    @SerializedName("storedPaymentMethods")
    private GsonAdyenStoredPaymentMethod[] storedPaymentMethods;

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public String getShopperReference() {
        return shopperReference;
    }

    /**
     * Returns the array itself, which is null when the key is absent, so check it before
     * iterating.
     */
    public GsonAdyenStoredPaymentMethod[] getStoredPaymentMethods() {
        return storedPaymentMethods;
    }
}
