package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonFormattedAddress;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestGetPickupPointsFromString extends GsonRequestGetUser {

    @c_2("FormattedAddress")
    GsonFormattedAddress formattedAddress;

    public GsonRequestGetPickupPointsFromString(GsonUserId userId, GsonFormattedAddress formattedAddress) {
        super(userId);
        this.formattedAddress = formattedAddress;
    }
}
