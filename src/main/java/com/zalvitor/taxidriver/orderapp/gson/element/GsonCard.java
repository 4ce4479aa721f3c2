/*
 * Bank card summary of type, mask, expiration and token. The empty constructor lets Gson create it
 * when reading JSON, and the four-argument one builds it in code.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCard extends MyGson {
    @SerializedName("type") public String type;
    @SerializedName("mask") public String mask;
    @SerializedName("expiration") public String expiration;
    @SerializedName("token") public String token;

    public GsonCard() {
    }

    public GsonCard(String type, String mask, String expiration, String token) {
        this.type = type;
        this.mask = mask;
        this.expiration = expiration;
        this.token = token;
    }

}
