/*
 * Advert response; the JSON key "Advert" is singular but maps to an array, which stays null when
 * absent.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonBodyItem;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetAdvert extends GsonResponseBase {
    @SerializedName("Advert")
    public GsonBodyItem[] adverts;
}
