package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class StoredPaymentMethodDetails {

    @c_2("paymentMethod")
    StoredPaymentMethodeElements paymentMethodeElements;

    boolean storePaymentMethod;
}
