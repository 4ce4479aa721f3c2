/*
 * Holds one scheduled ride from JSON in public fields: regular and discounted prices, its route,
 * and an advanced block.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPreorderDetail extends MyGson {
    @SerializedName("price")
    public GsonPrice[] prices;
    @SerializedName("discountPrice")
    public GsonPrice[] discountPrice;
    @SerializedName("route")
    public GsonRoute route;
    @SerializedName("advanced")
    public GsonAdvanced advanced;
}
