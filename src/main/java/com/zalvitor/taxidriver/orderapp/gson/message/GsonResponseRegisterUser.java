package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonRegisterInfo;

import l5.c_2;

public class GsonResponseRegisterUser extends GsonResponseBase {
    @c_2("RegisterInfo")
    public GsonRegisterInfo info;
}
