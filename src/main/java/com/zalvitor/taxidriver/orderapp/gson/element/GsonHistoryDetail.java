/*
 * Holds one past ride as read from JSON: regular and discounted prices, taxi details, route,
 * status, time, and an invoice link with its file name. All are public fields read directly, and a
 * missing key leaves its field null.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonHistoryDetail extends MyGson {
    @SerializedName("price")
    public GsonPrice[] prices;
    @SerializedName("discountPrice")
    public GsonPrice[] discountPrice;
    @SerializedName("taxiInfo")
    public GsonTaxiInfo taxiInfo;
    @SerializedName("route")
    public GsonRoute route;
    @SerializedName("rideStatus")
    public GsonRideStatus rideStatus;
    @SerializedName("time")
    public GsonTime time;
    @SerializedName("invoiceLink")
    public String invoiceLink;
    @SerializedName("invoiceFileName")
    public String invoiceFileName;
}
