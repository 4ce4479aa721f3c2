package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.OrderType;

import l5.c_2;

public class GsonPollingWoRoute extends MyGson {
    @c_2("status")
    private String status;
    @c_2("description")
    private String description;
    @c_2("stops")
    private GsonWayPoint[] stops;
    @c_2("cars")
    private GsonCar[] cars;
    @c_2("distanceToUser")
    private GsonDistance distanceToUser;
    @c_2("eta")
    private GsonTime eta;
    @c_2("travelled")
    private GsonDistance travelledDistance;
    @c_2("distanceToDestination")
    private GsonDistance distanceToDestination;
    @c_2("taxiInfo")
    private GsonTaxiInfo taxiInfo;
    @c_2("price")
    private GsonPrice[] prices;
    @c_2("priceDetails")
    GsonPriceDetails priceDetails;
    @c_2("discountPrice")
    private GsonPrice[] discountPrice;
    @c_2("hideCancel")
    private Integer hideCancel;

    public GsonCar[] getCars() {
        return cars;
    }

    public String getDescription() {
        return description;
    }

    public GsonPrice[] getDiscountPrice() {
        return discountPrice;
    }

    public GsonDistance getDistanceToDestination() {
        return distanceToDestination;
    }

    public GsonDistance getDistanceToUser() {
        return distanceToUser;
    }

    public boolean getHideCancel() {
        if (hideCancel != null && hideCancel == 1) {
            return true;
        } else {
            return false;
        }
    }

    public GsonPrice[] getPrice() {
        return prices;
    }

    public GsonPriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getRawStatus() {
        return status;
    }

    public OrderType getStatus() {
        return OrderType.getSafeValue(status);
    }

    public GsonWayPoint[] getStops() {
        return stops;
    }

    public GsonTaxiInfo getTaxiInfo() {
        return taxiInfo;
    }

    public GsonDistance getTravelledDistance() {
        return travelledDistance;
    }
}
