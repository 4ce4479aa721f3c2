/*
 * Holds one address string under the key "address". With no no-arg constructor, Gson creates
 * instances when reading JSON without running this constructor.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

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
