/*
 * Pickup response that pairs the way points from "Addresses" with the zone locations from
 * "PickupZone". Both arrays are package-private, and their getters return them directly, so
 * callers share Gson's instances and must handle null when a key is missing.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import com.google.gson.annotations.SerializedName;

public class GsonResponsePickupPoints extends GsonResponseBase {
    public GsonWayPoint[] getPickupPoints() {
        return addresses;
    }

    public GsonLocation[] getPickupZones() {
        return pickupZones;
    }

    @SerializedName("Addresses")
    GsonWayPoint[] addresses;

    @SerializedName("PickupZone")
    GsonLocation[] pickupZones;
}
