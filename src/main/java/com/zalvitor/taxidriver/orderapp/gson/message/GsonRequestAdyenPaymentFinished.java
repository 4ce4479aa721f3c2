/*
 * Request body that puts an org.json JSONObject under paymentFinished, beside the inherited
 * UserId. Only the reference is stored, so changes made to the object before serialization appear
 * in the output.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class GsonRequestAdyenPaymentFinished extends GsonRequestGetUser {

    @SerializedName("paymentFinished")
    private final JSONObject json;

    public GsonRequestAdyenPaymentFinished(GsonUserId userId, JSONObject json) {
        super(userId);
        this.json = json;
    }
}
