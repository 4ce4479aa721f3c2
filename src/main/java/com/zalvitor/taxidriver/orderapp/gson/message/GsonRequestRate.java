package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRate;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestRate extends GsonRequestGetUser {
    public GsonRequestRate(GsonUserId userId, GsonRate gsonRate) {
        super(userId);
        rate = gsonRate;
    }

    @c_2("Rate")
    private final GsonRate rate;
}
