package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPosition extends MyGson {
    @c_2("location")
    GsonLocation location;

    @c_2("direction")
    double direction;

    public double getDirection() {
        return direction;
    }

    public GsonLocation getLocation() {
        return location;
    }

}
