/*
 * Wraps one coupon code string under the JSON key "code".
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonCouponCode {
    @SerializedName("code") String code;

    public GsonCouponCode(String code) {
        this.code = code;
    }
}
