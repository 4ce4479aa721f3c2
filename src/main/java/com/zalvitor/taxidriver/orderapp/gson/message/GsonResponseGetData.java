package com.zalvitor.taxidriver.orderapp.gson.message;

import l5.c_2;

public class GsonResponseGetData extends GsonResponseBase {
    @c_2("data")
    public String dataString;
}
