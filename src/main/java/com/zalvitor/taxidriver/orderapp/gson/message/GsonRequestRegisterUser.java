package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestRegisterUser extends GsonRequestGetUser {
    public GsonRequestRegisterUser(GsonUserId userId, GsonUser gsonUser) {
        super(userId);
        user = gsonUser;
    }

    @c_2("User")
    private final GsonUser user;
}
