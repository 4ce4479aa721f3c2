package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonRouteDetail {

    @c_2("isAvailable")
    int isAvailable;
    @c_2("pickupTime")
    GsonTime pickupTime;
    @c_2("priceDetails")
    GsonPriceDetails priceDetails;
    @c_2("price")
    GsonPrice[] prices;
    @c_2("discountPrice")
    GsonPrice[] discountPrice;
    @c_2("id")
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

    public boolean isAvailable() {
        return isAvailable == 1;
    }
}
