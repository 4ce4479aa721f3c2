package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonSmsCode extends MyGson {

    @c_2("code")
    String code;

    public GsonSmsCode(String code) {
        this.code = code;
    }
}
