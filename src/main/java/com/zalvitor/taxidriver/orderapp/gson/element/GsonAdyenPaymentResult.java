/*
 * Payment result plus an action field typed Object, which Gson fills with generic maps, lists and
 * primitive values.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

import com.google.gson.annotations.SerializedName;

public class GsonAdyenPaymentResult extends GsonAdyenDropInServiceResult {
    @SerializedName("action")
    public Object action;
}
