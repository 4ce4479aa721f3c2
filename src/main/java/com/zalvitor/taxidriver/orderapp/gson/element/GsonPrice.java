/*
 * Describes one amount: the raw number, a ready-made display string and an integer fracture value,
 * all read through getters. Missing numeric keys read as 0.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPrice extends MyGson {
    @SerializedName("price")
    double price;

    @SerializedName("formatted")
    String formatted;

    @SerializedName("fracture")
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
