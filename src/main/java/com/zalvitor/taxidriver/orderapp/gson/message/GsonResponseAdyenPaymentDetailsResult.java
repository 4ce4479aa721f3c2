package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenDropInServiceResult;

import l5.c_2;

public class GsonResponseAdyenPaymentDetailsResult extends GsonResponseBase {
    @c_2("DropInServiceResult")
    public GsonAdyenDropInServiceResult dropInServiceResult;

    @c_2("showCVC")
    public String showCVC;
}
