package com.zalvitor.taxidriver.orderapp.gson.element;

import l5.SerializedName;

public class GsonAdyenPaymentResult extends GsonAdyenDropInServiceResult {
    @SerializedName("action")
    public Object action;
}
