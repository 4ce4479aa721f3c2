/*
 * Request that carries a coupon code for a user; the constructor wraps the plain code string in a
 * GsonCouponCode, so it is written as the nested "Coupon" object.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCouponCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;

import com.google.gson.annotations.SerializedName;

public class GsonRequestSendCouponCodes extends GsonRequestGetUser {
    public GsonRequestSendCouponCodes(GsonUserId userId, String code) {
        super(userId);
        coupon = new GsonCouponCode(code);
    }

    @SerializedName("Coupon")
    private final GsonCouponCode coupon;
}
