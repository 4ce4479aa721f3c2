/*
 * Order-polling response that exposes its "Polling" section through getPolling, which returns null
 * when the reply has no such key.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPolling;

import com.google.gson.annotations.SerializedName;

public class GsonResponsePollOrder extends GsonResponseBase {


    @SerializedName("Polling")
    GsonPolling polling;

    public GsonPolling getPolling() {
        return polling;
    }
}
