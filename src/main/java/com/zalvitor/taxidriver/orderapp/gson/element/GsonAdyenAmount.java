package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonAdyenAmount {
    @SerializedName("currency")
    public String currency;
    @SerializedName("value")
    public int value;
}
