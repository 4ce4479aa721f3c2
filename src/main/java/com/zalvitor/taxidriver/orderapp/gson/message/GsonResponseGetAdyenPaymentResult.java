package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenPaymentResult;

import l5.c_2;

public class GsonResponseGetAdyenPaymentResult extends GsonResponseBase {
    @c_2("paymentMethod")
    public GsonAdyenPaymentResult paymentMethod;

    @c_2("isRegistration")
    public int isRegistration;
}
