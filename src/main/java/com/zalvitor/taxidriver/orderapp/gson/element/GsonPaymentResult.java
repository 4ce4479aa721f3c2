/*
 * Reads the action string from a payment result JSON; unlike most types here, it doesn't extend
 * MyGson.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonPaymentResult {
    @SerializedName("action")
    private String action;

    public String getAction() {
        return action;
    }
}
