package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonMarker extends MyGson {
    @c_2("type")
    String type;

    @c_2("position")
    GsonPosition position;

    @c_2("anchor")
    GsonPoint anchor;
}
