/*
 * Request body that sends a GsonFormattedAddress under FormattedAddress with the inherited UserId.
 * It mirrors GsonRequestGetPickupPointsFromLocation, which sends a Location key in that place.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonFormattedAddress;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestGetPickupPointsFromString extends GsonRequestGetUser {

    @SerializedName("FormattedAddress")
    GsonFormattedAddress formattedAddress;

    public GsonRequestGetPickupPointsFromString(GsonUserId userId, GsonFormattedAddress formattedAddress) {
        super(userId);
        this.formattedAddress = formattedAddress;
    }
}
