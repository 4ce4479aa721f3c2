package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.c_2;

public class GsonRate extends MyGson {
    @c_2("rating")
    int rating;
    @c_2("comment")
    String comment;

    public GsonRate(int rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
