/*
 * Holds a ride's status as a RideStatus enum plus display text, color and popup text. It
 * implements Serializable directly instead of extending MyGson, so toString is Object's.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.RideStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GsonRideStatus implements Serializable {
    @SerializedName("rideStatusId")
    public RideStatus rideStatusId;
    @SerializedName("rideStatusText")
    public String rideStatusText;
    @SerializedName("rideStatusColor")
    public String rideStatusColor;
    @SerializedName("rideStatusPopupText")
    public String rideStatusPopupText;
}
