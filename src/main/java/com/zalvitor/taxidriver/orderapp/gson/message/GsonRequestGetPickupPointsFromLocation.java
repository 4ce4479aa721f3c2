/*
 * Request body that sends a GsonLocation under Location with the inherited UserId. Unlike
 * GsonRequestPollCars, the caller builds the GsonLocation before passing it in.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetPickupPointsFromLocation extends GsonRequestGetUser {

    @SerializedName("Location")
    GsonLocation location;

    public GsonRequestGetPickupPointsFromLocation(GsonUserId userId, GsonLocation location) {
        super(userId);
        this.location = location;
    }
}
