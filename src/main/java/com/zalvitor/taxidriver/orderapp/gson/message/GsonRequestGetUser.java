package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestGetUser extends GsonRequestBase {

    @c_2("UserId")
    private final GsonUserId userId;

    public GsonRequestGetUser(GsonUserId userId) {
        super();
        this.userId = userId;
    }
}
