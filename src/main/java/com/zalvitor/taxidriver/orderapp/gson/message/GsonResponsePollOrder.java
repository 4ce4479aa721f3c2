package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPolling;

import l5.c_2;

public class GsonResponsePollOrder extends GsonResponseBase {


    @c_2("Polling")
    GsonPolling polling;

    public GsonPolling getPolling() {
        return polling;
    }
}
