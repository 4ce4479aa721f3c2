package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdditionalUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestAdditionalUser extends GsonRequestRegisterUser {

    @c_2("AdditionalUserId")
    private final GsonAdditionalUserId additionalUserId;

    public GsonRequestAdditionalUser(GsonUserId userId, GsonUser oldUser, GsonAdditionalUserId additionalUserId) {
        super(userId, oldUser);
        this.additionalUserId = additionalUserId;
    }
}
