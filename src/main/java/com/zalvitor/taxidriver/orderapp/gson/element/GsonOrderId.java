package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonOrderId extends MyGson {

    @c_2("id")
    Integer orderId;

    public GsonOrderId(Integer orderId) {
        this.orderId = orderId;
    }

}
