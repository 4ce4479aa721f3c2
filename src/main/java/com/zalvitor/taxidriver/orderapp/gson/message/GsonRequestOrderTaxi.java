/*
 * Extends GsonRequestGetRoute, so its JSON carries UserId, AppAndDeviceData, WayPoints and
 * Advanced from the chain. It adds the given GsonPaymentInfo under PaymentInfo.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import com.google.gson.annotations.SerializedName;

public class GsonRequestOrderTaxi extends GsonRequestGetRoute {

    @SerializedName("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    /**
     * userId, wayPoints and advanced are passed up in that order, and only paymentInfo is kept by
     * this class.
     */
    public GsonRequestOrderTaxi(GsonUserId userId, GsonWayPoint[] wayPoints, GsonAdvanced advanced, GsonPaymentInfo paymentInfo) {
        super(userId, wayPoints, advanced);
        this.paymentInfo = paymentInfo;
    }
}
