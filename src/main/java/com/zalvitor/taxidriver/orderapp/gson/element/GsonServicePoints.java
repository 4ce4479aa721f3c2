/*
 * Pairs a location with a city name; the location is public and the city is package-private.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonServicePoints extends MyGson {

    @SerializedName("location")
    public GsonLocation location;

    @SerializedName("city")
    String city;

}
