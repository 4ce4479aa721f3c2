/*
 * Request body built on GsonRequestRegisterUser. The constructor passes userId and oldUser up that
 * chain and then adds the AdditionalUserId key. Gson also writes the fields the superclass chain
 * declares.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdditionalUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestAdditionalUser extends GsonRequestRegisterUser {

    @SerializedName("AdditionalUserId")
    private final GsonAdditionalUserId additionalUserId;

    public GsonRequestAdditionalUser(GsonUserId userId, GsonUser oldUser, GsonAdditionalUserId additionalUserId) {
        super(userId, oldUser);
        this.additionalUserId = additionalUserId;
    }
}
