package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonHelp;

import l5.c_2;

public class GsonResponseHelp extends GsonResponseBase {
    @c_2("url")
    public String url;

    @c_2("Help")
    public GsonHelp help;
}
