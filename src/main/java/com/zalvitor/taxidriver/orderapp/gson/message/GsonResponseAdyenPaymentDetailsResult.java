/*
 * Payment-details response that adds a drop-in service result and a "showCVC" value, received as a
 * string, to the common status fields from GsonResponseBase.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdyenDropInServiceResult;

import com.google.gson.annotations.SerializedName;

public class GsonResponseAdyenPaymentDetailsResult extends GsonResponseBase {
    @SerializedName("DropInServiceResult")
    public GsonAdyenDropInServiceResult dropInServiceResult;

    @SerializedName("showCVC")
    public String showCVC;
}
