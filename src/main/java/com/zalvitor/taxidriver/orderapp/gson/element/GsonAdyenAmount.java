/*
 * Amount returned by the payment provider: a currency string and an integer value, bound by Gson
 * to public fields.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenAmount {
    @SerializedName("currency")
    public String currency;
    @SerializedName("value")
    public int value;
}
