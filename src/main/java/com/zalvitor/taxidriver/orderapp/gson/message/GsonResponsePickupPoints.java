package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import l5.c_2;

public class GsonResponsePickupPoints extends GsonResponseBase {
    public GsonWayPoint[] getPickupPoints() {
        return addresses;
    }

    public GsonLocation[] getPickupZones() {
        return pickupZones;
    }

    @c_2("Addresses")
    GsonWayPoint[] addresses;

    @c_2("PickupZone")
    GsonLocation[] pickupZones;
}
