package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonPrice extends MyGson {
    @c_2("price")
    double price;

    @c_2("formatted")
    String formatted;

    @c_2("fracture")
    int fracture;

    public String getFormatted() {
        return formatted;
    }

    public int getFracture() {
        return fracture;
    }

    public double getPrice() {
        return price;
    }
}
