package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonServicePoints;

import l5.c_2;

public class GsonResponseGetServicePoints extends GsonResponseBase {

    @c_2("ServicePoints")
    public GsonServicePoints[] servicePoints;
}
