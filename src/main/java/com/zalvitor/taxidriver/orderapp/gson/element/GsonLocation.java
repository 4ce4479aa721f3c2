/*
 * Pairs a latitude and longitude for JSON and converts them to and from MyLatLng.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.util.MyLatLng;

import com.google.gson.annotations.SerializedName;

public class GsonLocation extends MyGson {
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public GsonLocation(MyLatLng latLng) {
        this.lat = latLng.getLatitude();
        this.lng = latLng.getLongitude();
    }

    /**
     * Builds a new MyLatLng on every call, so changing the result does not change this object.
     */
    public MyLatLng getLatLng() {
        return new MyLatLng(lat, lng);
    }
}
