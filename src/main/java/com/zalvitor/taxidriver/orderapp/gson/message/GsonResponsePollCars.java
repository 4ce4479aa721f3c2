/*
 * Car-polling response that holds a "Cars" array and a "Description" text, both exposed through
 * getters.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;

import com.google.gson.annotations.SerializedName;

public class GsonResponsePollCars extends GsonResponseBase {
    public GsonCar[] getCars() {
        return cars;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Treats both a missing and an empty "Cars" array as no cars, so callers can check this before
     * iterating over getCars.
     */
    public boolean hasCars() {
        return (cars != null) && (cars.length > 0);
    }

    @SerializedName("Cars")
    GsonCar[] cars;

    @SerializedName("Description")
    String description;
}
