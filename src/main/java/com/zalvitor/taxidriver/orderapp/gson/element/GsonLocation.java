package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.util.MyLatLng;

import l5.c_2;

public class GsonLocation extends MyGson {
    @c_2("lat")
    public double lat;
    @c_2("lng")
    public double lng;

    public GsonLocation(MyLatLng latLng) {
        this.lat = latLng.getLatitude();
        this.lng = latLng.getLongitude();
    }

    public MyLatLng getLatLng() {
        return new MyLatLng(lat, lng);
    }
}
