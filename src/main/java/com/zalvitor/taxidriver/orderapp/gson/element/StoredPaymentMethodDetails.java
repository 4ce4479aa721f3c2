/*
 * Pairs a StoredPaymentMethodeElements, under the paymentMethod key, with a storePaymentMethod
 * flag.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class StoredPaymentMethodDetails {

    @SerializedName("paymentMethod")
    StoredPaymentMethodeElements paymentMethodeElements;

    boolean storePaymentMethod;
}
