/*
 * Carries a payment method element and a flag for whether to store it, with a getter and setter
 * for each. It doesn't extend MyGson, so toString is Object's.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodDetails {
    @SerializedName("paymentMethod")
    PaymentMethodeElements paymentMethodeElements;
    boolean storePaymentMethod;

    public PaymentMethodeElements getPaymentMethodeElements() {
        return paymentMethodeElements;
    }

    public boolean isStorePaymentMethod() {
        return storePaymentMethod;
    }

    public void setPaymentMethodeElements(PaymentMethodeElements paymentMethodeElements) {
        this.paymentMethodeElements = paymentMethodeElements;
    }

    public void setStorePaymentMethod(boolean storePaymentMethod) {
        this.storePaymentMethod = storePaymentMethod;
    }
}
