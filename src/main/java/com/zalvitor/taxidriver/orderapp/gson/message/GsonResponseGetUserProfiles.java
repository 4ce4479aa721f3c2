package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;

import l5.c_2;

public class GsonResponseGetUserProfiles extends GsonResponseBase {

    @c_2("Users")
    private GsonUser[] userProfiles;

    public GsonUser[] getUserProfiles() {
        return userProfiles;
    }
}
