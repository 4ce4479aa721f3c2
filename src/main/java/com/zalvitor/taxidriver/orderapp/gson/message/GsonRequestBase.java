/*
 * Root of the request classes. The constructor gives every instance a fresh GsonAppAndDeviceData,
 * so each subclass, through super(), sends an AppAndDeviceData key without callers supplying it.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppAndDeviceData;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;

import com.google.gson.annotations.SerializedName;

public class GsonRequestBase extends MyGson {

    @SerializedName("AppAndDeviceData")
    GsonAppAndDeviceData appAndDeviceData;

    public GsonRequestBase() {
        super();
        appAndDeviceData = new GsonAppAndDeviceData();
    }
}
