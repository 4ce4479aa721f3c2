package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonTaxiInfo extends MyGson {

    @c_2("car")
    public GsonCarInfo carInfo;
    @c_2("driver")
    public GsonDriverInfo driverInfo;
}
