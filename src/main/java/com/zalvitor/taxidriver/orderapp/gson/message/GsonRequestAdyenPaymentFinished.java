package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

import org.json.JSONObject;

public class GsonRequestAdyenPaymentFinished extends GsonRequestGetUser {

    @c_2("paymentFinished")
    private final JSONObject json;

    public GsonRequestAdyenPaymentFinished(GsonUserId userId, JSONObject json) {
        super(userId);
        this.json = json;
    }
}
