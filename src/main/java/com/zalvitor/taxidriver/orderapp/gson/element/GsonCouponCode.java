package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonCouponCode {
    @SerializedName("code") String code;

    public GsonCouponCode(String code) {
        this.code = code;
    }
}
