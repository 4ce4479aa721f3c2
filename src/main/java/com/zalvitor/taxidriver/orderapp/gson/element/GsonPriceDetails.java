package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPriceDetails {
    @c_2("ride_fee")
    GsonPrice rideFee;
    @c_2("airport_fee")
    GsonPrice airportFee;
    @c_2("bike_fee")
    GsonPrice bikeFee;
    @c_2("bridge_toll")
    GsonPrice bridgeToll;
    @c_2("cancel_fee")
    GsonPrice cancelFee;

    @c_2("description")
    String description;

    @c_2("coupon_discount")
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
