package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonFormattedAddress extends MyGson {
    @SerializedName("address")
    private String address;

    public GsonFormattedAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }
}
