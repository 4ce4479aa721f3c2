/*
 * Response carrying a "TaxiCards" array and a "TaxiCardMessage" text; both stay null if the server
 * leaves them out.
 */
package com.zalvitor.taxidriver.orderapp.gson.message;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;

import com.google.gson.annotations.SerializedName;

public class GsonResponseUnactivatedTaxiCards extends GsonResponseBase {
    @SerializedName("TaxiCardMessage")
    public String taxiCardMessage;

    @SerializedName("TaxiCards")
    public GsonCard[] taxiCards;
}
