/*
 * Registration request in which the parent constructor sets up the user-id part and this class
 * adds the user record, serialized under the key "User".
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestRegisterUser extends GsonRequestGetUser {
    public GsonRequestRegisterUser(GsonUserId userId, GsonUser gsonUser) {
        super(userId);
        user = gsonUser;
    }

    @SerializedName("User")
    private final GsonUser user;
}
