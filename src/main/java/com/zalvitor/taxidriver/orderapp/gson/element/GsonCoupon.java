/*
 * Coupon with a title, a description and an expiration time held as GsonTime, filled in by Gson.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCoupon extends MyGson {
    @SerializedName("description") public String description;
    @SerializedName("expiration") public GsonTime expiration;
    @SerializedName("title") public String title;
}
