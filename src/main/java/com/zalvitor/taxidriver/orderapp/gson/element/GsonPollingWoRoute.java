/*
 * Parses a ride polling response without the route: status, description, stops, cars, distances,
 * ETA, taxi info, prices and a flag for hiding cancel. Everything is read through getters, and
 * GsonPolling adds the route on top. Only status and hideCancel are converted on read; the rest
 * are returned as parsed, so any of them may be null when its key is missing.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.zalvitor.taxidriver.orderapp.enums.OrderType;

import com.google.gson.annotations.SerializedName;

public class GsonPollingWoRoute extends MyGson {
    @SerializedName("status")
    private String status;
    @SerializedName("description")
    private String description;
    @SerializedName("stops")
    private GsonWayPoint[] stops;
    @SerializedName("cars")
    private GsonCar[] cars;
    @SerializedName("distanceToUser")
    private GsonDistance distanceToUser;
    @SerializedName("eta")
    private GsonTime eta;
    @SerializedName("travelled")
    private GsonDistance travelledDistance;
    @SerializedName("distanceToDestination")
    private GsonDistance distanceToDestination;
    @SerializedName("taxiInfo")
    private GsonTaxiInfo taxiInfo;
    @SerializedName("price")
    private GsonPrice[] prices;
    @SerializedName("priceDetails")
    GsonPriceDetails priceDetails;
    @SerializedName("discountPrice")
    private GsonPrice[] discountPrice;
    @SerializedName("hideCancel")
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

    /**
     * True only for the value 1; null or any other number, such as 0, gives false.
     */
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

    /**
     * Maps the raw string through OrderType.getSafeValue; use getRawStatus when the exact text
     * from the JSON is needed.
     */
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
