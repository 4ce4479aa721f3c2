package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestDeleteBankcard extends GsonRequestGetUser {

    @c_2("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    public GsonRequestDeleteBankcard(GsonUserId userId, GsonPaymentInfo paymentInfo) {
        super(userId);
        this.paymentInfo = paymentInfo;
    }
}
