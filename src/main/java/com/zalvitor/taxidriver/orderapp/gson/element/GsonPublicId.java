package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPublicId extends MyGson {
    @c_2("id")
    String publicId;

    public GsonPublicId(String publicId) {
        this.publicId = publicId;
    }
}
