package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestAdyenPaymentDetails extends GsonRequestGetUser {

    @c_2("ActionComponentJson")
    private final String actionComponentJson;

    public GsonRequestAdyenPaymentDetails(GsonUserId userId, String actionComponentJson) {
        super(userId);
        this.actionComponentJson = actionComponentJson;
    }
}
