package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonRegisterInfo extends MyGson {
    @c_2("url")
    public String url;
    @c_2("client")
    public String clientId;
}
