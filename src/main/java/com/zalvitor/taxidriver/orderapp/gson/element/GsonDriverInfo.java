/*
 * Driver details: rating, name, phone number and an image url read from the JSON key "image".
 * Rating defaults to 0 when absent.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonDriverInfo extends MyGson {
    @SerializedName("rating") public float rating;
    @SerializedName("image") public String imageUrl;
    @SerializedName("name") public String name;

    @SerializedName("phone")
    public GsonPhoneNumber phoneNumber;
}
