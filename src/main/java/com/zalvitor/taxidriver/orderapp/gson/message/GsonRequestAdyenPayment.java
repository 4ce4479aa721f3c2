package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPublicId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestAdyenPayment extends GsonRequestGetUser {

    @c_2("paymentComponentJson")
    private final String paymentComponentJson;

    @c_2("returnUrl")
    private final String returnUrl;

    @c_2("isRegistration")
    private final int isRegistration;

    @c_2("Id")
    private final GsonPublicId id;

    public GsonRequestAdyenPayment(GsonUserId userId, String paymentComponentJson, String returnUrl, boolean isRegistration, GsonPublicId id) {
        super(userId);
        this.paymentComponentJson = paymentComponentJson;
        this.returnUrl = returnUrl;
        this.isRegistration = isRegistration ? 1 : 0;
        this.id = id;
    }
}
