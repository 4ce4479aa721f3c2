package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonBodyItem;

import l5.c_2;

public class GsonResponseGetAdvert extends GsonResponseBase {
    @c_2("Advert")
    public GsonBodyItem[] adverts;
}
