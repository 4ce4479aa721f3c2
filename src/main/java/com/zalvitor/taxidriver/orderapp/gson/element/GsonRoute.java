/*
 * Describes a route through read-only getters: its stops, total distance and path as an ordered
 * list of locations. Missing keys give null.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonRoute extends MyGson {
    @SerializedName("stops")
    private GsonWayPoint[] stops;
    @SerializedName("distance")
    private GsonDistance distance;
    @SerializedName("route")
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
