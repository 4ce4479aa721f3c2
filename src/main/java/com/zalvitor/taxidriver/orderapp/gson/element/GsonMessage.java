package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonMessage extends MyGson {
    @c_2("title")
    public String title;
    @c_2("type")
    public String type;
    @c_2("message")
    public String message;
}
