/*
 * Assigned car details: type, plate, make and an image url read from the JSON key "image".
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCarInfo extends MyGson {
    @SerializedName("carType") public GsonCarType carType;
    @SerializedName("plate") public String plate;
    @SerializedName("make") public String make;
    @SerializedName("image") public String imageUrl;
}
