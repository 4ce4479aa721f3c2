package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;

import l5.c_2;

public class GsonRequestOrderTaxi extends GsonRequestGetRoute {

    @c_2("PaymentInfo")
    private final GsonPaymentInfo paymentInfo;

    public GsonRequestOrderTaxi(GsonUserId userId, GsonWayPoint[] wayPoints, GsonAdvanced advanced, GsonPaymentInfo paymentInfo) {
        super(userId, wayPoints, advanced);
        this.paymentInfo = paymentInfo;
    }
}
