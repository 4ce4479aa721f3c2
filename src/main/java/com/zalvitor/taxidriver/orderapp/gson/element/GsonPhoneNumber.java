package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPhoneNumber extends MyGson {
    @c_2("number")
    private String number;

    public GsonPhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
