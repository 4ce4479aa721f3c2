/*
 * Combines a location with a direction value read from JSON; a missing direction stays 0.0.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPosition extends MyGson {
    @SerializedName("location")
    GsonLocation location;

    @SerializedName("direction")
    double direction;

    public double getDirection() {
        return direction;
    }

    public GsonLocation getLocation() {
        return location;
    }

}
