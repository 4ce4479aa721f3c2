package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.WayPointType;

import l5.c_2;

public class GsonWayPoint extends MyGson {
    @c_2("type")
    private String type;
    @c_2("address")
    private GsonAddress address;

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

    public WayPointType getType() {
        return WayPointType.getSafeValue(type);
    }
}
