/*
 * Request body that converts a MyLatLng into a GsonLocation at construction. It sends that
 * location under Location with the inherited UserId.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;

import com.google.gson.annotations.SerializedName;

public class GsonRequestPollCars extends GsonRequestGetUser {

    @SerializedName("Location")
    private final GsonLocation location;

    /**
     * Callers pass a MyLatLng, not a GsonLocation, and the wrapping is done here once.
     */
    public GsonRequestPollCars(GsonUserId userId, MyLatLng latLng) {
        super(userId);
        this.location = new GsonLocation(latLng);
    }
}
