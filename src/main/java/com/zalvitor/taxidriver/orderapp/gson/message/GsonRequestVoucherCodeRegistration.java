package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonVoucherCode;

import l5.c_2;

public class GsonRequestVoucherCodeRegistration extends GsonRequestGetUser {
    public GsonRequestVoucherCodeRegistration(GsonUserId userId, GsonVoucherCode gsonVoucherCode) {
        super(userId);
        this.gsonVoucherCode = gsonVoucherCode;
    }

    @c_2("Voucher")
    GsonVoucherCode gsonVoucherCode;
}
