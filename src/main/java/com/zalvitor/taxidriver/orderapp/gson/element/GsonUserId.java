package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonUserId extends MyGson {

    @c_2("id")
    String id;

    @c_2("locale")
    String locale;

    public GsonUserId(String id, String locale) {
        this.id = id;
        this.locale = locale;
    }
}
