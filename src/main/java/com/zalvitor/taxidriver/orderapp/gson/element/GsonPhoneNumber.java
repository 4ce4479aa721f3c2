/*
 * Wraps a phone number string as a JSON object under the key number; GsonUser builds one from its
 * phone argument.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPhoneNumber extends MyGson {
    @SerializedName("number")
    private String number;

    public GsonPhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
