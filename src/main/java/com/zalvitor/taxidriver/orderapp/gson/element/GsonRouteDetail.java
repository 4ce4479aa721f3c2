/*
 * Holds one route quote: availability, pickup time, prices with breakdown and discounts, and an id
 * that has no getter. It doesn't extend MyGson.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonRouteDetail {

    @SerializedName("isAvailable")
    int isAvailable;
    @SerializedName("pickupTime")
    GsonTime pickupTime;
    @SerializedName("priceDetails")
    GsonPriceDetails priceDetails;
    @SerializedName("price")
    GsonPrice[] prices;
    @SerializedName("discountPrice")
    GsonPrice[] discountPrice;
    @SerializedName("id")
    String id;

    public GsonPrice[] getDiscountPrice() {
        return discountPrice;
    }

    public GsonTime getPickupTime() {
        return pickupTime;
    }

    public GsonPriceDetails getPriceDetails() {
        return priceDetails;
    }

    public GsonPrice[] getPrices() {
        return prices;
    }

    /**
     * Only exactly 1 counts as available; a missing key leaves the int at 0, so the result is
     * false.
     */
    public boolean isAvailable() {
        return isAvailable == 1;
    }
}
