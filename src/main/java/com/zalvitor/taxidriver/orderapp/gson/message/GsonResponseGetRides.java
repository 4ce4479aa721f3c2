package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRides;

import l5.c_2;

public class GsonResponseGetRides extends GsonResponseBase {

    @c_2("Rides")
    public GsonRides rides;
}
