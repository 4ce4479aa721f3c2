package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCoupon;

import l5.c_2;

public class GsonResponseGetCoupons extends GsonResponseBase {
    @c_2("Coupons")
    public GsonCoupon[] coupon;
}
