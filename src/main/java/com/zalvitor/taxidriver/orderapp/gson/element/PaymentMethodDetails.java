package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class PaymentMethodDetails {
    @c_2("paymentMethod")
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
