/*
 * Adds a UserId key to the base request. Most request classes here extend this class, so they set
 * the user id through this constructor.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetUser extends GsonRequestBase {

    @SerializedName("UserId")
    private final GsonUserId userId;

    public GsonRequestGetUser(GsonUserId userId) {
        super();
        this.userId = userId;
    }
}
