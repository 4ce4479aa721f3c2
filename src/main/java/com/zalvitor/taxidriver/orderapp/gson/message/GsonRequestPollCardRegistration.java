package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestPollCardRegistration extends GsonRequestGetUser {

    @c_2("PhoneNumber")
    private final GsonPhoneNumber phoneNumber;

    public GsonRequestPollCardRegistration(GsonUserId userId, GsonPhoneNumber phoneNumber) {
        super(userId);
        this.phoneNumber = phoneNumber;
    }
}
