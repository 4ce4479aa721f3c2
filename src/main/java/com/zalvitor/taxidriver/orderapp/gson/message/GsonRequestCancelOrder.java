package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonOrderId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestCancelOrder extends GsonRequestGetUser {

    @c_2("Id")
    GsonOrderId orderId;

    public GsonRequestCancelOrder(GsonUserId userId, Integer orderId){
        super(userId);
        this.orderId = new GsonOrderId(orderId);
    }
}
