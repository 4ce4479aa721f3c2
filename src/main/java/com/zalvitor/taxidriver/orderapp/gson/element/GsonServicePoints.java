package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonServicePoints extends MyGson {

    @c_2("location")
    public GsonLocation location;

    @c_2("city")
    String city;

}
