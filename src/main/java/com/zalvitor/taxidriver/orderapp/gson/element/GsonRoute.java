package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonRoute extends MyGson {
    @c_2("stops")
    private GsonWayPoint[] stops;
    @c_2("distance")
    private GsonDistance distance;
    @c_2("route")
    private GsonLocation[] route;

    public GsonDistance getDistance() {
        return distance;
    }

    public GsonLocation[] getRoute() {
        return route;
    }

    public GsonWayPoint[] getStops() {
        return stops;
    }

}
