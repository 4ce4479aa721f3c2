package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppAndDeviceData;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;

import l5.c_2;

public class GsonRequestBase extends MyGson {

    @c_2("AppAndDeviceData")
    GsonAppAndDeviceData appAndDeviceData;

    public GsonRequestBase() {
        super();
        appAndDeviceData = new GsonAppAndDeviceData();
    }
}
