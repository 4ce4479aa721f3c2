/*
 * Request body that carries an action component JSON under ActionComponentJson, next to the
 * inherited UserId. Because it is held as a String, Gson escapes it instead of nesting it.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAdyenPaymentDetails extends GsonRequestGetUser {

    @SerializedName("ActionComponentJson")
    private final String actionComponentJson;

    public GsonRequestAdyenPaymentDetails(GsonUserId userId, String actionComponentJson) {
        super(userId);
        this.actionComponentJson = actionComponentJson;
    }
}
