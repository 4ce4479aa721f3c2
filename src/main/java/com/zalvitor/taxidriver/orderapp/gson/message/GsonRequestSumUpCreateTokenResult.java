/*
 * Request that sends a token-creation result back with the user id; the result travels as a plain
 * JSON string under "SumupCreateTokenResult", not as a nested object.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestSumUpCreateTokenResult extends GsonRequestGetUser {
    public GsonRequestSumUpCreateTokenResult(GsonUserId userId, String sumupCreateTokenResult) {
        super(userId);
        this.sumupCreateTokenResult = sumupCreateTokenResult;
    }

    @SerializedName("SumupCreateTokenResult")
    private final String sumupCreateTokenResult;
}
