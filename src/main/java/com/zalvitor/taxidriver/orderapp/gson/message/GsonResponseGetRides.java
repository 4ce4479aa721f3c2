/*
 * Response whose "Rides" section is read as a single GsonRides object, not as an array.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRides;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetRides extends GsonResponseBase {

    @SerializedName("Rides")
    public GsonRides rides;
}
