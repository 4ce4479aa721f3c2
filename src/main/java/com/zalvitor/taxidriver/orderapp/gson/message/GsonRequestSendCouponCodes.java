package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCouponCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import l5.c_2;

public class GsonRequestSendCouponCodes extends GsonRequestGetUser {
    public GsonRequestSendCouponCodes(GsonUserId userId, String code) {
        super(userId);
        coupon = new GsonCouponCode(code);
    }

    @c_2("Coupon")
    private final GsonCouponCode coupon;
}
