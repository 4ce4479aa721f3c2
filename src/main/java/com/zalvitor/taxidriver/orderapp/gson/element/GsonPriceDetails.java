/*
 * Breaks a price into separate GsonPrice parts (ride, airport, bike, bridge toll, cancel and
 * coupon discount) plus a description, read from snake_case JSON keys. Each part is its own
 * object, so a fee missing from the JSON comes back null from its getter and must be checked
 * before use. It doesn't extend MyGson, so toString is Object's.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPriceDetails {
    @SerializedName("ride_fee")
    GsonPrice rideFee;
    @SerializedName("airport_fee")
    GsonPrice airportFee;
    @SerializedName("bike_fee")
    GsonPrice bikeFee;
    @SerializedName("bridge_toll")
    GsonPrice bridgeToll;
    @SerializedName("cancel_fee")
    GsonPrice cancelFee;

    @SerializedName("description")
    String description;

    @SerializedName("coupon_discount")
    GsonPrice couponDiscount;

    public GsonPrice getAirportFee() {
        return airportFee;
    }

    public GsonPrice getBikeFee() {
        return bikeFee;
    }

    public GsonPrice getBridgeToll() {
        return bridgeToll;
    }

    public GsonPrice getCancelFee() {
        return cancelFee;
    }

    public GsonPrice getCouponDiscount() {
        return couponDiscount;
    }

    public String getDescription() {
        return description;
    }

    public GsonPrice getRideFee() {
        return rideFee;
    }
}
