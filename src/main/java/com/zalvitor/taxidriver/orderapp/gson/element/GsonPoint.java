package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPoint extends MyGson {
    @c_2("x")
    double x;

    @c_2("y")
    double y;

}
