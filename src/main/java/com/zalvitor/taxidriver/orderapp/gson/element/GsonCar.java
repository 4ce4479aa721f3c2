/*
 * A car on the map as Gson reads it: a numeric id, position, type and distance data, exposed
 * through read-only getters.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCar extends MyGson {
    @SerializedName("distance")
    private GsonDistance distance;
    @SerializedName("id")
    private int id;
    @SerializedName("position")
    private GsonPosition position;
    /**
     * Read from the JSON key "type", but stored as carType and returned by getType.
     */
    @SerializedName("type")
    private GsonCarType carType;


    public GsonDistance getDistance() {
        return this.distance;
    }

    public int getId() {
        return this.id;
    }

    public GsonPosition getPosition() {
        return this.position;
    }

    public GsonCarType getType() {
        return this.carType;
    }
}
