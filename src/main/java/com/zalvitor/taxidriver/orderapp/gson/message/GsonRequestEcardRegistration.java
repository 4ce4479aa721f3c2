package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonEcard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestEcardRegistration extends GsonRequestGetUser {

    @c_2("Ecard")
    GsonEcard ecard;

    public GsonRequestEcardRegistration(GsonUserId userId, GsonEcard ecard) {
        super(userId);
        this.ecard = ecard;
    }
}
