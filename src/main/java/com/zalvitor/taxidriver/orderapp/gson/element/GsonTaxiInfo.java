/*
 * Groups a ride's car and driver details in two public fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonTaxiInfo extends MyGson {

    @SerializedName("car")
    public GsonCarInfo carInfo;
    @SerializedName("driver")
    public GsonDriverInfo driverInfo;
}
