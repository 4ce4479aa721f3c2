package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestGetPickupPointsFromLocation extends GsonRequestGetUser {

    @c_2("Location")
    GsonLocation location;

    public GsonRequestGetPickupPointsFromLocation(GsonUserId userId, GsonLocation location) {
        super(userId);
        this.location = location;
    }
}
