package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppSettings;

import l5.c_2;

public class GsonResponseGetLoginInformation extends GsonResponseBase {
    @c_2("AppSettings")
    public GsonAppSettings appSettings;
}
