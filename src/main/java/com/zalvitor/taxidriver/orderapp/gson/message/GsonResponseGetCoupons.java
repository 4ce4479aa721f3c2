/*
 * Response whose "Coupons" array is deserialized into GsonCoupon objects on top of the common
 * status fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCoupon;

import com.google.gson.annotations.SerializedName;

public class GsonResponseGetCoupons extends GsonResponseBase {
    @SerializedName("Coupons")
    public GsonCoupon[] coupon;
}
