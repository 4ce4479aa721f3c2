/*
 * Marks one stop on a route with a type and an address.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.WayPointType;

import com.google.gson.annotations.SerializedName;

public class GsonWayPoint extends MyGson {
    @SerializedName("type")
    private String type;
    @SerializedName("address")
    private GsonAddress address;

    /**
     * Stores the enum constant's name; a null type throws a NullPointerException here.
     */
    public GsonWayPoint(WayPointType type, GsonAddress address) {
        this.type = type.name();
        this.address = address;
    }

    public GsonAddress getAddress() {
        return address;
    }

    public String getRawType() {
        return type;
    }

    /**
     * Converts the stored text back through WayPointType.getSafeValue; getRawType returns it as
     * stored.
     */
    public WayPointType getType() {
        return WayPointType.getSafeValue(type);
    }
}
