package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonVoucherCode extends MyGson {
    @c_2("code")
    public String voucherCode;

    public GsonVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
