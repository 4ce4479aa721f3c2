/*
 * Request body that adds a "Rate" object to the user-id payload built by GsonRequestGetUser; Gson
 * serializes the inherited fields alongside "Rate".
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRate;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestRate extends GsonRequestGetUser {
    public GsonRequestRate(GsonUserId userId, GsonRate gsonRate) {
        super(userId);
        rate = gsonRate;
    }

    @SerializedName("Rate")
    private final GsonRate rate;
}
