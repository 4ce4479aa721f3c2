package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestPayment extends GsonRequestGetUser {

    @c_2("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    public GsonRequestPayment(GsonUserId orderUserId, GsonPaymentInfo paymentInfo) {
        super(orderUserId);
        this.paymentInfo = paymentInfo;
    }
}
