package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonHistoryDetail extends MyGson {
    @c_2("price")
    public GsonPrice[] prices;
    @c_2("discountPrice")
    public GsonPrice[] discountPrice;
    @c_2("taxiInfo")
    public GsonTaxiInfo taxiInfo;
    @c_2("route")
    public GsonRoute route;
    @c_2("rideStatus")
    public GsonRideStatus rideStatus;
    @c_2("time")
    public GsonTime time;
    @c_2("invoiceLink")
    public String invoiceLink;
    @c_2("invoiceFileName")
    public String invoiceFileName;
}
